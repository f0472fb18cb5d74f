/*
 * Recognises the reply to the foot pressure zero position calibration command and reports which
 * sensor node answered. getSensorNodeAdd reads the inherited currentFrame, so callers must first
 * make sure it holds a matching frame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvActionCalibFootPressureZeroPosBbrlV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CALIB_FOOT_PRESSURE_ZERO_POS;

    /**
     * Only the low eight bits of NODEADD survive the byte cast and take part in the sensor node
     * lookup.
     */
    public static SensorNodeAdd getSensorNodeAdd() {
        return SensorNodeAdd.valueOf((byte) currentFrame.NODEADD);
    }

    public static boolean isTargetFrame(FrameV2Body frame) {
        return isTargetFrame(frame, CMD.getCmdCode());
    }

    /**
     * Returns true and reads no status byte from the frame.
     */
    public static boolean success() {
        return true;
    }
}
