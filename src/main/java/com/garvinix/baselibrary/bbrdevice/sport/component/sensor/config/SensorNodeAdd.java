/*
 * Maps each sensor kind to the one-byte node address used on the device link and to a localized
 * display name; valueOf turns a received address back into a constant.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public enum SensorNodeAdd {
    /**
     * Names are looked up through ResUtil while the enum class initializes, so string resources
     * must be reachable before first use. Both foot-pressure sensors share one label with a 0 or 1
     * suffix.
     */
    FOOT_PRESSURE0((byte) 0x30, ResUtil.getString(R.string.foot_pressure_sensor) + "0"),
    FOOT_PRESSURE1((byte) 0x31, ResUtil.getString(R.string.foot_pressure_sensor) + "1"),
    /**
     * This address is taken from NodeAdd.MASTER rather than written as a literal, so it changes
     * whenever that constant changes.
     */
    SWING_ARM_POSITION_SENSOR(NodeAdd.MASTER.getAddress(), ResUtil.getString(R.string.swing_arm_position_sensor)),
    MAGNETIC_GUIDE_SENSOR((byte) 0x32, ResUtil.getString(R.string.magnetic_guide_sensor)),
    AUTOMATIC_CHARGING_INFRARED_SENSOR((byte) 0x33, ResUtil.getString(R.string.automatic_charging_infrared_sensor)),
    AUTOMATIC_FOLLOWING_SENSOR((byte) 0x34, ResUtil.getString(R.string.automatic_following_sensor)),
    SWING_ARM_POSITION_SENSOR_AND_MPU_4K((byte) 0x3B, ResUtil.getString(R.string.swing_arm_position_sensor));

    private byte address;
    private String name;

    SensorNodeAdd(byte address, String name) {
        this.address = address;
        this.name = name;
    }

    public byte getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    /**
     * Compares the byte against each constant in declaration order and returns the first match, or
     * null for an unknown address. For example, 0x31 fails the 0x30 test and yields
     * FOOT_PRESSURE1. If two constants shared an address, the earlier one would win.
     */
    public static SensorNodeAdd valueOf(byte addr) {
        if (addr == FOOT_PRESSURE0.getAddress()) {
            return FOOT_PRESSURE0;
        } else if (addr == FOOT_PRESSURE1.getAddress()) {
            return FOOT_PRESSURE1;
        } else if (addr == SWING_ARM_POSITION_SENSOR.getAddress()) {
            return SWING_ARM_POSITION_SENSOR;
        } else if (addr == MAGNETIC_GUIDE_SENSOR.getAddress()) {
            return MAGNETIC_GUIDE_SENSOR;
        } else if (addr == AUTOMATIC_CHARGING_INFRARED_SENSOR.getAddress()) {
            return AUTOMATIC_CHARGING_INFRARED_SENSOR;
        } else if (addr == AUTOMATIC_FOLLOWING_SENSOR.getAddress()) {
            return AUTOMATIC_FOLLOWING_SENSOR;
        } else if (addr == SWING_ARM_POSITION_SENSOR_AND_MPU_4K.getAddress()) {
            return SWING_ARM_POSITION_SENSOR_AND_MPU_4K;
        } else {
            return null;
        }
    }
}
