/*
 * Matches delete-connection replies by command code; no result in the reply is inspected here.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvNetDeleteConnectionBbrlV2 extends BaseRcvBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_NET_DELETE_CONNECTION;

    public static boolean isTargetFrame(FrameV2Body v2Body){
        return isTargetFrame(v2Body, CMD.getCmdCode());
    }

    /**
     * Returns true without reading currentFrame, so any received reply is treated as success.
     */
    public static boolean success(){
        //回执默认为success
        return true;
    }
}
