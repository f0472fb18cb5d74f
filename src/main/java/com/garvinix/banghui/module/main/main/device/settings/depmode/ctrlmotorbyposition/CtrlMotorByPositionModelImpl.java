/*
 * Passes motor events from the SportDevice singleton to a callback. While subscribed, its listener
 * forwards the results of control requests, releases and commands together with their motor.
 * Filtering by motor is left to the callback. The remote switch tip event is received and ignored.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlmotorbyposition;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class CtrlMotorByPositionModelImpl extends BaseModel implements CtrlMotorByPositionModel {
    private CtrlMotorByPositionModelCallback mCtrlMotorByPositionModelCallback;

    public CtrlMotorByPositionModelImpl(CtrlMotorByPositionModelCallback callback) {
        mCtrlMotorByPositionModelCallback = callback;
    }

    /**
     * Holds the registered instance so unsubscribe removes the same object. A second subscribe
     * without an unsubscribe overwrites it, and then only the newer listener can be removed.
     */
    private IDeviceListener deviceListener;

    @Override
    protected void subscribeModelProvider() {
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onMotorRequestCtrl(AbsMotor motor, boolean success) {
                // Events for every motor pass through here, not only the footplate motor.
                mCtrlMotorByPositionModelCallback.callbackMotorRequestCtrl(motor, success);
            }

            @Override
            public void onMotorReleaseCtrl(AbsMotor motor, boolean success) {
                mCtrlMotorByPositionModelCallback.callbackMotorReleaseCtrl(motor, success);
            }

            @Override
            public void onMotorCtrl(AbsMotor motor, boolean success) {
                mCtrlMotorByPositionModelCallback.callbackMotorCtrl(motor, success);
            }

            @Override
            public void onRemoteOpenSwitchTip(int i, int i1, int i2, int i3) {
            }
        });
    }

    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
