package com.syroto.app.network;

/**
 * The same error proxy, for RestApiClient_1.
 */
public class ResponseErrorProxy1 extends ResponseErrorProxy {
    public ResponseErrorProxy1(Object service, Object client) {
        super(service, client);
    }
}
