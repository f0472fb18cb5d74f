/*
 * Connects the shared SportDevice to the LED settings presenter. subscribeModelProvider registers
 * one listener that forwards device-info and LED-info updates to the callback given at
 * construction. unsubscribeModelProvider removes that same listener, so subscribing must happen
 * first because deviceListener is only set there.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.led;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.led.entity.LedInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class LedSettingModelImpl extends BaseModel implements LedSettingModel {

    private LedSettingModelCallback mLedSettingModelCallback;
    /**
     * Holds the exact listener instance registered with SportDevice, so that the same object can
     * be passed to removeDeviceListener later.
     */
    private IDeviceListener deviceListener;

    public LedSettingModelImpl(LedSettingModelCallback mLedSettingModelCallback) {
        this.mLedSettingModelCallback = mLedSettingModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onInfoUpdated(DeviceInfo deviceInfo) {
                LedSettingModelImpl.this.mLedSettingModelCallback.callbackInfoUpdated(deviceInfo);
            }

            @Override
            public void onLedInfoUpdated(LedInfo ledInfo) {
                LedSettingModelImpl.this.mLedSettingModelCallback.callbackLedInfoUpdated(ledInfo);
            }

            // Overridden with an empty body, so these remote switch-tip events are dropped here.
            @Override
            public void onRemoteOpenSwitchTip(int i, int i1, int i2, int i3) {
            }
        });
    }

    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
