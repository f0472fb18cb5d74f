/*
 * Matches unique-ID query replies by command code and turns their parameter bytes into a string.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvIDQueryUniqueIdBbrlV2 extends BaseRcvBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_ID_QUERY_UNIQUE_ID;

    /**
     * Casts each of the first PARMLEN entries of PARM to one char, so the string has exactly
     * PARMLEN characters; PARMLEN 0 gives an empty string, and PARMLEN must not exceed PARM's
     * length.
     */
    public static String getUniqueId(){
        char[] id=new char[currentFrame.PARMLEN];
        for(int i=0;i< currentFrame.PARMLEN;i++){
            id[i]=(char)currentFrame.PARM[i];
        }
        return String.valueOf(id);
    }

    public static boolean isTargetFrame(FrameV2Body v2Body){
        return isTargetFrame(v2Body, CMD.getCmdCode());
    }
}
