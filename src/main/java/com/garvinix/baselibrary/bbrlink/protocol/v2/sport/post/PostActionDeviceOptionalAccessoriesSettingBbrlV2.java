/*
 * Builds a single 32-bit accessory mask from a list of flags and sends it as the
 * optional-accessories setting from the HEAD node. Each FLAG constant is one distinct bit, from
 * bit 0 to bit 22, so flags can be combined with OR without overlapping and any combination fits
 * in the 32-bit value. The caller passes the flags it wants set; every flag left out goes out as a
 * 0 bit.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

import java.util.List;

public class PostActionDeviceOptionalAccessoriesSettingBbrlV2 extends BasePostBbrlV2
{
    public static final Cmds CMD = Cmds.CMD_APPLICATION_DEVICE_OPTIONAL_ACCESSORIES_SETTING;

    // 摆臂电机
    public final static int FLAG_ACCESSORY_SWING_ARM_MOTOR = 1 << 0;
    // 姿态陀螺仪
    public final static int FLAG_ACCESSORY_MPU = 1 << 1;
    // 全彩RGB可编程LED灯效
    public final static int FLAG_ACCESSORY_COLORFUL_LED = 1 << 2;

    // 座带一键升降
    public final static int FLAG_ACCESSORY_SEAT_ONE_KEY_LIFTING = 1 << 3;

    // 腰带一键升降
    public final static int FLAG_ACCESSORY_BELT_ONE_KEY_LIFTING = 1 << 4;

    // 高级SOS功能
    public final static int FLAG_ACCESSORY_ADVANCED_SOS = 1 << 5;

    // 上装电机
    public final static int FLAG_ACCESSORY_UPPER_MODULE_MOTOR = 1 << 6;

    // 踏板电机
    public final static int FLAG_ACCESSORY_FOOTPLATE_MOTOR = 1 << 7;

    // 踏板压力开关传感器
    public final static int FLAG_ACCESSORY_FOOTPLATE_PRESSURE_SWITCH_SENSOR = 1 << 8;

    // 摆臂深蹲计数传感器
    public final static int FLAG_ACCESSORY_SWING_ARM_SQUAT_COUNT = 1 << 9;

    // 下坡模式
    public final static int FLAG_ACCESSORY_DOWNHILL_MODE = 1 << 10;

    // 巡航模式
    public final static int FLAG_ACCESSORY_CRUISE_MODE = 1 << 11;

    // 跟随模式
    public final static int FLAG_ACCESSORY_FOLLOW_MODE = 1 << 12;

    // 导航模式
    public final static int FLAG_ACCESSORY_MS_NAVIGATION_MODE = 1 << 13;

    public final static int FLAG_ACCESSORY_DROP_MODE = 1 << 14;

    // GPRS模式
    public final static int FLAG_ACCESSORY_GPRS_MODE = 1 << 15;

    // 自动折叠模式
    public final static int FLAG_ACCESSORY_AUTO_FOLD_MODE = 1 << 16;

    // 自动折叠保护
    public final static int FLAG_ACCESSORY_AUTO_FOLD_PROTECTION = 1 << 17;

    // 超声波传感器
    public final static int FLAG_ACCESSORY_ULTRASONIC_SENSOR = 1 << 18;

    // 激光传感器
    public final static int FLAG_ACCESSORY_LASER_SENSOR = 1 << 19;

    // 靠垫压力传感器
    public final static int FLAG_ACCESSORY_CUSHION_PRESSURE_SENSOR = 1 << 20;

    // GPS模式
    public final static int FLAG_ACCESSORY_GPS_MODE = 1 << 21;

    // 黄金模式
    public final static int FLAG_ACCESSORY_GOLDEN_MODE = 1 << 22;

    /**
     * The list is expected to hold FLAG constants; any other int is OR-ed in as given, setting
     * whatever bits it has.
     */
    public static void sendOut(List<Integer> configs)
    {
        NodeAdd src = NodeAdd.HEAD;
        Cmds cmd = CMD;

        // OR-ing makes duplicates harmless and order irrelevant; an empty list sends 0, and a null
        // element throws while unboxing. For example FLAG_ACCESSORY_MPU (2) and
        // FLAG_ACCESSORY_GPS_MODE (0x200000) give 0x200002.
        int settings = 0;
        for (Integer config : configs)
        {
            settings = settings | config;
        }

        // The mask is converted to four bytes by MathUtil, and those four bytes form the whole
        // payload.
        byte[] bytes = MathUtil.getBytesOfUInt32(settings);
        byte[] P = copyBytes(bytes);

        sendFrames(src.getAddress(), cmd, P);
    }
}
