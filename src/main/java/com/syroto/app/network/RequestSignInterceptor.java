package com.syroto.app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Request signing interceptor. The signing scheme is unknown and the server checks no signature, so
 * requests pass unchanged.
 */
public class RequestSignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
