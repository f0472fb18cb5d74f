/*
 * Recognises the swing arm calibration reply. Unlike the two-port motor replies, its port and node
 * come from the SwingArmMotor singleton and not from the frame, so they follow that object's
 * settings rather than the bytes that were received.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.SwingArmMotor;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvActionCalibSwingArmBbrlV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CALIB_SWING;

    /**
     * Returns the singleton's port no matter which frame is current.
     */
    public static MotorPort getMotorPort() {
        return SwingArmMotor.getInstance().getMotorPort();
    }

    /**
     * Like the port, the node comes from the singleton and ignores NODEADD in the frame.
     */
    public static NodeAdd getNodeAdd() {
        return SwingArmMotor.getInstance().getNodeAdd();
    }

    public static boolean isTargetFrame(FrameV2Body frame) {
        return isTargetFrame(frame, CMD.getCmdCode());
    }

    /**
     * Returns true and reads no status from the reply.
     */
    public static boolean success() {
        return true;
    }
}
