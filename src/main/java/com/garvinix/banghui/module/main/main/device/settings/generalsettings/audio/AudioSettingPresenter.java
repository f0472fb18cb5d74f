/*
 * Actions the activity asks for: querying the device's audio state and sending new prompt, alarm
 * or volume settings.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.audio;

/**
 * 声音设置
 */

interface AudioSettingPresenter {
    void handleQueryStateAudio();

    void handleSwitchVolume(int v);

    void handleSwitchAudioPrompt(int volume);

    void handleSwitchAudioAlarm(int volume);
}
