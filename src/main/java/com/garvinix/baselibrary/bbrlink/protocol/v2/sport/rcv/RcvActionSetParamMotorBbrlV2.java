/*
 * Recognises replies to the set-motor-parameter command, which arrives under two command codes,
 * one per motor port. isTargetFrame accepts either code. The getters then read the shared static
 * currentFrame to tell which port and node sent the reply.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvActionSetParamMotorBbrlV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMDA = Cmds.CMD_APPLICATION_SET_PARAM_MOTOR_A;
    public static final Cmds CMDB = Cmds.CMD_APPLICATION_SET_PARAM_MOTOR_B;


    public static boolean isTargetFrame(FrameV2Body frameV2Body) {
        return BaseRcvBbrlV2.isTargetFrame(frameV2Body, CMDA.getCmdCode())
                || BaseRcvBbrlV2.isTargetFrame(frameV2Body, CMDB.getCmdCode())
                ;
    }
    public static boolean success() {
        return true;
    }

    /**
     * Maps the frame's CMD back to a port by comparing it with the same two codes. Returns null
     * when currentFrame holds any other command, so callers must match the frame first or handle
     * null.
     */
    public static MotorPort getMotorPort() {
        if (currentFrame.CMD == CMDA.getCmdCode()) {
            return MotorPort.A;
        } else if (currentFrame.CMD == CMDB.getCmdCode()) {
            return MotorPort.B;
        }
        return null;
    }

    /**
     * The cast narrows NODEADD to a byte, so only its low eight bits reach NodeAdd.valueOf.
     */
    public static NodeAdd getNodeAdd() {
        return NodeAdd.valueOf((byte) currentFrame.NODEADD);
    }
}
