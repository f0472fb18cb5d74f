/*
 * Sends a control-release message for one motor, addressed by node and port, through the V2 sender
 * when the protocol is not V1 and reports V2 level. It takes the same arguments as
 * PostCtrlRequestCtrlBbrl, and other protocols send nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostCtrlReleaseCtrlBbrlV2;

public class PostCtrlReleaseCtrlBbrl {


    public static void sendOut(NodeAdd nodeAdd, MotorPort motorPort) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostCtrlReleaseCtrlBbrlV2.sendOut(nodeAdd, motorPort);
            }
        }
    }
}
