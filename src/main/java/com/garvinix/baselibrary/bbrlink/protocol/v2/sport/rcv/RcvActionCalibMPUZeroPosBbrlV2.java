/*
 * Recognises the reply to the MPU zero position calibration command by comparing the frame body
 * with that command's code.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvActionCalibMPUZeroPosBbrlV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CALIB_MPU;

    public static boolean isTargetFrame(FrameV2Body frame) {
        return isTargetFrame(frame, CMD.getCmdCode());
    }

    /**
     * Returns true whatever the frame carries, because no result byte is read.
     */
    public static boolean success() {
        return true;
    }
}
