/*
 * Sends a motor-parameter query to a node the caller chooses. One of two command codes is picked
 * by motor port, and the payload is what copyBytes builds from no arguments. Nothing is read back
 * here.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryParamMotorBbrlV2 extends BasePostBbrlV2 {

    /**
     * MOTOR_A and MOTOR_B below are aliases of these two constants, so the switch in sendOut sends
     * exactly these codes.
     */
    public static final Cmds CMDA = Cmds.CMD_APPLICATION_QUERY_PARAM_MOTOR_A;
    public static final Cmds CMDB = Cmds.CMD_APPLICATION_QUERY_PARAM_MOTOR_B;
    public static final Cmds MOTOR_A = PostActionQueryParamMotorBbrlV2.CMDA;
    public static final Cmds MOTOR_B = PostActionQueryParamMotorBbrlV2.CMDB;

    public static void sendOut(NodeAdd nodeAdd, MotorPort port) {
        Cmds cmds = null;
        // Only ports A and B assign a command; any other MotorPort value leaves cmds null when it
        // reaches sendFrames.
        switch (port) {
            case A:
                cmds = MOTOR_A;
                break;
            case B:
                cmds = MOTOR_B;
                break;
        }
        byte[] bytes = BasePostBbrlV2.copyBytes();
        sendFrames(nodeAdd.getAddress(), cmds, bytes);
    }

}
