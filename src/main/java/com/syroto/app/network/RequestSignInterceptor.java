package com.syroto.app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 请求签名拦截器。签名方案未知，服务端也不校验签名，所以请求原样放行。
 */
public class RequestSignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
