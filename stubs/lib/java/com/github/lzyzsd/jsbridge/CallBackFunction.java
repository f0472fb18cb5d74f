// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served by any registry) for this build.
package com.github.lzyzsd.jsbridge;

/**
 * Sends an answer back to the page's callback.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
