/*
 * Single callback telling the screen that a request to switch sensor transfer was answered.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.train;

interface TrainSettingView {

    void updateSwitchSensorDataTransfer();
}
