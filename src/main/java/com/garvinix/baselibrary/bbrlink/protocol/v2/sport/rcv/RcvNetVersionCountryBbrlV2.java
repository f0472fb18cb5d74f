/*
 * Decodes country-version replies, which arrive under either of two command codes, CMD or CMD1.
 * Byte 0 gives the country version. Bytes 3 and 4 together give an enhance level, and two entries
 * of byte 4's bit array give the speed unit.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvNetVersionCountryBbrlV2 extends BaseRcvBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_BBR_VERSION_COUNTRY;

    public static final Cmds CMD1 = Cmds.CMD_APPLICATION_BBR_E_VERSION_COUNTRY;

    public static int getCountryVersion(){
        return MathUtil.getInt8(currentFrame.PARM[0]);
    }

    /**
     * Entries 2 and 3 of PARM[3]'s array override the level with 1 (01), 2 (10) or 3 (11). Only
     * when both are 0 does the base level from entries 0 and 1 of PARM[4]'s array apply: 00 gives
     * 0, 01 gives 4, and 10 or 11 give 5. For example, PARM[4] entries 0,1 and PARM[3] entries 0,0
     * yield 4. If PARM[3] and PARM[4] combine to 0, the result is forced to 0.
     */
    public static int getEnhanceLevel(){
        int lenProjectByte = MathUtil.getUInt16(currentFrame.PARM[3], currentFrame.PARM[4]);
        int[] binArrayPol = MathUtil.convertDecimalToBinaryArray(currentFrame.PARM[3]);
        int bit99 = binArrayPol[2];
        int bit100 = binArrayPol[3];
        int[] binArrayVb = MathUtil.hexToBinaryArray(currentFrame.PARM[4], 8);
        int bit65 = binArrayVb[0];
        int bit66 = binArrayVb[1];
        // PARM[4] 的前两位决定基础等级
        int baseLevel;
        if(bit65 == 0 && bit66 == 0){
            baseLevel = 0;
        }else if(bit65 == 0 && bit66 == 1){
            baseLevel = 4;
        }else {
            baseLevel = 5;
        }
        int enhanceLevel;
        if (bit99 == 0 && bit100 == 0) {
            enhanceLevel = baseLevel;
        } else if (bit99 == 0 && bit100 == 1) {
            enhanceLevel = 1;
        } else if (bit99 == 1 && bit100 == 0) {
            enhanceLevel = 2;
        } else {
            enhanceLevel = 3;
        }

        if (lenProjectByte == 0) {
            // 两字节均为0时返回0
            enhanceLevel = 0;
        }
        return enhanceLevel;
    }

    /**
     * Returns 1 only when entry 7 of PARM[4]'s 8-entry array is 1 and entry 6 is 0; any other pair
     * gives 0.
     */
    public static int getSpeedUnit(){
        int[] binArray = MathUtil.hexToBinaryArray(currentFrame.PARM[4], 8);
        return binArray[7] == 1 && binArray[6] == 0 ? 1 : 0;
    }

    public static boolean isTargetFrame(FrameV2Body v2Body){
        // Either command code is accepted, so both reply types share these accessors.
        return isTargetFrame(v2Body, CMD.getCmdCode())
                || isTargetFrame(v2Body, CMD1.getCmdCode());
    }
}
