/*
 * Decodes the device information frame (command 0xC1) from the shared currentFrame. It offers
 * single raw bytes for speed, power, belts, seat and gear, an exact-value key state in byte 2, and
 * bit flags in bytes 3 and 4. getPower is the only derived value: it reports 0 when byte 6 holds
 * the 101 marker that checkBatteryCanDisconn tests.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

public class RcvInfoBbrlV1 extends BaseRcvBbrlV1 {

    public static final int CMD = 0xC1;
    public static final int LENS = 14;
    public static final int FRAME_LENS = 19;

    /**
     * P2 values are compared as whole values against byte 2, while the P3 and P4 values are bit
     * masks for bytes 3 and 4.
     */
    public static final int P2_NO_PRESS = 0;
    public static final int P2_PRESS = 1;
    /**
     * No value 2 is defined, so a byte 2 of 2 makes checkNoPress, checkPress and checkLongPress
     * all false.
     */
    public static final int P2_LONG_PRESS = 3;
    public static final int P3_NORMAL = 0;
    public static final int P3_DIANBO = 1;
    public static final int P3_QINGXIE = 2;
    /**
     * P3_NORMAL is 0, the result of masking when no bit is set; the three named bits together form
     * the mask 0x13.
     */
    public static final int P3_JIZHUAN = 0x10;
    public static final int P4_TUIXING = 1;
    public static final int P4_SUODING = 2;
    public static final int P4_DIYA = 4;
    public static final int P4_XIANSU = 8;

    /**
     * Returns byte 1 raw; byte 0 is not read by any accessor here.
     */
    public static int getSpeed(){
        return (currentFrame.VALIDDATA[1]);
    }

    /**
     * Byte 6 = 80 returns 80, while byte 6 = 101 returns 0, so the marker value never reaches
     * callers as a power reading.
     */
    public static int getPower(){
        if(checkBatteryCanDisconn()) return 0;
        return (currentFrame.VALIDDATA[6]);
    }


    /**
     * Masks byte 3 with P3_ bits. Normal means none of the tap, tilt or sharp-turn bits is set.
     */
    public static boolean checkGyroNormal(){
        // Example: byte 3 = 0x04 masks to 0, so this returns true even though that bit is set,
        // while 0x11 masks to 0x11 and gives false.
        return ((currentFrame.VALIDDATA[3] & (P3_DIANBO | P3_QINGXIE | P3_JIZHUAN)) == P3_NORMAL);
    }

    /**
     * The bits are independent: byte 3 = 0x03 makes both checkDianBo and checkQingXie true.
     */
    public static boolean checkDianBo(){
        return ((currentFrame.VALIDDATA[3] & P3_DIANBO) == P3_DIANBO);
    }

    public static boolean checkQingXie(){
        return ((currentFrame.VALIDDATA[3] & P3_QINGXIE) == P3_QINGXIE);
    }

    public static boolean checkJiZhuan(){
        return ((currentFrame.VALIDDATA[3] & P3_JIZHUAN) == P3_JIZHUAN);
    }

    /**
     * Byte 4 = 0x0A makes checkSuoDing and checkXianSu true and the other two false.
     */
    public static boolean checkTuiXing(){
        return ((currentFrame.VALIDDATA[4] & P4_TUIXING) == P4_TUIXING);
    }

    public static boolean checkSuoDing(){
        return ((currentFrame.VALIDDATA[4] & P4_SUODING) == P4_SUODING);
    }

    public static boolean checkDiYa(){
        return ((currentFrame.VALIDDATA[4] & P4_DIYA) == P4_DIYA);
    }

    public static boolean checkXianSu(){
        return ((currentFrame.VALIDDATA[4] & P4_XIANSU) == P4_XIANSU);
    }

    // a power byte of 101 marks that the battery can be disconnected
    public static boolean checkBatteryCanDisconn(){
        return ((currentFrame.VALIDDATA[6] == 101));
    }

    /**
     * Bytes 8, 9, 10 and 12 are returned raw with no scaling.
     */
    public static int getLeftBelt(){
        return (currentFrame.VALIDDATA[8]);
    }

    public static int getRightBelt(){
        return (currentFrame.VALIDDATA[9]);
    }

    public static int getSeat(){
        return (currentFrame.VALIDDATA[10]);
    }

    public static int getSpeedGear(){
        return (currentFrame.VALIDDATA[12]);
    }

    /**
     * Byte 2 is compared by equality, so at most one of the three press checks is true.
     */
    public static boolean checkNoPress(){
        return (currentFrame.VALIDDATA[2] == P2_NO_PRESS);
    }

    public static boolean checkPress(){
        return (currentFrame.VALIDDATA[2] == P2_PRESS);
    }

    public static boolean checkLongPress(){
        return (currentFrame.VALIDDATA[2] == P2_LONG_PRESS);
    }


    public static boolean isTargetFrame(FrameV1Body frameBody){
        return isTargetFrame(frameBody, CMD);
    }


}
