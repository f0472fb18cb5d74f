/*
 * Byte codes for the motor speed modes, high, low and five wheelchair gears, whose codes overlap.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.mode;

/**
 * desc: 电机速度
 */
public enum SpeedMode {
    HIGH((byte) 0x01),    // 高速
    LOW((byte) 0x02),     // 低速

    WHEELCHAIR_GEAR_1((byte) 0x00),     // 轮椅模式 挡位 1
    WHEELCHAIR_GEAR_2((byte) 0x01),     // 轮椅模式 挡位 2
    WHEELCHAIR_GEAR_3((byte) 0x02),     // 轮椅模式 挡位 3
    WHEELCHAIR_GEAR_4((byte) 0x03),     // 轮椅模式 挡位 4
    WHEELCHAIR_GEAR_5((byte) 0x04);     // 轮椅模式 挡位 5

    private byte mode;

    SpeedMode(byte mode) {
        this.mode = mode;
    }

    public byte getMode() {
        return mode;
    }

    public static SpeedMode valueOf(byte value) {
        for (SpeedMode tempMode : SpeedMode.values()) {
            // Matches the code minus one in declaration order, so 2 hits HIGH before
            // WHEELCHAIR_GEAR_2, 1 hits WHEELCHAIR_GEAR_1, and any unmatched code falls back to
            // gear 1.
            if (value - 1 == tempMode.getMode()) {
                return tempMode;
            }
        }
        return WHEELCHAIR_GEAR_1;
    }
}
