/*
 * Decodes a motion sensor reply from the inherited currentFrame. PARM[0] is a warning byte tested
 * bit by bit, and PARM[1] to PARM[3] are angles converted with getInt8. PARM[5] holds a protection
 * gear, and on newer protocols PARM[6] holds an enable flag. isTargetFrame matches a frame by this
 * command's code.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvActionQueryInfoMPUBbrlV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_INFO_MPU;
    public static final int FLAG_TILTED = 0x01;
    public static final int FLAG_BUMPED = 0x02;
    public static final int FLAG_SHARP_TURN = 0x04;
    public static final int FLAG_GEAR_DOWN = 0x80;


    /**
     * 获取警报信息
     * 警报信息 bit0=0否，1是 歪了；
     * bit1=0否，1是 撞了
     * bit2=0否，1是 急转
     * bit7=0否，1是降档
     */
    private static int getWarningMsg() {
        return MathUtil.getUInt8(currentFrame.PARM[0]);
    }

    public static boolean isTargetFrame(FrameV2Body frame) {
        return isTargetFrame(frame, CMD.getCmdCode());
    }

    /* 俯仰角 */
    public static float getPitchAngle() {
        // The int from getInt8 widens to float, so each angle keeps whole-number steps.
        return MathUtil.getInt8(currentFrame.PARM[1]);
    }


    /* 偏航角 */
    public static float getYawAngle() {
        return MathUtil.getInt8(currentFrame.PARM[2]);
    }

    /* 横滚角 */
    public static float getRollAngle() {
        return MathUtil.getInt8(currentFrame.PARM[3]);
    }

    public static boolean isTilted() {
        // Example: a warning byte of 0x81 makes isTilted and isGearDown true, and isBumped and
        // isSharpTurn false.
        return MathUtil.isBitValOf1(getWarningMsg(),FLAG_TILTED);
    }

    public static boolean isBumped(){
        return MathUtil.isBitValOf1(getWarningMsg(),FLAG_BUMPED);
    }

    public static boolean isSharpTurn(){
        return MathUtil.isBitValOf1(getWarningMsg(),FLAG_SHARP_TURN);
    }

    public static boolean isGearDown(){
        return MathUtil.isBitValOf1(getWarningMsg(),FLAG_GEAR_DOWN);
    }

    /** 获取减速陀螺仪当前档位，读取失败返回 -1 */
    public static int getMpuProtectGear(){
        try {
            // Any exception, such as one from a frame too short to hold PARM[5], is turned into -1
            // instead of propagating.
            return MathUtil.getInt8(currentFrame.PARM[5]);
        } catch (Exception e){
            return -1;
        }
    }

    /**
     * 获取是否支持侧倾陀螺仪速度保护，旧协议固定返回 1
     * @return
     * <b>0</b> 不支持 <br/>
     * <b>1</b> 支持
     */
    public static int getMpuProtectEnable(){
        // Reads PARM[6] only when ProtocolVersionHelper reports a protocol above V2S5; otherwise
        // it returns 1 without touching the frame. Unlike getMpuProtectGear, nothing here catches
        // an exception.
        if (ProtocolVersionHelper.getInstance().isAboveV2S5Protocol()){
            return MathUtil.getInt8(currentFrame.PARM[6]);
        } else {
            return 1;
        }
    }
}
