/*
 * Declares four callbacks that deliver a general device info update, a Norlha device info update,
 * a battery level, and the Bluetooth device that disconnected.
 */
package com.garvinix.banghui.module.main.main.device.monitor.norlha;

import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.NorlhaDeviceInfo;

interface MonitorNorlhaFgModelCallback
{
    public void callbackInfoUpdated(DeviceInfo deviceInfo);
    public void callbackNorlhaInfoUpdated(NorlhaDeviceInfo norlhaDeviceInfo);
    public void callbackBatteryInfoUpdated(int batLevel);
    public void callbackBleDisconn(BleDevice bleDevice);
}
