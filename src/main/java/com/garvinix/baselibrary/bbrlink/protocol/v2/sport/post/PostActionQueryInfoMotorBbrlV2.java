/*
 * Sends a motor information query to a caller-chosen node, choosing between two command codes by
 * MotorPort. MOTOR_A and MOTOR_B are aliases of CMDA and CMDB, so either name refers to the same
 * constant.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryInfoMotorBbrlV2 extends BasePostBbrlV2 {
    public static final Cmds CMDA = Cmds.CMD_APPLICATION_QUERY_INFO_MOTOR_A;
    public static final Cmds CMDB = Cmds.CMD_APPLICATION_QUERY_INFO_MOTOR_B;

    public static final Cmds MOTOR_A = CMDA;
    public static final Cmds MOTOR_B = CMDB;

    public static void sendOut(NodeAdd address, MotorPort motor) {
        Cmds curMotorCmd = null;
        // A null motor throws NullPointerException at this switch. A port outside the two cases
        // leaves curMotorCmd null when it reaches sendFrames.
        switch (motor){
            case A:
                curMotorCmd = MOTOR_A;
                break;
            case B:
                curMotorCmd = MOTOR_B;
                break;
        }
        sendFrames(address.getAddress(), curMotorCmd, copyBytes());
    }
}
