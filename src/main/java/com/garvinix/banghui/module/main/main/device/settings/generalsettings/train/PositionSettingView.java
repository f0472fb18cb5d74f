/*
 * Callbacks the presenter uses to report calibration start and stop outcomes to the screen.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.train;

interface PositionSettingView {


    void updateStartCalib(boolean success);

    void updateStopCalibImmediately();

    void updateStopCalibWithNotification(boolean success);
}
