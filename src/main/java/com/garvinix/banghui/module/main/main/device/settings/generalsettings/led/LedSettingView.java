/*
 * Updates the LED presenter pushes to the screen: device info, LED state, and whether a switch
 * request is still being waited on.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.led;

import com.garvinix.baselibrary.bbrdevice.sport.component.led.entity.LedInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;

interface LedSettingView {

    void updateInfoUpdated(DeviceInfo mDeviceInfo);

    void updateQueryStateLedUpdated(LedInfo ledInfo);

    void updateWaitingForSwitchLedFinished(boolean isFinished);
}
