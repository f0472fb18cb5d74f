/*
 * Callbacks the model uses to pass device info and audio query replies up to the presenter.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.audio;

import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;

/**
 * 声音设置
 */

interface AudioSettingModelCallback {
    void callbackInfoUpdated(DeviceInfo info);

    void callbackQueryStateAudioUpdated(int prompt, int alarm, int volumn);
}
