/*
 * Results that the model forwards from device events to its owner: device info, foot pressure
 * readings, motor info and parameters, fake footplate speed parameters, and calibration outcomes.
 * CalibMotorModelImpl calls each method from the matching device listener event.
 */
package com.garvinix.banghui.module.main.main.device.settings.advancedsettings.calib.calibbelttightenedpos;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;

/**
 * 接口功能：接收Model返回的结果
 */
interface CalibMotorModelCallback {
//    设备信息更新回调
    void callbackInfoUpdated(DeviceInfo deviceInfo);
//    传感器查询返回结果
    void callbackFootPressUpdated(AbsSensor sensor, boolean onSuccess, double[] press);

    void callbackMotorInfoUpdated(AbsMotor motor, MotorInfo motorInfo);

    void callbackMotorParmUpdated(AbsMotor motor, MotorParm motorParm);

    void callbackFootPedalParmUpdated(int fpTopSpeed, int fpAccSpeed, int fpDecSpeed);

    void callbackCalibFakeFootplate(AbsSensor sensor,boolean onSuccess);

    /**
     * Receives the motor zero-position calibration result; onSuccess is taken from the event's on
     * flag.
     */
    void callbackCalibMotorUpdated(AbsMotor motor, boolean onSuccess);

}
