package com.garvinix.banghui.module.main.main.device.settings.hubmotorparm.config;

/**
 * Converts between the gear a seek bar shows and the value a hub motor parameter holds on the
 * device. The first argument names the parameter: 1000 max speed, 1001 turn speed, 1002
 * acceleration, 1003 deceleration, 1004 and 1005 direct compensation, 1007 speed gear. Every
 * parameter is a percentage of its range on the device (one byte), and one gear is a tenth of it:
 * gear 3 is 30, gear 4 is 40.
 */
public class DriveParamAnalyzer {

    /**
     * Percent of the parameter's range per gear.
     */
    private static final int PERCENT_PER_GEAR = 10;

    private DriveParamAnalyzer() {
    }

    /**
     * The device value of gear for the given parameter.
     */
    public static int gearToValue(int param, int gear) {
        return gear * PERCENT_PER_GEAR;
    }

    /**
     * The gear nearest to the device value of the given parameter.
     */
    public static int valueToGear(int param, int value) {
        return Math.round((float) value / PERCENT_PER_GEAR);
    }
}
