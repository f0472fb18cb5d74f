/*
 * Commands from the screen: calibration start and stop, protect gear, parameter query, gear down.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.mpu;

interface MpuSettingPresenter {
    void handleStartCalibMPU();
    void handleStopCalibMPU();

    void handleSetMpuProtectGear(int enable, int gear);

    void queryCalibParam();

    void handleSetGearDown(int gearDown);
}
