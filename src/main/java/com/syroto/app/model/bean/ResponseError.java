package com.syroto.app.model.bean;

/**
 * 请求失败：HTTP状态码或业务码，加上要提示给用户的信息。
 */
public class ResponseError extends RuntimeException {
    private int status;
    private String message;

    public ResponseError(int status, String message) {
        super(message);
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
