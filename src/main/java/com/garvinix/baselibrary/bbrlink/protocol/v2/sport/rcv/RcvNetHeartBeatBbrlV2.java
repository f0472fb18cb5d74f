/*
 * Matches heartbeat frames by command code and exposes the heartbeat value from the first
 * parameter byte of the inherited currentFrame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvNetHeartBeatBbrlV2 extends BaseRcvBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_NET_HEARTBEAT;

    /**
     * PARM[0] is converted by MathUtil.getUInt8 rather than returned raw.
     */
    public static int getHeartBeatVal(){
        return MathUtil.getUInt8(currentFrame.PARM[0]);
    }

    public static boolean isTargetFrame(FrameV2Body v2Body){
        return isTargetFrame(v2Body, CMD.getCmdCode());
    }
}
