/*
 * Subscribes one listener to the shared SportDevice that forwards each long-sitting reminder query
 * result to the presenter callback. unsubscribeModelProvider removes that same listener. Remote
 * switch-tip events are ignored.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.longtimesit;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class LongTimeSitSettingModelImpl extends BaseModel implements LongTimeSitSettingModel {
    private LongTimeSitSettingModelCallback longTimeSitSettingModelCallback;

    public LongTimeSitSettingModelImpl(LongTimeSitSettingModelCallback longTimeSitSettingModelCallback) {
        this.longTimeSitSettingModelCallback = longTimeSitSettingModelCallback;
    }

    /**
     * Set only in subscribeModelProvider; it is the instance later passed to removeDeviceListener.
     */
    private IDeviceListener deviceListener;

    @Override
    protected void subscribeModelProvider() {
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {

            @Override
            public void onQueryLongTimeSit(boolean open, int durationMin) {
                // Passes the values through unchanged; the presenter converts open into its 1/2
                // status.
                longTimeSitSettingModelCallback.callbackLongTimeSit(open, durationMin);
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
