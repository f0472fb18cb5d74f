/*
 * Callbacks the presenter uses to push power state, Norlha device info and battery level.
 */
package com.garvinix.banghui.module.main.main.device.monitor.norlha;

import com.garvinix.baselibrary.bbrdevice.sport.entity.NorlhaDeviceInfo;

interface MonitorNorlhaView {


    void updateTurnOn(boolean turnStatus);

    void updateDeviceInfo(NorlhaDeviceInfo deviceInfo);

    void updateBatteryInfo(int batteryLevel);
}
