/*
 * Recognises the device reply to the children drive control command. isTargetFrame compares a
 * frame body with this command's code through the base class check, and success reports the
 * outcome.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvActionBbrChildrenDriveControlBbrlV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_BBR_CHILDREN_DRIVE_CONTROL;

    public static boolean isTargetFrame(FrameV2Body frame) {
        return isTargetFrame(frame, CMD.getCmdCode());
    }

    /**
     * Returns true for any reply and reads no payload byte.
     */
    public static boolean success() {
        return true;
    }
}
