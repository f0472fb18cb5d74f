/*
 * Events the model forwards upward: motor control requests and results, swing-arm angle readings,
 * device info updates and BLE disconnection.
 */
package com.garvinix.banghui.module.main.main.passivesquat;

import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;

interface PassiveSquatModelCallback {
    void callbackMotorRequestCtrl(AbsMotor motor, boolean isGranted);

    void callbackMotorCtrl(AbsMotor motor, boolean isSuccess);

    void callbackSwingArmSensorData(int angle);

    void callbackInfoUpdated(DeviceInfo deviceInfo);

    void callbackBleDisconn(BleDevice bleDevice);
}
