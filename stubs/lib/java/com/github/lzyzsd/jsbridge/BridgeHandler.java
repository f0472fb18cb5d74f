// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served by any registry) for this build.
package com.github.lzyzsd.jsbridge;

/**
 * Handles a call the page makes by name; function answers the page.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
