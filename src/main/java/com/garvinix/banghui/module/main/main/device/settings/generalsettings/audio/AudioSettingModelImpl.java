/*
 * Bridges the shared SportDevice to this screen. While subscribed, it registers a device listener
 * that forwards info updates and audio query replies to the callback, and unsubscribing removes
 * that same listener. It holds no audio state of its own.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.audio;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;
import com.garvinix.baselibrary.bbrutil.LogUtil;

/**
 * 声音设置
 */

class AudioSettingModelImpl extends BaseModel implements AudioSettingModel {
    /**
     * Kept so that unsubscribing removes the same instance that was added.
     */
    private IDeviceListener deviceListener;
    private AudioSettingModelCallback mAudioSettingModelCallback;

    public AudioSettingModelImpl(AudioSettingModelCallback mAudioSettingModelCallback) {
        this.mAudioSettingModelCallback = mAudioSettingModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onInfoUpdated(DeviceInfo info) {
                mAudioSettingModelCallback.callbackInfoUpdated(info);
            }

            @Override
            public void onQueryStateAudioUpdated(int prompt, int sos, int loudspeaker) {
                // The device's sos and loudspeaker values are passed on as the alarm and volume
                // the view shows.
                LogUtil.logIDebug("声音大小更新:impl2");
                mAudioSettingModelCallback.callbackQueryStateAudioUpdated(prompt, sos, loudspeaker);
            }

            @Override
            public void onRemoteOpenSwitchTip(int preIsOpenTip, int preIsFastPair, int isUwbOpen, int textContent) {

            }
        };
        SportDevice.getInstance().addDeviceListener(deviceListener);
    }

    @Override
    protected void unsubscribeModelProvider() {
        // After removal, device replies no longer reach the presenter.
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
