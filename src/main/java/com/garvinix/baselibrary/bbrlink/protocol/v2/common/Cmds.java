/*
 * Lists the link protocol's commands, each with two command codes and a flag for whether a sent
 * command is handed to the resend handler. getCmdCode picks a code at call time from the protocol
 * version ProtocolVersionHelper reports: the second code only above V2S1, the first for V2, NORLHA
 * and every other case. sendFrames takes a constant, so both the code written into the frames and
 * the resend registration come from it. Several constants carry equal codes, so a code read from a
 * frame does not by itself identify one constant.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.common;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;

/**
 * 常用命令字设置
 */
public enum Cmds {
    CMD_NET_SETUP_CONNECTION(0x00, 0x00, true),
    CMD_NET_DELETE_CONNECTION(0x01, 0x01, true),
    CMD_NET_TURN_ON_OR_OFF(0x02, 0x02, true),
    CMD_NET_HEARTBEAT(0x03, 0x03, false),
    CMD_VER_QUERY_VERSION(0x04, 0x04, true),
    /**
     * The two codes differ: V2 sends 0x0C and above V2S1 sends 0x0B, while CMD_TIME_SET_RTC_TIME
     * has them the other way round.
     */
    CMD_VER_ROLLBACK_VERSION(0x0C, 0x0B, true),
    CMD_ID_SET_UNIQUE_ID(0x05, 0x05, false),
    CMD_ID_QUERY_UNIQUE_ID(0x0D, 0x0D, false),
    CMD_CTRL_REQUEST_CTRL(0x06, 0x06, true),
    CMD_CTRL_RELEASE_CTRL(0x07, 0x07, true),
    CMD_UPDATE_REQUEST(0x08, 0x08, true),
    CMD_UPDATE_SEND_PACKAGE_DATA(0x09, 0x09, false),
    CMD_UPDATE_CHECK_FILE_MD5(0x0A, 0x0A, true),
    CMD_TIME_SET_RTC_TIME(0x0B, 0x0C, true),
    CMD_APPLICATION_CTRL_MOTOR_A(0x20, 0x2B, true),
    CMD_APPLICATION_CTRL_MOTOR_B(0x30, 0x2C, true),
    CMD_APPLICATION_CALIB_MOTOR_A(0x21, 0x70, true),
    CMD_APPLICATION_CALIB_MOTOR_B(0x31, 0x71, true),
    CMD_APPLICATION_SET_PARAM_MOTOR_A(0x22, 0x65, true),
    CMD_APPLICATION_SET_PARAM_MOTOR_B(0x32, 0x66, true),
    CMD_APPLICATION_QUERY_PARAM_MOTOR_A(0x23, 0xA5, true),
    CMD_APPLICATION_QUERY_PARAM_MOTOR_B(0x33, 0xA6, true),
    CMD_APPLICATION_QUERY_INFO_MOTOR_A(0x24, 0xB5, true),
    CMD_APPLICATION_QUERY_INFO_MOTOR_B(0x34, 0xB6, true),
    //小坐位相关
    CMD_APPLICATION_CALIB_FAKE_FOOTPLATE_MOTOR(0x77, 0x77, true),
    CMD_APPLICATION_QUERY_CALIB_PARAM_FAKE_FOOTPLATE_MOTOR(0xC4, 0XC4, true),

    CMD_APPLICATION_CTRL_HUB_MOTOR(0x40, 0x28, false),
    CMD_APPLICATION_SPEED_MODE_HUB_MOTOR(0x41, 0x29, true),
    /**
     * Shares first code 0x41 with CMD_APPLICATION_SPEED_MODE_HUB_MOTOR, so both send the same byte
     * on V2; above V2S1 they differ (0x41 and 0x29).
     */
    CMD_APPLICATION_RESET_FACTORY_MODE(0x41, 0x41, false),
    CMD_APPLICATION_UNLOCK_HUB_MOTOR(0x42, 0x2A, false),
    CMD_APPLICATION_SET_PARAM_HUB_MOTOR(0x43, 0x64, true),
    CMD_APPLICATION_QUERY_PARAM_HUB_MOTOR(0x44, 0xA4, true),
    CMD_APPLICATION_QUERY_INFO_HUB_MOTOR(0x45, 0xB4, true),
    CMD_APPLICATION_SWITCH_LED(0x50, 0x30, true),
    CMD_APPLICATION_CONFIG_LED(0x51, 0x69, false),
    CMD_APPLICATION_QUERY_STATE_LED(0x52, 0xB9, true),
    CMD_APPLICATION_CALIB_MPU(0x53, 0x74, true),
    CMD_APPLICATION_QUERY_INFO_MPU(0x54, 0xBA, true),
    CMD_APPLICATION_CTRL_MPU_PROTECT_GEAR(0x73, 0x73, true),
    CMD_APPLICATION_CTRL_MPU_GEAR_DOWN(0x74, 0x74, true),

    CMD_APPLICATION_SWITCH_CRUISE(0x67, 0x67, true),
    CMD_APPLICATION_SWITCH_GOLDEN(0x68, 0x60, true),
    CMD_APPLICATION_SWITCH_GOLDEN_NEXT(0x69, 0x80, true),

    CMD_APPLICATION_SELECT_BATTERY(0x55, 0x61, true),
    CMD_APPLICATION_QUERY_INFO_BATTERY(0x56, 0xB1, true),
    CMD_APPLICATION_REMOTE_OPEN_SIWTHC_TIME(0x37, 0x37, false),
    CMD_APPLICATION_REPORT_FAULT(0x3C, 0x3C, false),
    CMD_APPLICATION_CTRL_AUDIO(0x57, 0x6A, true),
    CMD_APPLICATION_CTRL_STANDBY_TIME(0x59, 0x6C, true),
    /**
     * Same first code 0x57 as CMD_APPLICATION_CTRL_AUDIO, differing only above V2S1 (0x6B against
     * 0x6A).
     */
    CMD_APPLICATION_CTRL_LANGUAGE(0x57, 0x6B, true),
    CMD_APPLICATION_QUERY_STATE_AUDIO(0x58, 0xA2, true),
    CMD_APPLICATION_QUERY_STATE_LANGUAGE(0x62, 0xAB, true),
    /**
     * Shares first code 0x59 with CMD_APPLICATION_CTRL_STANDBY_TIME and
     * CMD_APPLICATION_REHAB_TRAIN; their second codes are 0xA7, 0x6C and 0x20.
     */
    CMD_APPLICATION_QUERY_STANDBY_TIME(0x59, 0xA7, true),
    CMD_APPLICATION_CTRL_LONG_TIME_SIT(0x68, 0x68, true),
    CMD_APPLICATION_QUERY_LONG_TIME_SIT(0xA3, 0xA3, true),
    //训练模式切换
    CMD_APPLICATION_REHAB_TRAIN(0x59, 0X20, true),
    CMD_APPLICATION_SQUAT_TRAIN_COUNT(0x5A, 0xBE, false),
    CMD_APPLICATION_CALIB_SWING(0x5B, 0x75, true),
    CMD_APPLICATION_DEVICE_OPTIONAL_ACCESSORIES_SETTING(0x80, 0x60, true),
    CMD_APPLICATION_QUERY_INFO_DEVICE(0x81, 0xB0, true),
    CMD_APPLICATION_QUERY_SWITCH_INFO(0x3A, 0x3A, true),
    CMD_APPLICATION_QUERY_BATTERY_INFO(0x3B, 0x3B, true),
    CMD_APPLICATION_QUERY_DEVICE_OPTIONAL_ACCESSORIES(0x83, 0xA0, true),
    CMD_APPLICATION_QUERY_DRIVE_MODE_ONE_INFO(0x8A, 0x8A, false),
    CMD_APPLICATION_QUERY_DRIVE_MODE_TWO_INFO(0x8C, 0x8C, false),
    CMD_APPLICATION_QUERY_DRIVE_MODE_THREE_INFO(0x8D, 0x8D, false),
    CMD_APPLICATION_QUERY_DRIVE_MODE_FOUR_INFO(0x8E, 0x8E, false),
    CMD_APPLICATION_QUERY_DRIVE_MODE_FIVE_INFO(0x8F, 0x8F, false),
    //SIM卡
    CMD_APPLICATION_QUERY_SIM_ICCID(0x82, 0xB2, true),
    //擦除外置Flash扇区
    CMD_APPLICATION_ERASE_EXTERNAL_FLASH(0x84, 0x31, true),
    //打开/关闭压力传感器数据实时上传命令
    CMD_APPLICATION_SWITCH_SENSOR_DATA_TRANSFER(0x2D, 0x2D, true),
    //查询脚压传感器数据
    CMD_APPLICATION_QUERY_FOOT_PRESSURE_SENSOR_DATA(0xBF, 0xBF, true),
    //查询摆臂传感器数据
    CMD_APPLICATION_QUERY_SWING_ARM_SENSOR_DATA(0xC0, 0xC0, true),
    //踩踏校准
    CMD_APPLICATION_CALIB_FOOT_PRESSURE_ZERO_POS(0x78, 0x78, true),
    //查询SIM卡IMEI
    CMD_APPLICATION_QUERY_SIM_IMEI(0x82, 0xB2, true),
    //查询后驱电机代码
    CMD_APPLICATION_QUERY_WHEELCHAIR_ERROR_CODE(0xC1, 0xC1, true),
    //自动头控电机命令
    CMD_APPLICATION_CTRL_AUTOFOLD_MOTOR(0x32, 0x32, true),
    //车体软锁时启动计时
    CMD_APPLICATION_CTRL_BLE_LOCK(0x79, 0x79, true),
    //儿童驱动控制
    CMD_APPLICATION_BBR_CHILDREN_DRIVE_CONTROL(0x33, 0x33, true),
    //查询保留字段信息
    CMD_APPLICATION_BBR_VERSION_COUNTRY(0xC2, 0xC2, false),
    //查询保留字段信息
    CMD_APPLICATION_BBR_E_VERSION_COUNTRY(0x01, 0xC2, false),
    //预留返回命令
    CMD_APPLICATION_QUERY_PARAM_OTHER_DRIVE_CMD1(0xCB, 0xCB, false),
    /**
     * These entries use one value for both codes, so getCmdCode returns the same number under any
     * protocol version.
     */
    CMD_APPLICATION_QUERY_PARAM_OTHER_DRIVE_CMD2(0xCE, 0xCE, false),
    CMD_APPLICATION_QUERY_PARAM_OTHER_DRIVE_CMD3(0xCF, 0xCF, false),
    CMD_APPLICATION_QUERY_PARAM_OTHER_DRIVE_CMD4(0xD0, 0xD0, false),
    CMD_APPLICATION_QUERY_PARAM_OTHER_DRIVE_CMD5(0xD1, 0xD1, false),
    // 系统级
    CMD_COMM_GLOBAL_EXCEPTION(0xFF, 0xFF, false),
    //NORLHA命令
    CMD_NORLHA_CTRL_HUB_MOTOR(0x00, 0x00, false),
    /**
     * A code of -1 can never equal the masked 0 to 255 value isTargetFrame compares, so these
     * constants never match a received frame.
     */
    CMD_NORLHA_SET_CONNECTION(-1, -1, false),
    CMD_NORLHA_SET_ACTION(-1, -1, false);

    /**
     * Returned for V2, NORLHA and any protocol not reported as above V2S1.
     */
    private int cmdCodeV2;
    /**
     * Returned only when the helper reports above V2S1 and not V2.
     */
    private int cmdCodeAboveV2S1;
    /**
     * When true, sendFrames registers the task with the resend handler after starting it.
     */
    private boolean needResend;

    /**
     * The second argument, cmdS6, is stored as the above-V2S1 code.
     */
    Cmds(int cmdV2, int cmdS6, boolean needResend) {
        cmdCodeV2 = cmdV2;
        cmdCodeAboveV2S1 = cmdS6;
        this.needResend = needResend;
    }

    public int getCmdCode() {
        // Check order matters: a V2 report wins even if the above-V2S1 check would also pass, and
        // the NORLHA and fallback branches return the V2 code too. Example:
        // CMD_APPLICATION_QUERY_INFO_MOTOR_A gives 0x24 under V2 and 0xB5 above V2S1.
        if (ProtocolVersionHelper.getInstance().isV2Protocol()) {
            return cmdCodeV2;
        }
        if (ProtocolVersionHelper.getInstance().isAboveV2S1Protocol()) {
            return cmdCodeAboveV2S1;
        }
        if (ProtocolVersionHelper.getInstance().isNorlhaProtocol()) {
            return cmdCodeV2;
        }
        return cmdCodeV2;
    }

    public boolean isNeedResend() {
        return needResend;
    }
}
