/*
 * Registers one listener on the shared device singleton and forwards every result of switching
 * sensor data transfer to the callback passed in. Filtering by sensor is left to the presenter.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.train;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class TrainSettingModelImpl extends BaseModel implements TrainSettingModel {

    private IDeviceListener deviceListener;

    private TrainSettingModelCallback mTrainSettingModelCallback;

    public TrainSettingModelImpl(TrainSettingModelCallback mTrainSettingModelCallback) {
        this.mTrainSettingModelCallback = mTrainSettingModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        // The listener is stored so unsubscribeModelProvider removes exactly the instance added
        // here.
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {
            // Left empty because this screen takes no action on that event.
            @Override
            public void onRemoteOpenSwitchTip(int first, int second, int third, int fourth) {
            }

            @Override
            public void onSensorSwitchSensorDataTransfer(AbsSensor sensor, boolean success) {
                // Forwards the result for any sensor, not only the swing-arm one.
                mTrainSettingModelCallback.callbackSwitchSensorDataTransfer(sensor, success);
            }
        });
    }

    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
