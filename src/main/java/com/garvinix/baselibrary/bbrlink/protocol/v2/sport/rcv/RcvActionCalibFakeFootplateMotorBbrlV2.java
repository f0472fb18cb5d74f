/*
 * Recognises the reply to the fake footplate motor calibration command and reports which sensor
 * node sent it. The node getter reads the inherited currentFrame, so it assumes that field holds a
 * frame of this command.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvActionCalibFakeFootplateMotorBbrlV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CALIB_FAKE_FOOTPLATE_MOTOR;

    /**
     * NODEADD is cast to a byte before the lookup, so only its low eight bits select the sensor
     * node.
     */
    public static SensorNodeAdd getSensorNodeAdd() {
        return SensorNodeAdd.valueOf((byte) currentFrame.NODEADD);
    }

    public static boolean isTargetFrame(FrameV2Body frame) {
        return isTargetFrame(frame, CMD.getCmdCode());
    }

    /**
     * Returns true without looking at the frame contents.
     */
    public static boolean success() {
        return true;
    }
}
