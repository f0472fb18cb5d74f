/*
 * Receives device-info and fold, gear-memory and golden-control updates from the settings model;
 * the presenter implements it.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings;

import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;

public interface GeneralSettingsModelCallBack {
    void callbackInfoUpdated(DeviceInfo deviceInfo);

    void callbackOnCtrlControlFoldAndGearMemory(boolean isControlFold, boolean isGearMemory, boolean isGoldenControlEnable);
}
