/*
 * Decodes a hub motor status reply from the inherited currentFrame. PARM[0] is an info byte,
 * PARM[2] and PARM[3] are error bytes, and PARM[4] and PARM[5] give the speed gear and the speed
 * as plain numbers. Each flag getter reads its byte through a private helper and tests one mask
 * with MathUtil.isBitValOf1, rereading the frame on every call. isTargetFrame matches a frame by
 * this command's code.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvActionQueryInfoHubMotorBbrlV2 extends BaseRcvBbrlV2 {
    /**
     * Command code passed to the inherited isTargetFrame overload.
     */
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_INFO_HUB_MOTOR;

    /* 错误低字节 */
    public static final int FLAG_LOWBYTE_ERROR_LEFT_HUB_MOTOR_HALL_SENSOR_ERROR = 0x01;
    /**
     * Error low-byte masks, tested against PARM[2]. Bits 0x01 to 0x04 cover the left motor, 0x08
     * to 0x20 cover the same three faults on the right, and 0x40 and 0x80 are controller and
     * communication errors.
     */
    public static final int FLAG_LOWBYTE_ERROR_LEFT_HUB_MOTOR_OVERCURRENT = 0x02;
    public static final int FLAG_LOWBYTE_ERROR_LEFT_HUB_MOTOR_BRAKE_LOCK_ERROR = 0x04;
    public static final int FLAG_LOWBYTE_ERROR_RIGHT_HUB_MOTOR_HALL_SENSOR_ERROR = 0x08;
    public static final int FLAG_LOWBYTE_ERROR_RIGHT_HUB_MOTOR_OVERCURRENT = 0x10;
    public static final int FLAG_LOWBYTE_ERROR_RIGHT_HUB_MOTOR_BRAKE_LOCK_ERROR = 0x20;
    public static final int FLAG_LOWBYTE_ERROR_CONTROLLER_ERROR = 0x40;
    public static final int FLAG_LOWBYTE_ERROR_COMMUNICATION_ERROR = 0x80;
    /* 错误高字节 */
    public static final int FLAG_HIGHBYTE_ERROR_JOYSTICK_NOT_IN_CENTER_WHEN_TURNON= 0x01; //开机时，摇杆不在中位
    /**
     * Error high-byte masks, tested against PARM[3].
     */
    public static final int FLAG_HIGHBYTE_ERROR_HUB_MOTOR_BROKEN_LINE = 0x02; // 轮毂电机断线
    public static final int FLAG_HIGHBYTE_ERROR_HUB_MOTOR_VOLTAG = 0x04; // 轮毂电机电压
    public static final int FLAG_HIGHBYTE_ERROR_HUB_MOTOR_A_BROKEN_LINE = 0x08; // A轮毂电机断线
    public static final int FLAG_HIGHBYTE_ERROR_HUB_MOTOR_B_BROKEN_LINE = 0x10; // B轮毂电机断线
    public static final int FLAG_HIGHBYTE_ERROR_HUB_MOTOR_A_HIGHT_POWER = 0x20; // A轮毂电机超功率
    public static final int FLAG_HIGHBYTE_ERROR_HUB_MOTOR_B_HIGHT_POWER = 0x40; // B轮毂电机超功率
    /* 信息低字节 */
    public static final int FLAG_LOWBYTE_INFO_UNLOCKED = 0x01;
    /**
     * Info low-byte masks, tested against PARM[0]; only bits 0x01 to 0x10 are defined.
     */
    public static final int FLAG_LOWBYTE_INFO_HIGH_SPEED_MODE = 0x02;
    public static final int FLAG_LOWBYTE_INFO_JOYSTICK_DATA_VALID = 0x04;
    public static final int FLAG_LOWBYTE_INFO_BATTERY_UNDERVOLTAGE = 0x08;
    public static final int FLAG_LOWBYTE_INFO_BATTERY_IN_CHARGING = 0x10;
    /**
     * Parameter layout: info low, info high, error low, error high, then gear and speed.
     */
    private static int getInfoLowByte() {
        return MathUtil.getUInt8(currentFrame.PARM[0]);
    }
    private static int getInfoHighByte() {
        return MathUtil.getUInt8(currentFrame.PARM[1]);
    }
    /**
     * The error bytes come after both info bytes. So the error masks are tested against PARM[2]
     * and PARM[3], not against PARM[0] and PARM[1].
     */
    private static int getErrorLowByte() {
        return MathUtil.getUInt8(currentFrame.PARM[2]);
    }
    private static int getErrorHighByte() {
        return MathUtil.getUInt8(currentFrame.PARM[3]);
    }



    /**
     * Returns the converted PARM[4] value with no range check.
     */
    public static int getHubMotorSpeedGear() {
        return MathUtil.getUInt8(currentFrame.PARM[4]);
    }

    /**
     * Converts PARM[5] with getUInt8 and applies no scaling here.
     */
    public static int getHubMotorSpeed() {
        return MathUtil.getUInt8(currentFrame.PARM[5]);
    }

    public static boolean isTargetFrame(FrameV2Body frame) {
        return isTargetFrame(frame, CMD.getCmdCode());
    }

    /**
     * Example: an info byte of 0x13 sets 0x01, 0x02 and 0x10, so isUnLocked, isHighSpeedMode and
     * isBatteryInCharging are true.
     */
    public static boolean isUnLocked(){
        return MathUtil.isBitValOf1(getInfoLowByte(),FLAG_LOWBYTE_INFO_UNLOCKED);
    }
    public static boolean isHighSpeedMode(){
        return MathUtil.isBitValOf1(getInfoLowByte(),FLAG_LOWBYTE_INFO_HIGH_SPEED_MODE);
    }
    public static boolean isJoyStickDataValid(){
        return MathUtil.isBitValOf1(getInfoLowByte(),FLAG_LOWBYTE_INFO_JOYSTICK_DATA_VALID);
    }

    public static boolean isBatteryUnderVoltage(){
        return MathUtil.isBitValOf1(getInfoLowByte(),FLAG_LOWBYTE_INFO_BATTERY_UNDERVOLTAGE);
    }

    public static boolean isBatteryInCharging(){
        return MathUtil.isBitValOf1(getInfoLowByte(),FLAG_LOWBYTE_INFO_BATTERY_IN_CHARGING);
    }

    /**
     * Example: an error low byte of 0x12 sets 0x02 and 0x10, which reports overcurrent on both the
     * left and the right motor.
     */
    public static boolean isLeftHubMotorHallSensorError(){
        return MathUtil.isBitValOf1(getErrorLowByte(),FLAG_LOWBYTE_ERROR_LEFT_HUB_MOTOR_HALL_SENSOR_ERROR);
    }

    public static boolean isLeftHubMotorOvercurrent(){
        return MathUtil.isBitValOf1(getErrorLowByte(),FLAG_LOWBYTE_ERROR_LEFT_HUB_MOTOR_OVERCURRENT);
    }
    public static boolean isLeftHubMotorBrakeLockError(){
        return MathUtil.isBitValOf1(getErrorLowByte(),FLAG_LOWBYTE_ERROR_LEFT_HUB_MOTOR_BRAKE_LOCK_ERROR);
    }

    public static boolean isRightHubMotorHallSensorError(){
        return MathUtil.isBitValOf1(getErrorLowByte(),FLAG_LOWBYTE_ERROR_RIGHT_HUB_MOTOR_HALL_SENSOR_ERROR);
    }

    public static boolean isRightHubMotorOvercurrent(){
        return MathUtil.isBitValOf1(getErrorLowByte(),FLAG_LOWBYTE_ERROR_RIGHT_HUB_MOTOR_OVERCURRENT);
    }

    public static boolean isRightHubMotorBrakeLockError(){
        return MathUtil.isBitValOf1(getErrorLowByte(),FLAG_LOWBYTE_ERROR_RIGHT_HUB_MOTOR_BRAKE_LOCK_ERROR);
    }

    /**
     * Bit 0x40 of the error low byte. It is separate from the per-motor bits, so it can be set
     * while all motor checks are false.
     */
    public static boolean isControllerError(){
        return MathUtil.isBitValOf1(getErrorLowByte(),FLAG_LOWBYTE_ERROR_CONTROLLER_ERROR);
    }

    public static boolean isCommunicationError(){
        return MathUtil.isBitValOf1(getErrorLowByte(),FLAG_LOWBYTE_ERROR_COMMUNICATION_ERROR);
    }

    /**
     * High-byte checks start here, and each one rereads PARM[3] through getErrorHighByte.
     */
    public static boolean isJoyStickNotInCenterWhenTurnOn(){
        return MathUtil.isBitValOf1(getErrorHighByte(),FLAG_HIGHBYTE_ERROR_JOYSTICK_NOT_IN_CENTER_WHEN_TURNON);
    }

    public static boolean isHubMotorBrokenLine(){
        return MathUtil.isBitValOf1(getErrorHighByte(),FLAG_HIGHBYTE_ERROR_HUB_MOTOR_BROKEN_LINE);
    }

    public static boolean isHubMotorVoltag(){
        return MathUtil.isBitValOf1(getErrorHighByte(),FLAG_HIGHBYTE_ERROR_HUB_MOTOR_VOLTAG);
    }

    /**
     * The A and B checks use their own bits, 0x08 and 0x10, apart from the combined broken-line
     * bit 0x02, so a frame may set any mix of the three.
     */
    public static boolean isHubMotorABrokenLine(){
        return MathUtil.isBitValOf1(getErrorHighByte(),FLAG_HIGHBYTE_ERROR_HUB_MOTOR_A_BROKEN_LINE);
    }

    public static boolean isHubMotorBBrokenLine(){
        return MathUtil.isBitValOf1(getErrorHighByte(),FLAG_HIGHBYTE_ERROR_HUB_MOTOR_B_BROKEN_LINE);
    }

    /**
     * Example: an error high byte of 0x60 makes both the A and B high-power checks true.
     */
    public static boolean isHubMotorAHightPower(){
        return MathUtil.isBitValOf1(getErrorHighByte(),FLAG_HIGHBYTE_ERROR_HUB_MOTOR_A_HIGHT_POWER);
    }

    public static boolean isHubMotorBHightPower(){
        return MathUtil.isBitValOf1(getErrorHighByte(),FLAG_HIGHBYTE_ERROR_HUB_MOTOR_B_HIGHT_POWER);
    }

}
