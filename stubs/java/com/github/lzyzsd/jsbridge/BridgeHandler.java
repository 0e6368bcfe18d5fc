// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from the project's callers: the type
// of a handler for messages from the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
}
