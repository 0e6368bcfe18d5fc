/*
 * Turns an RxJava Subscriber into a request callback: each emitted item is routed to onResponse or
 * onFailure, so subclasses override only those hooks plus onStart and onCompleted. Items that are
 * ResResult are split by their code, and any other type passes straight through as success.
 */
package com.syroto.app.network;

import android.util.Log;

import com.syroto.app.R;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.util.StringFetcher;

import rx.Subscriber;

/**
 * HTTP回调Helper类
 */
public abstract class RequestCallback<T> extends Subscriber<T> {
    private static final String TAG = "RequestCallback";

    @Override
    public void onStart() {
    }

    /**
     * Final, so subclasses cannot skip the code check and must react through onResponse and
     * onFailure.
     */
    @Override
    public final void onNext(T data) {
        if (data instanceof ResResult) {
            ResResult result = (ResResult) data;
            int code = result.getCode();
            // For example, code 200 calls onResponse, code 500 calls onFailure with the localized
            // server-error text instead of the server's message, and code 404 calls onFailure with
            // result.getMessage().
            if (code == 200) {
                onResponse(data);
            } else if (code == 500) {
                onFailure(new ResponseError(code,
                        StringFetcher.getString(R.string.toast_error_server)));
            } else {
                onFailure(new ResponseError(code, result.getMessage()));
            }
        } else {
            onResponse(data);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // 只有ResponseError会交给onFailure，其他异常仅记录日志
        if (e instanceof ResponseError) {
            onFailure((ResponseError) e);
        } else {
            Log.e(TAG, "onError: " + e.getMessage());
        }
    }

    /**
     * 此方法会在请求完成之后回调。
     */
    @Override
    public void onCompleted() {

    }

    public void onResponse(T data) {
    }

    /**
     * 当请求返回错误码或发生ResponseError时，此方法会被回调。
     *
     * @param error 错误码或其他错误信息
     */
    public void onFailure(ResponseError error) {
    }
}
