/*
 * Callback fired after a received frame is checked, stored and rebuilt; the argument is the
 * handler's reused body.
 */
package com.garvinix.baselibrary.bbrlink.frame;

public interface OnFrameBodyReceivedListener {
    void onFrameBodyReceived(BaseFrameBody frameBody);
}
