/*
 * Matches package-data replies by command code. It reads a per-package result from byte 0 and a
 * 16-bit package number from bytes 1 and 2 of the inherited currentFrame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvUpdatePackageDataBbrlV2 extends BaseRcvBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_UPDATE_SEND_PACKAGE_DATA;

    private static final int PACKAGE_RCV_SUCCESS = 1;
    private static final int PACKAGE_RCV_FAILURE = 2;


    public static boolean isTargetFrame(FrameV2Body v2Body){
        return isTargetFrame(v2Body, CMD.getCmdCode());
    }

    /**
     * Only the unsigned value 1 counts as success; 2 or any other value returns false.
     */
    public static boolean isPackageRcvSuccess(){
        if(PACKAGE_RCV_SUCCESS == MathUtil.getUInt8(currentFrame.PARM[0])){
            return true;
        }
        return false;
    }

    public static int getTargetSendingPackageNum(){
        // Combines PARM[1] and PARM[2] through MathUtil.getUInt16, and the byte order is fixed by
        // that helper.
        return MathUtil.getUInt16(currentFrame.PARM[1] ,currentFrame.PARM[2]);
    }
}
