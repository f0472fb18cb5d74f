/*
 * Matches file-MD5-check replies by command code and reports the check result held in the first
 * parameter byte of the inherited currentFrame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvUpdateFileMD5BbrlV2 extends BaseRcvBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_UPDATE_CHECK_FILE_MD5;

    public static boolean isTargetFrame(FrameV2Body v2Body){
        return isTargetFrame(v2Body, CMD.getCmdCode());
    }

    /**
     * Only a value of exactly 1 in PARM[0] passes; every other value returns false.
     */
    public static boolean fileMD5CheckSuccess(){
        if(1 == currentFrame.PARM[0]){
            return true;
        }
        return false;
    }
}
