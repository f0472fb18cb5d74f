/*
 * Matches set-RTC-time replies by command code through the inherited isTargetFrame check.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvTimeSetRTCTimeBbrlV2 extends BaseRcvBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_TIME_SET_RTC_TIME;

    public static boolean isTargetFrame(FrameV2Body v2Body){
        return isTargetFrame(v2Body, CMD.getCmdCode());
    }

    /**
     * Returns true without reading the frame, so any matching reply is success.
     */
    public static boolean success(){
        return true;
    }
}
