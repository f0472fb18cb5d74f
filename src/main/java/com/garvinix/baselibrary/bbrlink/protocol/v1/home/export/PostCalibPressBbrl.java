/*
 * Deprecated entry point that hands the charge and discharge percentages to PostCalibPressBbrlV1,
 * but only when ProtocolVersionHelper reports the V1 protocol; the version is checked on each
 * call.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.post.PostCalibPressBbrlV1;

@Deprecated
public class PostCalibPressBbrl {

    public static void sendOut(int chargePercentage, int dischargePercentage) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            PostCalibPressBbrlV1.sendOut(chargePercentage, dischargePercentage);
        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {

        }
    }

}
