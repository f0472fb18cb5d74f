/*
 * Screen updates the presenter drives: calibration result, MPU readings and gear-down state.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.mpu;

import com.garvinix.baselibrary.bbrdevice.sport.entity.MPUInfo;

interface MpuSettingView {
    void updateCalibMPUZeroPos(boolean isFinish);
    void updateQueryInfoMPU(MPUInfo mpuInfo);

    void updateQueryGearDownInfo(int gearDownInfo);
}
