/*
 * Actions the battery selection screen asks for: a query and a type selection.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.batteryselection;

interface BatterySelectionPresenter {
    void handleQueryBatterySelection();

    void handleSelectBattery(int type);
}
