/*
 * Receives the events that MonitorSportFgModelImpl forwards: one BLE disconnect event, then the
 * sport device listener events. Each one arrives unchanged, with the argument the source supplied.
 */
package com.garvinix.banghui.module.main.main.device.monitor.v2;

import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.led.entity.LedInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceOptionalAccessoriesInfo;

interface MonitorSportFgModelCallback {
    void callbackBleDisconn(BleDevice bleDevice);

    //
    // From SportDevice
    //
    void callbackInfoUpdated(DeviceInfo deviceInfo);

    void callbackQueryDeviceOptionalAccessoriesUpdated(DeviceOptionalAccessoriesInfo deviceOptionalAccessoriesInfo);

    void callbackBatteryInfoUpdated(BatteryInfo batteryInfo);

    void callbackIDQueryUniqueId(String deviceUniqueId);

    void callbackLedInfoUpdated(LedInfo ledInfo);

    void callbackHubMotorInfo(HubMotorInfo hubMotorInfo);

    void callbackHubMotorParm(HubMotorParm hubMotorParm);

    /**
     * The error code is passed on as the raw int from the device listener.
     */
    void callbackQueryErrorCodeWheelChair(int errorCodeWheelChair);

    /**
     * The three auto-fold methods carry the success flag of the request-control, release-control
     * and run operations, in that order.
     */
    void callbackAutoFoldMotorRequestCtrl(boolean isSuccessful);

    void callbackAutoFoldMotorReleaseCtrl(boolean isSuccessful);

    void callbackAutoFoldMotorCtrl(boolean isSuccessful);

    /**
     * Both network events deliver a success flag rather than error details.
     */
    void callbackNetworkDeleteConnection(boolean isSuccessful);

    void callbackNetworkGlobalException(boolean isSuccessful);

}
