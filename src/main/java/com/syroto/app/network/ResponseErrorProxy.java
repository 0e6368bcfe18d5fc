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
 * 包装Retrofit服务：返回的Observable出错时，一律换成ResponseError，
 * 这样RequestCallback.onFailure总能收到状态码和服务端的提示。
 */
public class ResponseErrorProxy implements InvocationHandler {
    /** 非HTTP错误（网络不通、解析失败等）的状态码 */
    public static final int STATUS_LOCAL = -1;

    private final Object mService;

    /** client是创建服务的RestApiClient，不做令牌刷新，所以用不到它 */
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
                // 错误体不是JSON时保留HTTP的原因短语
            }
            return new ResponseError(e.code(), message);
        }
        if (t instanceof IOException) {
            return new ResponseError(STATUS_LOCAL, StringFetcher.getString(R.string.label_error_network_is_bad));
        }
        return new ResponseError(STATUS_LOCAL, StringFetcher.getString(R.string.toast_error_server));
    }
}
