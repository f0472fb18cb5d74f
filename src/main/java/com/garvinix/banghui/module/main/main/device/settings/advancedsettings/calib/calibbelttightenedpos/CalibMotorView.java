/*
 * Lets the calibration presenter report lock state, refused calibrations and the result of each
 * phase.
 */
package com.garvinix.banghui.module.main.main.device.settings.advancedsettings.calib.calibbelttightenedpos;

interface CalibMotorView {

    void updateDeviceLocked(boolean isDeviceLocked);

    void updateStartCalib(boolean isSuccess);

    void updateCannotCalib(String message);

    void updateStopCalibWithNotification(boolean isSuccess);

    void updateStopCalibImmediately();

}
