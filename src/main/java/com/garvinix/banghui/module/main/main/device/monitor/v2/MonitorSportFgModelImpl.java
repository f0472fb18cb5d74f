/*
 * Merges two event sources into one MonitorSportFgModelCallback. The first is BLE disconnect
 * notices from the inherited bleStatusModelProvider. The second is events from the SportDevice
 * singleton. subscribeModelProvider builds new listener objects, registers them, and keeps them in
 * fields so unsubscribeModelProvider can remove the same instances. If unsubscribe runs before
 * subscribe, it passes null references. Every handler passes its argument straight through, except
 * onRemoteOpenSwitchTip, which drops the event.
 */
package com.garvinix.banghui.module.main.main.device.monitor.v2;

import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.blestatus.AbsBleStatusModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.IBleStatusModelProviderHolder;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.led.entity.LedInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceOptionalAccessoriesInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class MonitorSportFgModelImpl extends BaseModel implements MonitorSportFgModel, IBleStatusModelProviderHolder {

    /**
     * Set once in the constructor and never null-checked; every forwarded event dereferences it.
     */
    private MonitorSportFgModelCallback mMonitorSportFgModelCallback;
    /**
     * Kept in a field because unbinding needs the exact instance that was bound.
     */
    private AbsBleStatusModelConsumer bleStatusModelConsumer;
    private IDeviceListener deviceListener;

    public MonitorSportFgModelImpl(MonitorSportFgModelCallback monitorSportFgModelCallback) {
        mMonitorSportFgModelCallback = monitorSportFgModelCallback;
    }

    /**
     * Each call creates fresh listeners and overwrites both fields, so only the pair from the
     * latest call can be removed later.
     */
    @Override
    protected void subscribeModelProvider() {
        // Subscribe BLE model provider
        bleStatusModelConsumer = new AbsBleStatusModelConsumer() {
            @Override
            public void consumeBleDisconn(BleDevice bleDevice) {
                // Runs on whatever thread the BLE status provider delivers on; nothing here
                // switches threads.
                mMonitorSportFgModelCallback.callbackBleDisconn(bleDevice);

            }
        };
        bleStatusModelProvider.bindBleDisconnModelConsumer(bleStatusModelConsumer);
        // Subscribe Wheel chair listener
        deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onInfoUpdated(DeviceInfo deviceInfo) {
                mMonitorSportFgModelCallback.callbackInfoUpdated(deviceInfo);

            }

            @Override
            public void onQueryDeviceOptionalAccessoriesUpdated(DeviceOptionalAccessoriesInfo deviceOptionalAccessoriesInfo) {
                mMonitorSportFgModelCallback.callbackQueryDeviceOptionalAccessoriesUpdated(deviceOptionalAccessoriesInfo);
            }

            @Override
            public void onBatteryInfoUpdated(BatteryInfo batteryInfo) {
                mMonitorSportFgModelCallback.callbackBatteryInfoUpdated(batteryInfo);
            }

            @Override
            public void onIDQueryUniqueId(String deviceUniqueId) {
                mMonitorSportFgModelCallback.callbackIDQueryUniqueId(deviceUniqueId);
            }

            @Override
            public void onLedInfoUpdated(LedInfo ledInfo) {
                mMonitorSportFgModelCallback.callbackLedInfoUpdated(ledInfo);
            }

            // The callback interface has no matching method, so this event stops here.
            @Override
            public void onRemoteOpenSwitchTip(int pickUpKey, int pickDownKey, int speedKey, int ledKey) {

            }

            @Override
            public void onHubMotorInfoUpdated(HubMotorInfo hubMotorInfo) {

                mMonitorSportFgModelCallback.callbackHubMotorInfo(hubMotorInfo);
            }

            @Override
            public void onHubMotorParmUpdated(HubMotorParm hubMotorParm) {

                mMonitorSportFgModelCallback.callbackHubMotorParm(hubMotorParm);
            }

            @Override
            public void onQueryErrorCodeWheelChair(int errorCodeWheelChair) {

                mMonitorSportFgModelCallback.callbackQueryErrorCodeWheelChair(errorCodeWheelChair);
            }

            @Override
            public void onAutoFoldMotorRequestCtrl(boolean isSuccessful) {

                mMonitorSportFgModelCallback.callbackAutoFoldMotorRequestCtrl(isSuccessful);
            }

            @Override
            public void onAutoFoldMotorReleaseCtrl(boolean isSuccessful) {

                mMonitorSportFgModelCallback.callbackAutoFoldMotorReleaseCtrl(isSuccessful);
            }

            @Override
            public void onAutoFoldMotorCtrl(boolean isSuccessful) {

                mMonitorSportFgModelCallback.callbackAutoFoldMotorCtrl(isSuccessful);
            }

            @Override
            public void onNetworkDeleteConnection(boolean isSuccessful) {

                mMonitorSportFgModelCallback.callbackNetworkDeleteConnection(isSuccessful);
            }

            @Override
            public void onNetworkGlobalException(boolean isSuccessful) {

                mMonitorSportFgModelCallback.callbackNetworkGlobalException(isSuccessful);
            }
        };
        // SportDevice is a process-wide singleton, so this listener stays registered, and keeps
        // the callback reachable, until unsubscribeModelProvider removes it.
        SportDevice.getInstance().addDeviceListener(deviceListener);
    }

    /**
     * Removes the two instances saved by the latest subscribe, in the same order they were added.
     */
    @Override
    protected void unsubscribeModelProvider() {
        // Unsubscribe BLE model provider
        bleStatusModelProvider.unbindBleDisconnModelConsumer(bleStatusModelConsumer);
        // Unsubscribe Wheel chair listener
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
