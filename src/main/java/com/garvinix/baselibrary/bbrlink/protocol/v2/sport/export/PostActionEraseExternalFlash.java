/*
 * Triggers PostActionEraseExternalFlashV2 with no arguments when the protocol helper reports a
 * V2-level protocol; V1 and any other version make no call.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionEraseExternalFlashV2;

public class PostActionEraseExternalFlash {
    public static void sendOut() {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionEraseExternalFlashV2.sendOut();
        }
    }
}
