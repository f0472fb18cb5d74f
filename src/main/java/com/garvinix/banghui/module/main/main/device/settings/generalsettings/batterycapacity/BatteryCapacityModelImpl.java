/*
 * Listens to the shared SportDevice singleton for battery capacity query results and forwards the
 * capacity and resistance to the callback given to its constructor. subscribeModelProvider
 * registers an anonymous listener and keeps it in deviceListener. unsubscribeModelProvider then
 * removes that same instance, so the two calls work as a pair.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterycapacity;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

public class BatteryCapacityModelImpl extends BaseModel implements BatteryCapacityModel {

    private BatteryCapacityModelCallback mBatteryCapacityModelCallback;
    private IDeviceListener deviceListener;

    public BatteryCapacityModelImpl(BatteryCapacityModelCallback batteryCapacityModelCallback) {
        mBatteryCapacityModelCallback = batteryCapacityModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        // The listener is assigned to the field in the same expression, so that the unsubscribe
        // step can later remove exactly this instance.
        SportDevice.getInstance().addDeviceListener(deviceListener=new SimpleIDeviceListener(){

            @Override
            public void onRemoteOpenSwitchTip(int i, int i1, int i2, int i3) {

            }

            @Override
            public void onQueryStateBatteryCapacityUpdated(int curentCapacity, int resistance, int i2, int i3) {
                // Only the first two device values go on; the last two are dropped. No thread
                // switch happens here, and the activity does its own runOnUiThread.
                mBatteryCapacityModelCallback.callbackBatteryCapacityInfoUpdated(curentCapacity,resistance);
            }

        });
    }

    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
