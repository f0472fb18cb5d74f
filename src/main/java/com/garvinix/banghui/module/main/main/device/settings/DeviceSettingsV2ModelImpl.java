/*
 * Connects two event sources to the presenter's callback: BLE disconnects from the shared BLE
 * status provider, and device events from the SportDevice singleton. subscribeModelProvider builds
 * one consumer and one listener, stores them in fields and registers them.
 * unsubscribeModelProvider unregisters those same instances, so it must run after subscribe has
 * set the fields. Events go unchanged to the callback given at construction, except that version
 * replies lose two parameters and remote-switch tips are dropped.
 */
package com.garvinix.banghui.module.main.main.device.settings;

import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.blestatus.AbsBleStatusModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.IBleStatusModelProviderHolder;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class DeviceSettingsV2ModelImpl extends BaseModel implements DeviceSettingsV2Model, IBleStatusModelProviderHolder {
    /**
     * Receives every forwarded event; set once in the constructor.
     */
    private DeviceSettingsV2ModelCallback mDeviceSettingsV2ModelCallback;
    /**
     * Stored so the exact instance that was registered can be unbound later.
     */
    private AbsBleStatusModelConsumer bleStatusModelConsumer;
    private IDeviceListener deviceListener;

    public DeviceSettingsV2ModelImpl(DeviceSettingsV2ModelCallback deviceSettingsV2ModelCallback) {
        mDeviceSettingsV2ModelCallback = deviceSettingsV2ModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        // ble disconn
        bleStatusModelConsumer = new AbsBleStatusModelConsumer() {
            @Override
            public void consumeBleDisconn(BleDevice bleDevice) {
                mDeviceSettingsV2ModelCallback.callbackBleDisconn(bleDevice);
            }
        };
        IBleStatusModelProviderHolder.bleStatusModelProvider.bindBleDisconnModelConsumer(bleStatusModelConsumer);

        // sport device listener
        deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onInfoUpdated(DeviceInfo deviceInfo) {
                mDeviceSettingsV2ModelCallback.callbackInfoUpdated(deviceInfo);
            }

            @Override
            public void onHubMotorBrakeUnlockUpdated(boolean isUnlocked) {
                mDeviceSettingsV2ModelCallback.callbackHubMotorBrakeUnlockUpdated(isUnlocked);
            }

            @Override
            public void onQueryVersion(NodeAdd nodeAdd, int paramLength, boolean valid, int mainVersion,
                                       int subVersion, int skippedVersion, int mcuType, int lev, int skippedSubVersion,
                                       int extraVersion, int extraSubVersion) {
                // skippedVersion and skippedSubVersion are not passed on.
                mDeviceSettingsV2ModelCallback.callbackQueryVersion(nodeAdd, paramLength, valid, mainVersion,
                        subVersion, mcuType, lev, extraVersion, extraSubVersion);
            }

            @Override
            public void onRemoteOpenSwitchTip(int code, int state, int value, int extra) {
            }
        };
        // Registers on the process-wide SportDevice instance, so skipping unsubscribe leaves this
        // listener attached, and the presenter with it.
        SportDevice.getInstance().addDeviceListener(deviceListener);
    }

    @Override
    protected void unsubscribeModelProvider() {
        // unbind ble disconn
        IBleStatusModelProviderHolder.bleStatusModelProvider.unbindBleDisconnModelConsumer(bleStatusModelConsumer);

        // unbind sport listener
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
