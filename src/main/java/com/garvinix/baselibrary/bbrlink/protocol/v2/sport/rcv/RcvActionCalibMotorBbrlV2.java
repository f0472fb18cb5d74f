/*
 * Recognises replies to two motor calibration commands, one code for each motor port, and reports
 * the port and node that a reply concerns. isTargetFrame accepts either code. getMotorPort and
 * getNodeAdd read the inherited currentFrame, so they assume it holds one of these replies.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvActionCalibMotorBbrlV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMDA = Cmds.CMD_APPLICATION_CALIB_MOTOR_A;
    public static final Cmds CMDB = Cmds.CMD_APPLICATION_CALIB_MOTOR_B;

    /**
     * Picks the port from the frame's command code: the A code gives port A and the B code gives
     * port B.
     */
    public static MotorPort getMotorPort() {
        if(currentFrame.CMD == CMDA.getCmdCode()) {
            return MotorPort.A;
        } else if(currentFrame.CMD == CMDB.getCmdCode()) {
            return MotorPort.B;
        }
        // Any other command code returns null, so a caller that reads a frame of another command
        // gets no port.
        return null;
    }

    /**
     * The byte cast keeps only the low eight bits of NODEADD for the node lookup.
     */
    public static NodeAdd getNodeAdd() {
        return NodeAdd.valueOf((byte) currentFrame.NODEADD);
    }

    /**
     * Either code matches. The B check runs only when the A check fails.
     */
    public static boolean isTargetFrame(FrameV2Body frame) {
        return isTargetFrame(frame, CMDA.getCmdCode()) ||
                isTargetFrame(frame, CMDB.getCmdCode());
    }

    public static boolean success() {
        return true;
    }
}
