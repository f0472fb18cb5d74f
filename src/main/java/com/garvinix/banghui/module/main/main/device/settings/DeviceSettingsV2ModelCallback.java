/*
 * Events that the settings model forwards to its presenter: BLE disconnects, device-state changes,
 * hub-motor brake updates and firmware version replies for a node.
 */
package com.garvinix.banghui.module.main.main.device.settings;

import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;

interface DeviceSettingsV2ModelCallback {
    void callbackBleDisconn(BleDevice bleDevice);

    void callbackHubMotorBrakeUnlockUpdated(boolean isUnlocked);

    void callbackInfoUpdated(DeviceInfo deviceInfo);
    /**
     * Carries a version reply with the two skipped fields from the device listener removed; the
     * remaining arguments keep the listener's order.
     */
    void callbackQueryVersion(NodeAdd nodeAdd, int paramLength, boolean valid, int mainVersion,
                              int subVersion, int mcuType, int lev, int extraVersion, int extraSubVersion);
}
