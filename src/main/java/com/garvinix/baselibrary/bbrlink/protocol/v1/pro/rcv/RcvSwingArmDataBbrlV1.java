/*
 * Reads the 0xE9 frame by combining VALIDDATA bytes 0 and 1 of the inherited currentFrame into one
 * value through getUInt16. Its isTargetFrame also passes LENS, not just CMD.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.pro.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;
import com.garvinix.baselibrary.bbrutil.MathUtil;

/**
 * FC cmd:0xE9 RcvSwingData
 * */
public class RcvSwingArmDataBbrlV1 extends BaseRcvBbrlV1 {
    public static final int CMD = (int)0xE9 & 0xFF;

    public static final int LENS = 0x03;
    public static final int FRAME_LENS = 8;


    //接受数据段含义
    public static int getSwingArmData(){
        // Byte 1 is passed before byte 0, so swapping the arguments would change the result
        // whenever the two bytes differ.
        return MathUtil.getUInt16( currentFrame.VALIDDATA[1],(currentFrame.VALIDDATA[0]));
    }    


    /**
     * check target frame and its length.
     * */
    public static boolean isTargetFrame(FrameV1Body f){
        // Passing LENS of 3 uses the base method that also checks length, unlike the pressure
        // readers, which match on CMD alone.
        return BaseRcvBbrlV1.isTargetFrameWithCheckLen(f,CMD,LENS);
    }
}
