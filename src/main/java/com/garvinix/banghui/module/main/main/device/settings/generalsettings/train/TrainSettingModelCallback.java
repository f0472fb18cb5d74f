/*
 * Carries each result of switching sensor data transfer, naming the sensor, from model to
 * presenter.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.train;

import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;

interface TrainSettingModelCallback {

    void callbackSwitchSensorDataTransfer(AbsSensor sensor, boolean success);
}
