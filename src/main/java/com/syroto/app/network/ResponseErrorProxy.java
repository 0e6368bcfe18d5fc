package com.syroto.app.network;

import com.syroto.app.R;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.util.StringFetcher;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import rx.Observable;

/**
 * Wraps a Retrofit service: any error of a returned Observable becomes a ResponseError, so
 * RequestCallback.onFailure always gets the status code and the server's message.
 */
public class ResponseErrorProxy implements InvocationHandler {
    /** Status code for non-HTTP errors (no network, parse failure, ...) */
    public static final int STATUS_LOCAL = -1;

    private final Object mService;

    /** client made the service; unused, as no token refresh is done */
    public ResponseErrorProxy(Object service, Object client) {
        mService = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result;
        try {
            result = method.invoke(mService, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (result instanceof Observable) {
            return ((Observable<?>) result).onErrorResumeNext(t -> Observable.error(toResponseError(t)));
        }
        return result;
    }

    public static ResponseError toResponseError(Throwable t) {
        if (t instanceof ResponseError) {
            return (ResponseError) t;
        }
        if (t instanceof HttpException) {
            HttpException e = (HttpException) t;
            String message = e.message();
            try {
                ResponseBody body = e.response().errorBody();
                if (body != null) {
                    ResResult<?> result = GsonHelper.builderGson().fromJson(body.string(), ResResult.class);
                    if (result != null && result.getMessage() != null) {
                        message = result.getMessage();
                    }
                }
            } catch (Exception ignored) {
                // Keep the HTTP reason phrase when the error body is not JSON
            }
            return new ResponseError(e.code(), message);
        }
        if (t instanceof IOException) {
            return new ResponseError(STATUS_LOCAL, StringFetcher.getString(R.string.label_error_network_is_bad));
        }
        return new ResponseError(STATUS_LOCAL, StringFetcher.getString(R.string.toast_error_server));
    }
}
