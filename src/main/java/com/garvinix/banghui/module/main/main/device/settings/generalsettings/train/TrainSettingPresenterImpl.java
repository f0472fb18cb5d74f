/*
 * Turns the screen's on/off request into a command code for the sensor. It relays replies back to
 * the screen, but only those from the swing-arm position sensor.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.train;

import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl.SwingArmPositionSensor;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;

public class TrainSettingPresenterImpl extends BasePresenter<TrainSettingView, TrainSettingModelImpl> implements TrainSettingPresenter, TrainSettingModelCallback {

    @Override
    public void callbackSwitchSensorDataTransfer(AbsSensor sensor, boolean success) {
        // Replies for other sensors are dropped here, since the model forwards all of them.
        if (sensor instanceof SwingArmPositionSensor) {
            getView().updateSwitchSensorDataTransfer();
        }
    }

    @Override
    protected TrainSettingModelImpl createModel() {
        return new TrainSettingModelImpl(this);
    }

    @Override
    public void handleSwitchSwingArmPositionSensorData(boolean enable) {
        // true sends code 1 and false sends code 2 to the same sensor.
        if (enable) {
            SportDevice.getInstance().getSwingArmPositionSensor().switchSensorDataTransfer(1);
        } else {
            SportDevice.getInstance().getSwingArmPositionSensor().switchSensorDataTransfer(2);
        }
    }
}
