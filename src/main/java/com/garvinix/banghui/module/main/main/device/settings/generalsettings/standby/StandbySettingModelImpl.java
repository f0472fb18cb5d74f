/*
 * Listens to the shared SportDevice for standby replies and passes each reported code to its
 * callback, which is the presenter. subscribeModelProvider builds and registers the listener, and
 * unsubscribeModelProvider removes that same instance, so calls must pair in that order.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.standby;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class StandbySettingModelImpl extends BaseModel implements StandbySettingModel {

    private StandbySettingModelCallback mStandbySettingModelCallback;
    private IDeviceListener deviceListener;

    public StandbySettingModelImpl(StandbySettingModelCallback mStandbySettingModelCallback) {
        this.mStandbySettingModelCallback = mStandbySettingModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        // A new listener is created on each subscribe, and only the latest one is kept for
        // removal.
        deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onQueryStateStandbyUpdated(int standbyOption) {
                // The reported code goes to callbackInfoUpdated, which leads the view to log it
                // before drawing it.
                mStandbySettingModelCallback.callbackInfoUpdated(standbyOption);
            }

            @Override
            public void onRemoteOpenSwitchTip(int statusBoard, int statusPedaling, int statusAnalog, int batteryPower) {

            }
        };
        SportDevice.getInstance().addDeviceListener(deviceListener);
    }

    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
