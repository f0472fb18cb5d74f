/*
 * What the presenter calls to show device info or an audio query reply on screen.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.audio;

import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;

/**
 * 声音设置
 */

interface AudioSettingView {
    void updateInfoUpdated(DeviceInfo info);

    void updateQueryStateAudioUpdated(int prompt, int alarm, int volumn);
}
