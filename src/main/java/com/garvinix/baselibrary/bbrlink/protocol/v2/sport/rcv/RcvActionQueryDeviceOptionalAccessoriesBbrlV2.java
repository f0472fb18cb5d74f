/*
 * Decodes the reply to the optional accessories query into one boolean for each accessory. Every
 * has method rebuilds the 32-bit word from the current frame through getConfig and tests a single
 * mask. So each call reads currentFrame afresh and answers for whatever frame it holds at that
 * moment, and nothing is cached between calls.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

/**
 * Each has method tests one mask of the 32-bit accessory word. Bits 0 to 22 are used (GPS 21,
 * golden mode 22), and the bits above 22 are never read.
 */
public class RcvActionQueryDeviceOptionalAccessoriesBbrlV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_DEVICE_OPTIONAL_ACCESSORIES;

    // Accessory flags packed into the first four parameter bytes
    private static int getConfig() {
        // The value is returned as an int, so a set bit 31 would make it negative. This does not
        // change any answer, because callers only test single low bits. Fewer than four parameter
        // bytes make the indexing throw.
        return MathUtil.getUInt32(currentFrame.PARM[0], currentFrame.PARM[1], currentFrame.PARM[2], currentFrame.PARM[3]);
    }

    /**
     * Mask 1 << 5 is 32. A word of 0x20 makes this method true and every other has method false.
     */
    public static boolean hasAdvancedSOS() {
        return MathUtil.isBitValOf1(getConfig(), 1 << 5);
    }

    public static boolean hasAutoFoldMode() {
        // The two auto fold flags sit on adjacent bits 16 and 17. A word of 0x30000 sets both.
        return MathUtil.isBitValOf1(getConfig(), 1 << 16);
    }

    public static boolean hasAutoFoldProtection() {
        return MathUtil.isBitValOf1(getConfig(), 1 << 17);
    }

    public static boolean hasBeltOneKeyLifting() {
        // Mask 1 << 4 is 16, the bit just above seat one key lifting at bit 3.
        return MathUtil.isBitValOf1(getConfig(), 1 << 4);
    }

    public static boolean hasColorfulLed() {
        // Mask 1 << 2 equals 4.
        return MathUtil.isBitValOf1(getConfig(), 1 << 2);
    }

    public static boolean hasCruiseMode() {
        return MathUtil.isBitValOf1(getConfig(), 1 << 11);
    }

    public static boolean hasCushionPressureSensor() {
        // Mask 1 << 20 is 0x100000.
        return MathUtil.isBitValOf1(getConfig(), 1 << 20);
    }

    public static boolean hasDownhillMode() {
        return MathUtil.isBitValOf1(getConfig(), 1 << 10);
    }

    public static boolean hasDropMode() {
        return MathUtil.isBitValOf1(getConfig(), 1 << 14);
    }

    public static boolean hasFollowMode() {
        return MathUtil.isBitValOf1(getConfig(), 1 << 12);
    }

    public static boolean hasFootplateMotor() {
        return MathUtil.isBitValOf1(getConfig(), 1 << 7);
    }

    public static boolean hasFootplatePressureSwitchSensor() {
        return MathUtil.isBitValOf1(getConfig(), 1 << 8);
    }

    public static boolean hasGoldenMode() {
        // Mask 1 << 22 is 0x400000, the highest mask this class tests.
        return MathUtil.isBitValOf1(getConfig(), 1 << 22);
    }

    public static boolean hasGprsMode() {
        return MathUtil.isBitValOf1(getConfig(), 1 << 15);
    }

    public static boolean hasGpsMode() {
        // Mask 0x200000. A word of 0x600000 reports both GPS and golden mode.
        return MathUtil.isBitValOf1(getConfig(), 1 << 21);
    }

    public static boolean hasLaserSensor() {
        return MathUtil.isBitValOf1(getConfig(), 1 << 19);
    }

    public static boolean hasMPU() {
        // Mask 1 << 1 is 2. Bit 0 below it belongs to hasSwingArmMotor.
        return MathUtil.isBitValOf1(getConfig(), 1 << 1);
    }

    public static boolean hasMsNavigationMode() {
        return MathUtil.isBitValOf1(getConfig(), 1 << 13);
    }

    public static boolean hasSeatOneKeyLifting() {
        return MathUtil.isBitValOf1(getConfig(), 1 << 3);
    }

    public static boolean hasSwingArmMotor() {
        // The mask 1 is bit 0, so any odd config word reports a swing arm motor.
        return MathUtil.isBitValOf1(getConfig(), 1);
    }

    public static boolean hasSwingArmSquatCount() {
        return MathUtil.isBitValOf1(getConfig(), 1 << 9);
    }

    public static boolean hasUltrasonicSensor() {
        // Mask 1 << 18 is 0x40000, next to the laser sensor bit 19.
        return MathUtil.isBitValOf1(getConfig(), 1 << 18);
    }

    public static boolean hasUpperModuleMotor() {
        return MathUtil.isBitValOf1(getConfig(), 1 << 6);
    }

    /**
     * Matches frames by the query command's code only. None of the getters call it, so the caller
     * has to check the frame before reading any flag.
     */
    public static boolean isTargetFrame(FrameV2Body frame) {
        return isTargetFrame(frame, CMD.getCmdCode());
    }
}
