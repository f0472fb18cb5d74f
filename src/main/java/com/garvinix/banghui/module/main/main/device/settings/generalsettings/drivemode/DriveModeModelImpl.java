/*
 * Listens to the shared SportDevice for drive mode replies and hands them to the callback given at
 * construction. subscribeModelProvider registers one listener and keeps it in deviceListener.
 * unsubscribeModelProvider can then remove that same instance.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.drivemode;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

public class DriveModeModelImpl extends BaseModel implements DriveModeModel {

    private DriveModeModelCallback mDriveModeModelCallback;

    public DriveModeModelImpl(DriveModeModelCallback callback) {
        this.mDriveModeModelCallback = callback;
    }

    @Override
    protected void subscribeModelProvider() {

        // Assigning inside the call keeps the field equal to the registered listener. Each
        // subscribe should be matched by one unsubscribe, because a second subscribe would
        // overwrite the field while the first listener stays registered.
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onQueryStateBatteryCapacityUpdated(int batteryCapacity, int leftWheelMotorSpeed, int rightWheelMotorSpeed, int d) {
                // The first value of the battery-capacity state reply is passed on as the wheel
                // diameter type, followed by the two motor speeds; d is dropped.
                mDriveModeModelCallback.callbackWheelDiameterInfoUpdated(batteryCapacity,leftWheelMotorSpeed,rightWheelMotorSpeed);
            }

            @Override
            public void onRemoteOpenSwitchTip(int type, int value1, int value2, int value3) {

            }

            @Override
            public void onIDQueryUniqueId(String id) {
                mDriveModeModelCallback.callbackIDQueryUniqueId(id);
            }
        });
    }

    private IDeviceListener deviceListener;

    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
