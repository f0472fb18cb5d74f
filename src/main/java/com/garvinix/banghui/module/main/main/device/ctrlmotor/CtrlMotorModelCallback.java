/*
 * Declares the calls that report motor events back: the outcome of a control, release or acquire
 * request for a motor, each with a boolean; updated info for the controlled motor; battery and
 * device info updates; a BLE device disconnect; and a system event given as a string message.
 */
package com.garvinix.banghui.module.main.main.device.ctrlmotor;

import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;

interface CtrlMotorModelCallback {

    /**
     * 当前电机是否被允许控制
     */
    void callbackMotorCtrl(AbsMotor absMotor, boolean isCtrlRequested);

    /**
     * 当前被允许控制的电机的信息有更新
     */
    void callbackMotorInfoUpdated(AbsMotor absMotor, MotorInfo motorInfo);

    /**
     * 当前被允许控制的电机被取消了请求
     */
    void callbackMotorReleaseCtrl(AbsMotor absMotor, boolean isReleaseRequested);

    void callbackMotorRequestCtrl(AbsMotor absMotor, boolean isAcquireRequested);

    void callbackBatteryInfoUpdated(BatteryInfo batteryInfo);

    void callbackInfoUpdated(DeviceInfo deviceInfo);

    void callbackBleDisconn(BleDevice bleDevice);

    void callbackSysEvent(String msg);

}
