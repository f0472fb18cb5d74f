/*
 * Turns screen actions into SportDevice commands and passes model callbacks on to the view. Every
 * set call sends the whole triple, with prompt and alarm as 0 or 1 read from the device's cached
 * info. Each handler therefore rebuilds the untouched values before changing one.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.audio;

import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.LogUtil;

/**
 * 声音设置
 */

public class AudioSettingPresenterImpl extends BasePresenter<AudioSettingView, AudioSettingModelImpl> implements AudioSettingPresenter, AudioSettingModelCallback {
    @Override
    public void callbackInfoUpdated(DeviceInfo info) {
        getView().updateInfoUpdated(info);
    }

    @Override
    public void callbackQueryStateAudioUpdated(int prompt, int alarm, int volumn) {
        LogUtil.logIDebug("声音大小更新:view1");
        getView().updateQueryStateAudioUpdated(prompt, alarm, volumn);
    }


    @Override
    protected AudioSettingModelImpl createModel() {
        return new AudioSettingModelImpl(this);
    }


    @Override
    public void handleSwitchVolume(int v) {
        // Keeps both flags as the device reports them and changes only the volume; e.g. prompt on,
        // alarm off and v 90 sends (1, 0, 90).
        int prompt = 0, alarm = 0;
        if (SportDevice.getInstance().getInfo().isAudioPromptOpened()) {
            prompt = 1;
        }
        if (SportDevice.getInstance().getInfo().isAudioAlarmOpened()) {
            alarm = 1;
        }
        SportDevice.getInstance().setAudio(prompt, alarm, v);
    }

    @Override
    public void handleSwitchAudioPrompt(int volume) {
        int prompt = 0, alarm = 0;
        // Inverts the cached prompt flag; with prompt off, alarm on and volume 100 this sends (1,
        // 1, 100).
        if (!SportDevice.getInstance().getInfo().isAudioPromptOpened()) {
            prompt = 1;
        }
        if (SportDevice.getInstance().getInfo().isAudioAlarmOpened()) {
            alarm = 1;
        }
        SportDevice.getInstance().setAudio(prompt, alarm, volume);
    }

    @Override
    public void handleSwitchAudioAlarm(int volume) {
        int prompt = 0, alarm = 0;
        if (SportDevice.getInstance().getInfo().isAudioPromptOpened()) {
            prompt = 1;
        }
        // Inverts the cached alarm flag while keeping the prompt flag as it is.
        if (!SportDevice.getInstance().getInfo().isAudioAlarmOpened()) {
            alarm = 1;
        }
        SportDevice.getInstance().setAudio(prompt, alarm, volume);
    }

    @Override
    public void handleQueryStateAudio() {
        // Only sends the query; the reply comes back through callbackQueryStateAudioUpdated.
        SportDevice.getInstance().queryAudio();
    }

}
