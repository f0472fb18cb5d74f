/*
 * Forwards device, Bluetooth-disconnect and system-event notifications to one
 * FootPressMotorModelCallback. subscribeModelProvider builds three subscribers, registers each
 * with its source and makes each pass its event to the callback; unsubscribeModelProvider removes
 * the same three objects. The subscriber fields are state shared by the two methods, so
 * subscribing must come first. A second subscribe with no unsubscribe in between replaces the
 * fields, and the earlier subscribers stay registered but can no longer be removed here.
 */
package com.garvinix.banghui.module.main.main.device.footpressmotor;

import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.blestatus.AbsBleStatusModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.sysevent.AbsSysEventModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.IBleStatusModelProviderHolder;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.sysevent.ISysEventModelProviderHolder;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class FootPressMotorModelImpl extends BaseModel implements FootPressMotorModel,
        ISysEventModelProviderHolder, IBleStatusModelProviderHolder {
    /**
     * Receives every forwarded event; set in the constructor and not reassigned in this class.
     */
    private FootPressMotorModelCallback mFootPressMotorModelCallback;

    public FootPressMotorModelImpl(
            FootPressMotorModelCallback callback
    ) {
        mFootPressMotorModelCallback = callback;
    }

    @Override
    protected void subscribeModelProvider() {
        // Nothing here switches threads, so each callback runs on whatever thread its source calls
        // the consumer on.
        sysEventModelConsumer = new AbsSysEventModelConsumer() {
            @Override
            public void consumeSysEvent(String eventName) {
                mFootPressMotorModelCallback.callbackSysEvent(eventName);
            }
        };
        // sysEventModelProvider and bleStatusModelProvider are not declared in this class; they
        // come from its supertypes.
        sysEventModelProvider.bindSysEventModelConsumer(sysEventModelConsumer);

        bleStatusModelConsumer = new AbsBleStatusModelConsumer() {
            @Override
            public void consumeBleDisconn(BleDevice disconnDev) {
                mFootPressMotorModelCallback.callbackBleDisconn(disconnDev);
            }
        };
        // Only disconnects are subscribed here, and the consumer passes the disconnected device
        // on.
        bleStatusModelProvider.bindBleDisconnModelConsumer(bleStatusModelConsumer);

        // Each override below passes its arguments, in the same order, to the callback method
        // whose name matches its own.
        deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onMotorRequestCtrl(AbsMotor target, boolean isCtrlSuc) {
                mFootPressMotorModelCallback.callbackMotorRequestCtrl(target, isCtrlSuc);
            }

            @Override
            public void onMotorCtrl(AbsMotor target, boolean isCtrlSuc) {
                mFootPressMotorModelCallback.callbackMotorCtrl(target, isCtrlSuc);
            }

            @Override
            public void onMotorReleaseCtrl(AbsMotor target, boolean isCtrlSuc) {
                mFootPressMotorModelCallback.callbackMotorReleaseCtrl(target, isCtrlSuc);
            }

            @Override
            public void onMotorInfoUpdated(AbsMotor target, MotorInfo info) {
                mFootPressMotorModelCallback.callbackMotorInfoUpdated(target, info);
            }

            @Override
            public void onInfoUpdated(DeviceInfo info) {
                mFootPressMotorModelCallback.callbackInfoUpdated(info);
            }


            @Override
            public void onBatteryInfoUpdated(BatteryInfo info) {
                mFootPressMotorModelCallback.callbackBatteryInfoUpdated(info);
            }


            @Override
            public void onMotorParmUpdated(AbsMotor target, MotorParm param) {
                mFootPressMotorModelCallback.callbackMotorParmUpdated(target, param);
            }

            @Override
            public void onSensorCalibFootPressureSensorData(AbsSensor target, boolean isCalibSuc) {
                mFootPressMotorModelCallback.callbackCalibFootPressure(target, isCalibSuc);
            }

            @Override
            public void onSensorQueryFootPressureSensorData(AbsSensor target,
                                                            boolean isQueryFootPressSuc,
                                                            double[] footPressPercentages
            ) {
                mFootPressMotorModelCallback.callbackFootPressUpdated(target, isQueryFootPressSuc, footPressPercentages);
            }



            // The body is empty, so callbackRemoteOpenSwitchTip is not reached from this class.
            @Override
            public void onRemoteOpenSwitchTip(int displayStatus, int footPadStatus, int gestureStatus, int shortcutStatus) {
            }

            @Override
            public void onFakeFootplateMotorCalibParamUpdated(int highestPosition, int offsetPosition, int lowestPosition) {
                // Passes highestPosition and offsetPosition; lowestPosition is not forwarded.
                mFootPressMotorModelCallback.callbackFakeFootplateMotorCalibParamUpdated(highestPosition, offsetPosition);
            }


        };
        // Registers on the instance returned by SportDevice.getInstance, where the listener stays
        // until unsubscribeModelProvider removes it.
        SportDevice.getInstance().addDeviceListener(deviceListener);
    }


    @Override
    protected void unsubscribeModelProvider() {
        // Hands back the objects that subscribeModelProvider registered, read from the fields, so
        // those fields must still hold them when this runs.
        sysEventModelProvider.unbindSysEventModelConsumer(sysEventModelConsumer);
        bleStatusModelProvider.unbindBleDisconnModelConsumer(bleStatusModelConsumer);
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }

    /**
     * Set in subscribeModelProvider and read in unsubscribeModelProvider; null until subscribe
     * runs.
     */
    private IDeviceListener deviceListener;
    private AbsSysEventModelConsumer sysEventModelConsumer;
    private AbsBleStatusModelConsumer bleStatusModelConsumer;
}
