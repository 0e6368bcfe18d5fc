// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from the project's callers: handles
// one message sent from the page and answers it through the callback.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
