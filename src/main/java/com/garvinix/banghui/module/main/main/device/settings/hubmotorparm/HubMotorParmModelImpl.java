/*
 * Relays device events to a callback. The subscribe hook registers one listener on the SportDevice
 * singleton, and unsubscribe removes that same listener. Parameter updates and set-parameter
 * results are passed through unchanged. From a battery-capacity update, only the last value is
 * forwarded, as the speed compensation.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubmotorparm;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

/**
 * 设备参数
 */
class HubMotorParmModelImpl extends BaseModel implements HubMotorParmModel {
    private HubMotorParmModelCallback mHubMotorParmModelCallback;

    /**
     * The callback must be non-null, because every forwarded event calls it without a check.
     */
    public HubMotorParmModelImpl(HubMotorParmModelCallback mHubMotorParmModelCallback) {
        this.mHubMotorParmModelCallback = mHubMotorParmModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        // The listener is stored as it is registered so that unsubscribeModelProvider removes the
        // exact same instance.
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onHubMotorParmUpdated(HubMotorParm hubMotorParm) {
                mHubMotorParmModelCallback.callbackHubMotorParmUpdated(hubMotorParm);
            }

            @Override
            public void onHubMotorSetParm(boolean resultCode) {
                mHubMotorParmModelCallback.callbackHubMotorSetParm(resultCode);
            }

            @Override
            public void onQueryStateBatteryCapacityUpdated(int powerCuntNum, int powerCntBeishu, int powerSys, int powerSetting) {
                // Of the four battery values, only powerSetting is passed on, reported as speed
                // compensation; the other three are dropped.
                mHubMotorParmModelCallback.callbackSpeedCompensation(powerSetting);
            }
        });
    }

    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }

    /**
     * Null until subscribeModelProvider runs, then set to the registered listener.
     */
    private IDeviceListener deviceListener;

}
