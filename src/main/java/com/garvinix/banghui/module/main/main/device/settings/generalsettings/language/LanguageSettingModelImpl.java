/*
 * Bridges SportDevice language reports to the model callback. subscribeModelProvider registers one
 * listener with the shared SportDevice and forwards each onQueryStateLanguageUpdated value to the
 * callback. unsubscribeModelProvider removes that same listener, so it relies on subscribe having
 * run first to set deviceListener.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.language;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class LanguageSettingModelImpl extends BaseModel implements LanguageSettingModel {
    private LanguageSettingModelCallback mLanguageSettingModelCallback;
    private IDeviceListener deviceListener;


    public LanguageSettingModelImpl(LanguageSettingModelCallback mLanguageSettingModelCallback) {
        this.mLanguageSettingModelCallback = mLanguageSettingModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        // The listener is kept in deviceListener because removal needs the same instance.
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onQueryStateLanguageUpdated(int languageIndex) {
                super.onQueryStateLanguageUpdated(languageIndex);
                mLanguageSettingModelCallback.updateQueryStateLanguageUpdated(languageIndex);
            }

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
