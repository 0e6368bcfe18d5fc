// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from the project's callers: a
// WebView that keeps the handler for messages from its page. The callers replace the WebViewClient
// the bridge would talk through, so no message reaches the handler and none is sent.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.webkit.WebView;

public class BridgeWebView extends WebView {
    private BridgeHandler mDefaultHandler;

    public BridgeWebView(Context context) {
        super(context);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }
}
