package com.syroto.app.model.bean;

/**
 * A failed request: HTTP status or business code, plus the message to show the user.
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
