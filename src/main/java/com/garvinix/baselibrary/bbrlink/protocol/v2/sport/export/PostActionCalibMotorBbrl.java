/*
 * Sends a motor calibration action for a node and motor port through PostActionCalibMotorBbrlV2
 * under a V2-level protocol; the V1 branch is checked first and, like any other version, sends
 * nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionCalibMotorBbrlV2;

public class PostActionCalibMotorBbrl {
    public static void sendOut(NodeAdd nodeAdd, MotorPort port, int action) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionCalibMotorBbrlV2.sendOut(nodeAdd, port, action);
        }
    }
}
