/*
 * Hands the swing-arm calibration action to PostActionCalibSwingArmBbrlV2 when the protocol helper
 * reports a V2-level protocol; under V1 or any other version no call is made.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionCalibSwingArmBbrlV2;

public class PostActionCalibSwingArmBbrl {
    public static void sendOut(int action) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionCalibSwingArmBbrlV2.sendOut((action));
        }
    }
}
