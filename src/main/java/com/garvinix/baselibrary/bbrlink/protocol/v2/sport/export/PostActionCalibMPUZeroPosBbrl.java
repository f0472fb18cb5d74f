/*
 * Passes the speed value to PostActionCalibMPUZeroPosBbrlV2 when ProtocolVersionHelper reports a
 * V2-level protocol; V1 and any other protocol version result in no call.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionCalibMPUZeroPosBbrlV2;

public class PostActionCalibMPUZeroPosBbrl {
    public static void sendOut(int speed) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionCalibMPUZeroPosBbrlV2.sendOut(speed);
        }
    }
}
