/*
 * Lets the LED model report device info and queried LED state back to its registered callback
 * receiver.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.led;

import com.garvinix.baselibrary.bbrdevice.sport.component.led.entity.LedInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;

interface LedSettingModelCallback {

    void callbackInfoUpdated(DeviceInfo deviceInfo);

    void callbackLedInfoUpdated(LedInfo ledInfo);
}
