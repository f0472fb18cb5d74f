/*
 * Recognises the reply to the external flash erase command and turns its first parameter byte into
 * a pass or fail result. success reads the inherited currentFrame, so it assumes that field holds
 * this reply.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvActionEraseExternalFlashV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_ERASE_EXTERNAL_FLASH;

    public static boolean isTargetFrame(FrameV2Body frame) {
        return isTargetFrame(frame, CMD.getCmdCode());
    }

    /**
     * Success only when PARM[0] is exactly 1. A value of 0 or any other value is a failure, and an
     * empty PARM array throws on the index.
     */
    public static boolean success() {
        return currentFrame.PARM[0] == 1;
    }
}
