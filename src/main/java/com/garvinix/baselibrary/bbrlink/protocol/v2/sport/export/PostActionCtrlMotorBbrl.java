/*
 * Routes motor-related commands by protocol version through ProtocolVersionHelper. sendOut reaches
 * only the V2 motor sender, while the belt, electric actuator and seat methods reach only their V1
 * home senders. In each method, the other protocol branch and any unmatched version send nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.mode.PWM;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.post.PostCtrlBeltBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.post.PostCtrlElectricActuatorBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.post.PostCtrlSeatBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionCtrlMotorBbrlV2;

public class PostActionCtrlMotorBbrl {
    public static void sendOut(NodeAdd nodeAdd, MotorPort motorPort, int value, @PWM int mode, int time) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionCtrlMotorBbrlV2.sendOut(nodeAdd, motorPort, value, mode, time);
        }
    }

    /**
     * Only a V1 protocol sends the belt action; a V2-level protocol makes no call.
     */
    public static void sendOutCtrlBelt(int action) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            PostCtrlBeltBbrlV1.sendOut(action);
        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {

        }
    }

    /**
     * Sends the actuator position through PostCtrlElectricActuatorBbrlV1 under V1 only.
     */
    public static void sendOutCtrlElectricActuator(int pos) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            PostCtrlElectricActuatorBbrlV1.sendOut(pos);
        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {

        }
    }

    /**
     * The seat action goes out only under V1, via PostCtrlSeatBbrlV1.
     */
    public static void sendOutSeat(int action) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            PostCtrlSeatBbrlV1.sendOut(action);
        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {

        }
    }
}
