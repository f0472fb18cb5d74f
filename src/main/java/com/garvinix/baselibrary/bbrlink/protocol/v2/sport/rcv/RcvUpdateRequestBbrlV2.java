/*
 * Handles update-request replies. Byte 0 says whether the update may go ahead, and when it may,
 * bytes 1 to 4 hold a 32-bit target address.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvUpdateRequestBbrlV2 extends BaseRcvBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_UPDATE_REQUEST;

    public static boolean isTargetFrame(FrameV2Body v2Body){
        return isTargetFrame(v2Body, CMD.getCmdCode());
    }

    public static boolean isUpdateAllowed(){
        if(currentFrame.PARM[0] == 1){
            //允许升级
            return true;
        }
        return false;
    }

    /**
     * Returns -1 whenever PARM[0] is not 1, without reading bytes 1 to 4, so callers must check
     * for -1 before using the address.
     */
    public static int getTargetUpdateAddress(){
        if(isUpdateAllowed()){
            return MathUtil.getUInt32(currentFrame.PARM[1], currentFrame.PARM[2], currentFrame.PARM[3],currentFrame.PARM[4]);
        }else{
            return -1;
        }
    }
}
