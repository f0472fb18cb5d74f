/*
 * Channel from the model to the presenter: one call when battery info arrives and one for the
 * result of a battery-type selection.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.batteryselection;

import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;

interface BatterySelectionModelCallback {
    void callbackBatteryInfoUpdated(BatteryInfo battery);

    void callbackSelectBatteryUpdated(boolean success);
}
