/*
 * Recognises the reply to the LED configuration command by comparing its code and treats any such
 * reply as success.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvActionConfigLEDBbrlV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CONFIG_LED;

    public static boolean isTargetFrame(FrameV2Body frame) {
        return isTargetFrame(frame, CMD.getCmdCode());
    }

    /**
     * Returns true whatever the frame holds. No payload byte is inspected.
     */
    public static boolean success() {
        return true;
    }
}
