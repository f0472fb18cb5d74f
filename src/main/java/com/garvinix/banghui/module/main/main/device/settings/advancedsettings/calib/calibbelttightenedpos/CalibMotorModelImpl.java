/*
 * Bridges the shared sport device to the calibration callback. Subscribing registers one listener
 * on the SportDevice singleton, and that listener passes each handled event, arguments unchanged,
 * to the CalibMotorModelCallback given at construction. Unsubscribing removes that same listener.
 * The class keeps no state beyond the callback and the listener.
 */
package com.garvinix.banghui.module.main.main.device.settings.advancedsettings.calib.calibbelttightenedpos;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class CalibMotorModelImpl extends BaseModel implements CalibMotorModel {
    //回调接口
    private CalibMotorModelCallback mCalibMotorModelCallback;
    /**
     * Holds the registered listener so that unsubscribeModelProvider can remove that exact
     * instance. Each subscribe replaces this reference, so subscribe and unsubscribe calls need to
     * be paired one to one.
     */
    private IDeviceListener deviceListener;

    public CalibMotorModelImpl(CalibMotorModelCallback mCalibMotorModelCallback) {
        this.mCalibMotorModelCallback = mCalibMotorModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {

            // This override has an empty body, so remote switch tips are not passed on to the
            // callback.
            @Override
            public void onRemoteOpenSwitchTip(int onOff, int allowState, int physicalSate, int payMode) {

            }

            @Override
            public void onFakeFootplateMotorCalibParamUpdated(int fpTopSpeed, int fpAccSpeed, int fpDecSpeed) {
                mCalibMotorModelCallback.callbackFootPedalParmUpdated(fpTopSpeed,fpAccSpeed,fpDecSpeed);
            }

            @Override
            public void onInfoUpdated(DeviceInfo info) {
                mCalibMotorModelCallback.callbackInfoUpdated(info);
            }

            // Zero-position calibration results are forwarded as callbackCalibMotorUpdated. Fake
            // footplate calibration results go out as callbackCalibFakeFootplate below.
            @Override
            public void onMotorCalibZeroPosition(AbsMotor motor, boolean on) {
                mCalibMotorModelCallback.callbackCalibMotorUpdated(motor,on);
            }

            @Override
            public void onMotorInfoUpdated(AbsMotor motor, MotorInfo motorInfo) {
                mCalibMotorModelCallback.callbackMotorInfoUpdated(motor,motorInfo);
            }

            @Override
            public void onMotorParmUpdated(AbsMotor motor, MotorParm motorParm) {
                mCalibMotorModelCallback.callbackMotorParmUpdated(motor,motorParm);
            }

            @Override
            public void onSensorCalibFakeFootplate(AbsSensor sensor, boolean on) {
                mCalibMotorModelCallback.callbackCalibFakeFootplate(sensor,on);
            }

            @Override
            public void onSensorQueryFootPressureSensorData(AbsSensor sensor, boolean on, double[] pressure) {
                // The pressure array is handed on as the same reference that the device listener
                // received.
                mCalibMotorModelCallback.callbackFootPressUpdated(sensor, on, pressure);
            }
        });
    }

    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }



}
