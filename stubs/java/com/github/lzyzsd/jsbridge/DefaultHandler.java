// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from the project's callers: the
// handler for page messages that name no handler.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
}
