/*
 * Deprecated entry point that forwards a control code to PostCtrlBbrlV1 only while
 * ProtocolVersionHelper reports the V1 protocol, checked anew on every call.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.post.PostCtrlBbrlV1;

@Deprecated
public class PostCtrlBbrl {

    public static void sendOut(int controlCode) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            PostCtrlBbrlV1.sendOut(controlCode);
        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {

        }
    }
}
