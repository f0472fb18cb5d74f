/*
 * Callbacks the presenter uses to update the settings screen: device info, cruise, fold,
 * gear-memory and golden states, and whether cruise or golden switching has finished.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings;

import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;

interface GeneralSettingsView {


    void updateInfoUpdated(DeviceInfo deviceInfo);

    void updateQueryStateCruiseUpdated(boolean isOpenCrusies);

    void updateWaitingForSwitchCruiseFinished(boolean b);

    void updateQueryStateControlFlodAndGearMemory(boolean isControlFold, boolean isGearMemory, boolean isGoldenControlEnable);

    void updateWaitingForSwitchGoldenFinished(boolean b);
}
