/*
 * Routes a calibration position to PostActionCalibFakeFootplateMotorBbrlV2 when the protocol
 * helper reports a V2-level protocol; under a V1 protocol or any other version nothing is sent.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionCalibFakeFootplateMotorBbrlV2;

public class PostActionCalibFakeFootplateMotorBbrl {
    public static void sendOut(int position) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionCalibFakeFootplateMotorBbrlV2.sendOut((position));
        }
    }
}
