// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from the project's callers: the
// handler for page messages that name no handler. The app registers none, so it acknowledges each
// message with an empty answer.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
