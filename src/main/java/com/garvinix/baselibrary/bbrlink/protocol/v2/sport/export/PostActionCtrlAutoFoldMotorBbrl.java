/*
 * Forwards the node, time and @PWM-annotated pwm value to PostActionCtrlAutoFoldMotorBbrlV2 when
 * the protocol helper reports a V2-level protocol; under V1, which is checked first, or any other
 * version nothing is sent.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.mode.PWM;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionCtrlAutoFoldMotorBbrlV2;

public class PostActionCtrlAutoFoldMotorBbrl {
    public static void sendOut(NodeAdd nodeAdd, int time, @PWM int pwm) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionCtrlAutoFoldMotorBbrlV2.sendOut(nodeAdd, time, pwm);
        }
    }
}
