/*
 * Screen updates the presenter calls: the current battery info and the outcome of a type
 * selection.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.batteryselection;

import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;

interface BatterySelectionView {
    void updateBatteryInfo(BatteryInfo battery);

    void updateSelectBattery(boolean success);
}
