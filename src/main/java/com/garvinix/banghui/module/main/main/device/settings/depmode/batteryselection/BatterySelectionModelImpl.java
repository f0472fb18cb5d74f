/*
 * Passes battery events from the SportDevice singleton to a callback. While subscribed, its
 * listener hands each battery info update and each selection result straight to the callback. The
 * remote switch tip event is received and ignored.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.batteryselection;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class BatterySelectionModelImpl extends BaseModel implements BatterySelectionModel {
    private BatterySelectionModelCallback mBatterySelectionModelCallback;

    public BatterySelectionModelImpl(BatterySelectionModelCallback callback) {
        mBatterySelectionModelCallback = callback;
    }

    /**
     * Keeps the registered instance so that unsubscribe removes the same listener that subscribe
     * added.
     */
    private IDeviceListener deviceListener;

    @Override
    protected void subscribeModelProvider() {
        // Each call registers a new listener and overwrites this field. If subscribe runs twice
        // without an unsubscribe in between, only the newer listener can be removed.
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {

            @Override
            public void onBatteryInfoUpdated(BatteryInfo battery) {
                mBatterySelectionModelCallback.callbackBatteryInfoUpdated(battery);
            }

            @Override
            public void onRemoteOpenSwitchTip(int i, int i1, int i2, int i3) {
            }

            @Override
            public void onSelectBatteryUpdated(boolean success) {
                mBatterySelectionModelCallback.callbackSelectBatteryUpdated(success);
            }
        });
    }

    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
