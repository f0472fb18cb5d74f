/*
 * Links the shared SportDevice to the presenter. subscribeModelProvider registers a device
 * listener that forwards device-info updates and the fold-control, gear-memory and golden-control
 * flags to the callback, and unsubscribeModelProvider removes that listener. Cruise and
 * remote-switch-tip events reach the listener but are ignored here.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class GeneralSettingsModelImpl extends BaseModel implements GeneralSettingsModel {

    /**
     * Holds the registered listener so the same instance can be removed later; it stays null until
     * subscribe runs.
     */
    private IDeviceListener deviceListener;
    private GeneralSettingsModelCallBack mModelCallBack;

    public GeneralSettingsModelImpl(GeneralSettingsModelCallBack modelCallBack) {
        this.mModelCallBack = modelCallBack;
    }

    @Override
    protected void subscribeModelProvider() {
        // Subscribe and unsubscribe must alternate: each subscribe stores a new listener over the
        // old one, and only the stored one can be removed.
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener(){
            @Override
            public void onCtrlCruiseUpdated(boolean isOpenCrusies) {
            }

            @Override
            public void onCtrlControlFoldAndGearMemory(boolean isControlFold, boolean isGearMemory, boolean isGoldenControlEnable) {
                mModelCallBack.callbackOnCtrlControlFoldAndGearMemory(isControlFold, isGearMemory, isGoldenControlEnable);
            }


            @Override
            public void onInfoUpdated(DeviceInfo deviceInfo) {
                mModelCallBack.callbackInfoUpdated(deviceInfo);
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
