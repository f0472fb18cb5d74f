/*
 * Lets the screen turn data transfer from the swing-arm position sensor on or off.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.train;

interface TrainSettingPresenter {

    void handleSwitchSwingArmPositionSensorData(boolean enable);
}
