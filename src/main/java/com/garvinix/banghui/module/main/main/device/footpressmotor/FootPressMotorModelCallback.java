/*
 * Lists the events the model sends upward, one method per device, sensor, Bluetooth or system
 * event, each taking the data its source delivered. FootPressMotorModelImpl calls every method
 * except callbackRemoteOpenSwitchTip.
 */
package com.garvinix.banghui.module.main.main.device.footpressmotor;

import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;

interface FootPressMotorModelCallback {
    void callbackMotorRequestCtrl(AbsMotor target, boolean isCtrlSuc);

    void callbackMotorCtrl(AbsMotor target, boolean isCtrlSuc);

    void callbackMotorReleaseCtrl(AbsMotor target, boolean isCtrlSuc);

    void callbackMotorInfoUpdated(AbsMotor target, MotorInfo info);

    void callbackInfoUpdated(DeviceInfo info);

    void callbackBatteryInfoUpdated(BatteryInfo info);

    void callbackMotorParmUpdated(AbsMotor target, MotorParm parm);

    void callbackCalibFootPressure(AbsSensor target, boolean isCalibSuc);

    /**
     * The success flag and the percentages array arrive as the device listener received them.
     */
    void callbackFootPressUpdated(AbsSensor target, boolean isQueryFootPressSuc, double[] footPressPercentages);

    /**
     * FootPressMotorModelImpl fills the second argument with the offset position from the device
     * listener, not the lowest one.
     */
    void callbackFakeFootplateMotorCalibParamUpdated(int highestPos, int offsetPos);

    void callbackRemoteOpenSwitchTip(int displayStatus, int footPadStatus, int gestureStatus, int shortcutStatus);

    void callbackSysEvent(String eventName);

    void callbackBleDisconn(BleDevice disconnDev);
}
