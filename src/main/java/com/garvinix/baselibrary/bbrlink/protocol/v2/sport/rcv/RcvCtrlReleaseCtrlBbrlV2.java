/*
 * Matches received frames against the release-control command code through the inherited
 * isTargetFrame check.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvCtrlReleaseCtrlBbrlV2 extends BaseRcvBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_CTRL_RELEASE_CTRL;

    public static boolean isTargetFrame(FrameV2Body v2Body){
        return isTargetFrame(v2Body, CMD.getCmdCode());
    }

    /**
     * Ignores the frame contents, so any matching reply is treated as success.
     */
    public static boolean success(){
        return true;
    }
}
