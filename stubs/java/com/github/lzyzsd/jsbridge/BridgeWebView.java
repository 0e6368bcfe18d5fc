// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from the project's callers: a
// WebView taking a handler for messages from its page. The callers replace the WebViewClient the
// bridge would talk through, so no message reaches a handler and none is kept.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.webkit.WebView;

public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        super(context);
    }

    public void setDefaultHandler(BridgeHandler handler) {
    }
}
