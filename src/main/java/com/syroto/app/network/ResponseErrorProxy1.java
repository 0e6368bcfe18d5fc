package com.syroto.app.network;

/**
 * RestApiClient_1使用的同一个错误代理。
 */
public class ResponseErrorProxy1 extends ResponseErrorProxy {
    public ResponseErrorProxy1(Object service, Object client) {
        super(service, client);
    }
}
