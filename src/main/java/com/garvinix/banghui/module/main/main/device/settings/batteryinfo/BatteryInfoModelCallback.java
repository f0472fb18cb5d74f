/*
 * Implemented by the presenter to receive battery info updates from the model.
 */
package com.garvinix.banghui.module.main.main.device.settings.batteryinfo;

import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;

public interface BatteryInfoModelCallback {

    void callbackBatteryInfoUpdated(BatteryInfo batteryInfo);
}
