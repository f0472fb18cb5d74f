/*
 * Events the model passes up: calibration report, MPU info and gear-down state.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.mpu;

import com.garvinix.baselibrary.bbrdevice.sport.entity.MPUInfo;

interface MpuSettingModelCallback {
    void callbackCalibMPUZeroPos(boolean isFinished);
    void callbackQueryInfoMPU(MPUInfo mpuInfo);
    void callbackQueryGearDownInfo(int gearDownInfo);
}
