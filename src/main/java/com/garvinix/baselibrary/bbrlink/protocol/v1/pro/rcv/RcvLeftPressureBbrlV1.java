/*
 * Turns the 0xE7 frame into sixteen point values, using getUInt8 on the VALIDDATA bytes of the
 * inherited static currentFrame. The fourteenth point is the only one that reads no byte.
 * getPressurePoints gathers all sixteen into one reused double array, and isTargetFrame tests a
 * frame by command. No reader takes a frame argument, so every value reflects whatever frame the
 * base class holds at call time.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.pro.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;
import com.garvinix.baselibrary.bbrutil.MathUtil;

/**
 * FC cmd:0xE7 RcvLeftPressure
 * */
public class RcvLeftPressureBbrlV1 extends BaseRcvBbrlV1 {
    public static final int CMD = (int)0xE7 & 0xFF;

    public static final int LENS = 0x09;
    public static final int FRAME_LENS = 14;
    /**
     * getPressure......
     * */
    public static int getPressureLF(){
        // Both pressure getters return the constant 1 and never touch the frame, so their result
        // does not change with incoming data.
        return (int)(1);
    }
    public static int getPressureLB(){
        return (int)(1);
    }


    /**
     * This array is allocated on the first getPressurePoints call and reused after that. Each call
     * overwrites and returns the same instance, so a caller that keeps an earlier result sees it
     * change on the next call.
     */
    private static double[] mPressurePoints;
    /**
     * Slot i holds the getUInt8 value of VALIDDATA[i] as a double, for i from 0 to 15. The
     * exception is slot 13, which is always 0.0.
     */
    public static double[] getPressurePoints(){
        if(mPressurePoints == null) mPressurePoints = new double[16];
        mPressurePoints[0] = (double) (getPoint1Val());
        mPressurePoints[1] = (double) (getPoint2Val());
        mPressurePoints[2] = (double) (getPoint3Val());
        mPressurePoints[3] = (double) (getPoint4Val());
        mPressurePoints[4] = (double) (getPoint5Val());
        mPressurePoints[5] = (double) (getPoint6Val());
        mPressurePoints[6] = (double) (getPoint7Val());
        mPressurePoints[7] = (double) (getPoint8Val());
        mPressurePoints[8] = (double) (getPoint9Val());
        mPressurePoints[9] = (double) (getPoint10Val());
        mPressurePoints[10] = (double) (getPoint11Val());
        mPressurePoints[11] = (double) (getPoint12Val());
        mPressurePoints[12] = (double) (getPoint13Val());
        mPressurePoints[13] = (double) (getPoint14Val());
        mPressurePoints[14] = (double) (getPoint15Val());
        mPressurePoints[15] = (double) (getPoint16Val());
        return mPressurePoints;
    }

    /**
     * getPointX_val......
     * */
    public static int getPoint1Val(){
        // The raw byte is read as unsigned, giving 0 to 255.
        return MathUtil.getUInt8(currentFrame.VALIDDATA[0]);
    }
    public static int getPoint2Val(){
        return MathUtil.getUInt8(currentFrame.VALIDDATA[1]);
    }
    public static int getPoint3Val(){
        return MathUtil.getUInt8(currentFrame.VALIDDATA[2]);
    }
    public static int getPoint4Val(){
        return MathUtil.getUInt8(currentFrame.VALIDDATA[3]);
    }
    public static int getPoint5Val(){
        return MathUtil.getUInt8(currentFrame.VALIDDATA[4]);
    }
    public static int getPoint6Val(){
        return MathUtil.getUInt8(currentFrame.VALIDDATA[5]);
    }
    public static int getPoint7Val(){
        return MathUtil.getUInt8(currentFrame.VALIDDATA[6]);
    }
    public static int getPoint8Val(){
        return MathUtil.getUInt8(currentFrame.VALIDDATA[7]);
    }
    /**
     * Points nine to sixteen are private, so outside code reaches them only through this array,
     * while points one to eight also have public getters.
     */
    private static int getPoint9Val(){
        return MathUtil.getUInt8(currentFrame.VALIDDATA[8]);
    }
    private static int getPoint10Val(){
        return MathUtil.getUInt8(currentFrame.VALIDDATA[9]);
    }
    private static int getPoint11Val(){
        return MathUtil.getUInt8(currentFrame.VALIDDATA[10]);
    }
    private static int getPoint12Val(){
        return MathUtil.getUInt8(currentFrame.VALIDDATA[11]);
    }
    private static int getPoint13Val(){
        return MathUtil.getUInt8(currentFrame.VALIDDATA[12]);
    }
    // point 14 is not read from the frame
    private static int getPoint14Val(){
        return 0;
    }
    private static int getPoint15Val(){
        return MathUtil.getUInt8(currentFrame.VALIDDATA[14]);
    }
    private static int getPoint16Val(){
        return MathUtil.getUInt8(currentFrame.VALIDDATA[15]);
    }
    
    /**
     * check target frame.
     * */
    public static boolean isTargetFrame(FrameV1Body f){
        // Passes CMD without LENS, unlike RcvSwingArmDataBbrlV1, which uses the length-checking
        // variant.
        return BaseRcvBbrlV1.isTargetFrame(f,CMD);
    }
}
