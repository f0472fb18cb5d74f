/*
 * Bridges device events to the presenter. It registers one listener on the shared device singleton
 * and forwards only swing-arm calibration results to the callback given at construction.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.train;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class PositionSettingModelImpl extends BaseModel implements PositionSettingModel {

    private PositionSettingModelCallback mPositionSettingModelCallback;
    private IDeviceListener deviceListener;

    public PositionSettingModelImpl(PositionSettingModelCallback mPositionSettingModelCallback) {
        this.mPositionSettingModelCallback = mPositionSettingModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        // The listener is kept in a field so unsubscribeModelProvider can remove this same
        // instance.
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onMotorCalibSwingArm(AbsMotor motor, boolean success) {
                mPositionSettingModelCallback.callbackMotorCalibSwingArm(motor, success);
            }

            // Left empty because this screen takes no action on that event.
            @Override
            public void onRemoteOpenSwitchTip(int first, int second, int third, int fourth) {
            }
        });
    }

    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
