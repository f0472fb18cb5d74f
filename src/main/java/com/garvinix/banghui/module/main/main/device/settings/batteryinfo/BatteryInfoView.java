/*
 * Lets the presenter push battery info to the screen for display.
 */
package com.garvinix.banghui.module.main.main.device.settings.batteryinfo;

import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;

public interface BatteryInfoView {

    void updateInfo(BatteryInfo info);
}
