/*
 * Actions the battery screen asks of its presenter: query and teardown.
 */
package com.garvinix.banghui.module.main.main.device.settings.batteryinfo;

public interface  BatteryInfoPresenter {

    void handleQueryInfoBattery();

    void handleDestroyTasks();

}
