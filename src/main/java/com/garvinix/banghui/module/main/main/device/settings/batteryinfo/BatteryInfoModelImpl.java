/*
 * Listens to the sport device and forwards battery info updates to the callback given at
 * construction. subscribeModelProvider creates and registers the listener, and
 * unsubscribeModelProvider removes that same instance, so subscribe must come first.
 */
package com.garvinix.banghui.module.main.main.device.settings.batteryinfo;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

public class BatteryInfoModelImpl extends BaseModel implements BatteryInfoModel {

    private BatteryInfoModelCallback mBatteryInfoModelCallback;

    private IDeviceListener deviceListener;

    public BatteryInfoModelImpl(BatteryInfoModelCallback callback) {
        this.mBatteryInfoModelCallback = callback;
    }

    @Override
    protected void subscribeModelProvider() {
        deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onBatteryInfoUpdated(BatteryInfo batteryInfo) {
                mBatteryInfoModelCallback.callbackBatteryInfoUpdated(batteryInfo);
            }

            // Overridden with an empty body, so remote switch tips are ignored on this screen.
            @Override
            public void onRemoteOpenSwitchTip(int code, int arg1, int arg2, int arg3) {
            }
        };
        SportDevice.getInstance().addDeviceListener(deviceListener);
    }

    @Override
    protected void unsubscribeModelProvider() {
        // Removal needs the instance stored by subscribeModelProvider; a new listener would not
        // match it.
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
