/*
 * Byte codes for MCU types, each an upper-nibble value matching DeviceVersionHelper's 0xf0 mask.
 */
package com.garvinix.baselibrary.bbrdevice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MCUType {
    public static final byte STM32 = 0;
    public static final byte GD32 = 0x10;
    public static final byte LC = 0x30;
}
