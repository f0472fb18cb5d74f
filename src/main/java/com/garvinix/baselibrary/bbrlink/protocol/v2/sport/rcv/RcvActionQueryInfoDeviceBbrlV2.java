/*
 * Decodes a device status reply into boolean flags. Four state bytes, PARM[0] to PARM[3] of the
 * inherited currentFrame, are each read through a private getByteN helper. Each flag getter tests
 * one FLAG mask against one of these bytes with MathUtil.isBitValOf1. Nothing is cached: every
 * call rereads currentFrame, so results follow whatever frame it holds at that moment.
 * isTargetFrame matches a frame by this command's code.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvActionQueryInfoDeviceBbrlV2 extends BaseRcvBbrlV2 {
    /**
     * Command whose code isTargetFrame compares against; it ties this parser to the device info
     * query.
     */
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_INFO_DEVICE;
    /* 信息字节1 */
    public static final int FLAG_BYTE0_INFO_TURNON_STATE = 0x01;
    /**
     * The FLAG_BYTE0 constants are single-bit masks for PARM[0], read through getByte0, running
     * from 0x01 up to 0x80.
     */
    public static final int FLAG_BYTE0_INFO_BRAKE_UNLOCKED_STATE = 0x02;
    public static final int FLAG_BYTE0_INFO_HIGH_SPEED_MODE_STATE = 0x04;
    public static final int FLAG_BYTE0_INFO_LED_OPENED_STATE = 0x08;
    public static final int FLAG_BYTE0_INFO_JOYSTICK_BROKEN_LINE_STATE = 0x10;
    public static final int FLAG_BYTE0_INFO_SWING_ARM_CALIBED = 0x20;
    public static final int FLAG_BYTE0_INFO_BBR_CHILDREN_ALLOW_DRIVE = 0x40;
    public static final int FLAG_BYTE0_INFO_BBR_CHILDREN_ALLOW_HIGHSPEED_DRIVE = 0x80;

    /* 信息字节2 */
    public static final int FLAG_BYTE1_INFO_REMOTE_CTRLING_STATE = 0x01;
    /**
     * Masks tested against PARM[1] through getByte1.
     */
    public static final int FLAG_BYTE1_INFO_DEVICE_LOCKED_STATE = 0x02;
    public static final int FLAG_BYTE1_INFO_AUDIO_PROMPT_OPENED_STATE = 0x04;
    public static final int FLAG_BYTE1_INFO_AUDIO_ALARM_OPENED_STATE = 0x08;
    public static final int FLAG_BYTE1_INFO_SPEED_LIMITED_STATE = 0x10;
    public static final int FLAG_BYTE1_INFO_DEBUG_MODE = 0x20;
    public static final int FLAG_BYTE1_INFO_ADJUSTING_MODE = 0x20;
    public static final int FLAG_BYTE1_INFO_DOWNHILL_MODE = 0x40;
    public static final int FLAG_BYTE0_INFO_CRUISE_OPENED_STATE = 0x80;

    /* 数据字节3 */
    public static final int FLAG_BYTE2_INFO_MASTER_CAN_COMMUNICATION_TIME_OUT = 0x01;
    /**
     * Masks tested against PARM[2] through getByte2. The low seven bits report communication
     * timeouts, and 0x80 is the BLE lock flag.
     */
    public static final int FLAG_BYTE2_INFO_DRIVE1_CAN_COMMUNICATION_TIME_OUT = 0x02;
    public static final int FLAG_BYTE2_INFO_DRIVE2_CAN_COMMUNICATION_TIME_OUT = 0x04;
    public static final int FLAG_BYTE2_INFO_SWING_COUNTING_COMMUNICATION_TIME_OUT = 0x08;
    public static final int FLAG_BYTE2_INFO_FOLLOW_COMMUNICATION_TIME_OUT = 0x10;
    public static final int FLAG_BYTE2_INFO_MAGNETIC_COMMUNICATION_TIME_OUT = 0x20;
    public static final int FLAG_BYTE2_INFO_DROP_COMMUNICATION_TIME_OUT = 0x40;
    public static final int FLAG_BYTE2_INFO_BLE_LOCK_FLAG = 0x80;

    /* 数据字节4 */
    public static final int FLAG_BYTE3_INFO_FOLLOW_OPENED_STATE = 0x01;
    /**
     * Masks tested against PARM[3] through getByte3.
     */
    public static final int FLAG_BYTE3_INFO_MS_NAVIGATION_OPENED_STATE = 0x02;
    public static final int FLAG_BYTE3_INFO_DROP_OPENED_STATE = 0x04;

    /**
     * Tested by isWheelChairEnhanceMode at bit 0x40 of byte 3.
     */
    public static final int FLAG_BYTE3_INFO_WHEELCHAIR_MOTION_MODE  = 0x40;

    /**
     * Byte-3 counterparts of the FLAG_BYTE0 children drive masks. They sit at 0x10 and 0x20 rather
     * than at 0x40 and 0x80.
     */
    public static final int FLAG_BYTE3_INFO_BBR_CHILDREN_FOREVER_ALLOW_DRIVE = 0x10;
    public static final int FLAG_BYTE3_INFO_BBR_CHILDREN_FOREVER_ALLOW_HIGHSPEED_DRIVE = 0x20;




    /**
     * Converts PARM[0] with MathUtil.getUInt8 before any masking, so the bit tests work on an int.
     * The other three helpers do the same for PARM[1] to PARM[3].
     */
    private static int getByte0() {
        return MathUtil.getUInt8(currentFrame.PARM[0]);
    }

    private static int getByte1() {
        return MathUtil.getUInt8(currentFrame.PARM[1]);
    }

    private static int getByte2() {
        return MathUtil.getUInt8(currentFrame.PARM[2]);
    }

    private static int getByte3() {
        return MathUtil.getUInt8(currentFrame.PARM[3]);
    }

    /**
     * Delegates to the inherited two-argument overload, passing this class's command code.
     */
    public static boolean isTargetFrame(FrameV2Body frame) {
        return isTargetFrame(frame, CMD.getCmdCode());
    }

    public static boolean isTurnOn(){
        // Example: a byte 0 of 0x05 sets bits 0x01 and 0x04, so isTurnOn and isHighSpeedMode are
        // true while isBrakeUnlocked is false.
        return MathUtil.isBitValOf1(getByte0(),FLAG_BYTE0_INFO_TURNON_STATE);
    }

    /**
     * Inverted test: returns true only when bit 0x20 of byte 0 is clear. Example: a byte 0 of 0x21
     * returns false, and 0x01 returns true.
     */
    public static boolean isSwingArmNotCalibed(){
        return !MathUtil.isBitValOf1(getByte0(),FLAG_BYTE0_INFO_SWING_ARM_CALIBED);
    }

    /**
     * Bit 0x02 of byte 0. Like the other getters it is independent of the remaining bits, so any
     * mix of flags can be true at once.
     */
    public static boolean isBrakeUnlocked(){
        return MathUtil.isBitValOf1(getByte0(),FLAG_BYTE0_INFO_BRAKE_UNLOCKED_STATE);
    }

    public static boolean isHighSpeedMode(){
        return MathUtil.isBitValOf1(getByte0(),FLAG_BYTE0_INFO_HIGH_SPEED_MODE_STATE);
    }

    public static boolean isLedOpened(){
        return MathUtil.isBitValOf1(getByte0(),FLAG_BYTE0_INFO_LED_OPENED_STATE);
    }

    public static boolean isJoyStickBrokenLine(){
        return MathUtil.isBitValOf1(getByte0(),FLAG_BYTE0_INFO_JOYSTICK_BROKEN_LINE_STATE);
    }

    /**
     * Byte-0 drive permission bits, 0x40 and 0x80. The byte-3 pair is read separately by the
     * isBbrChildrenForeverAllow* methods.
     */
    public static boolean isBbrChildrenAllowDrive(){
        return MathUtil.isBitValOf1(getByte0(),FLAG_BYTE0_INFO_BBR_CHILDREN_ALLOW_DRIVE);
    }

    public static boolean isBbrChildrenAllowHighspeedDrive(){
        return MathUtil.isBitValOf1(getByte0(),FLAG_BYTE0_INFO_BBR_CHILDREN_ALLOW_HIGHSPEED_DRIVE);
    }

    /**
     * Byte-1 checks start here, and each one rereads PARM[1] through getByte1.
     */
    public static boolean isDeviceLocked(){
        return MathUtil.isBitValOf1(getByte1(),FLAG_BYTE1_INFO_DEVICE_LOCKED_STATE);
    }

    public static boolean isRemoteCtrling(){
        return MathUtil.isBitValOf1(getByte1(),FLAG_BYTE1_INFO_REMOTE_CTRLING_STATE);
    }

    public static boolean isAudioPromptOpened(){
        return MathUtil.isBitValOf1(getByte1(),FLAG_BYTE1_INFO_AUDIO_PROMPT_OPENED_STATE);
    }

    public static boolean isAudioAlarmOpened(){
        return MathUtil.isBitValOf1(getByte1(),FLAG_BYTE1_INFO_AUDIO_ALARM_OPENED_STATE);
    }

    public static boolean isDebugMode(){
        return MathUtil.isBitValOf1(getByte1(),FLAG_BYTE1_INFO_DEBUG_MODE);
    }

    public static boolean isAdjustingMode(){
        return MathUtil.isBitValOf1(getByte1(),FLAG_BYTE1_INFO_ADJUSTING_MODE);
    }

    /**
     * Bit 0x40 of byte 1. Example: a byte 1 of 0x41 makes isDownhillMode and isRemoteCtrling true.
     */
    public static boolean isDownhillMode(){
        return MathUtil.isBitValOf1(getByte1(),FLAG_BYTE1_INFO_DOWNHILL_MODE);
    }

    public static boolean isSpeedLimited(){
        return MathUtil.isBitValOf1(getByte1(),FLAG_BYTE1_INFO_SPEED_LIMITED_STATE);
    }

    public static boolean isCruiseOpened(){
        return MathUtil.isBitValOf1(getByte1(),FLAG_BYTE0_INFO_CRUISE_OPENED_STATE);
    }
    /**
     * Byte-2 timeout checks. Example: a byte 2 of 0x06 makes both drive timeout checks true and
     * the master check false.
     */
    public static boolean isMasterCANCommunicationTimeOut(){
        return MathUtil.isBitValOf1(getByte2(),FLAG_BYTE2_INFO_MASTER_CAN_COMMUNICATION_TIME_OUT);
    }

    public static boolean isDrive1CANCommunicationTimeOut(){
        return MathUtil.isBitValOf1(getByte2(),FLAG_BYTE2_INFO_DRIVE1_CAN_COMMUNICATION_TIME_OUT);
    }

    public static boolean isDrive2CANCommunicationTimeOut(){
        return MathUtil.isBitValOf1(getByte2(),FLAG_BYTE2_INFO_DRIVE2_CAN_COMMUNICATION_TIME_OUT);
    }

    public static boolean isSwingCountingCommunicationTimeOut(){
        return MathUtil.isBitValOf1(getByte2(),FLAG_BYTE2_INFO_SWING_COUNTING_COMMUNICATION_TIME_OUT);
    }

    public static boolean isFollowCommunicationTimeOut(){
        return MathUtil.isBitValOf1(getByte2(),FLAG_BYTE2_INFO_FOLLOW_COMMUNICATION_TIME_OUT);
    }

    public static boolean isMagneticCommunicationTimeOut(){
        return MathUtil.isBitValOf1(getByte2(),FLAG_BYTE2_INFO_MAGNETIC_COMMUNICATION_TIME_OUT);
    }

    public static boolean isDropCommunicationTimeOut(){
        return MathUtil.isBitValOf1(getByte2(),FLAG_BYTE2_INFO_DROP_COMMUNICATION_TIME_OUT);
    }

    /**
     * Bit 0x80 of byte 2, the only flag in that byte that is not a timeout.
     */
    public static boolean isBleLocked(){
        return MathUtil.isBitValOf1(getByte2(),FLAG_BYTE2_INFO_BLE_LOCK_FLAG);
    }

    /**
     * Byte-3 checks start here, and each one rereads PARM[3] through getByte3.
     */
    public static boolean isFollowOpened(){
        return MathUtil.isBitValOf1(getByte3(),FLAG_BYTE3_INFO_FOLLOW_OPENED_STATE);
    }

    public static boolean isMsNavigationOpened(){
        return MathUtil.isBitValOf1(getByte3(),FLAG_BYTE3_INFO_MS_NAVIGATION_OPENED_STATE);
    }

    public static boolean isDropOpened(){
        return MathUtil.isBitValOf1(getByte3(),FLAG_BYTE3_INFO_DROP_OPENED_STATE);
    }

    public static boolean isWheelChairEnhanceMode(){
        return MathUtil.isBitValOf1(getByte3(),FLAG_BYTE3_INFO_WHEELCHAIR_MOTION_MODE);
    }

    /**
     * Example: a byte 3 of 0x30 makes both forever-allow checks true. The byte-0
     * isBbrChildrenAllow* results still depend only on PARM[0].
     */
    public static boolean isBbrChildrenForeverAllowDrive(){
        return MathUtil.isBitValOf1(getByte3(),FLAG_BYTE3_INFO_BBR_CHILDREN_FOREVER_ALLOW_DRIVE);
    }

    public static boolean isBbrChildrenForeverAllowHighspeedDrive(){
        return MathUtil.isBitValOf1(getByte3(),FLAG_BYTE3_INFO_BBR_CHILDREN_FOREVER_ALLOW_HIGHSPEED_DRIVE);
    }


}
