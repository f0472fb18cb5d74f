/*
 * Actions the settings screen asks of its presenter: reading state, querying versions and toggling
 * the brake.
 */
package com.garvinix.banghui.module.main.main.device.settings;

interface DeviceSettingsV2Presenter {
    boolean handleIsDeviceTurnOn();
    boolean handleIsDeviceDownhillMode();

    void handleQueryLocalVersion();
    void handleSwitchBrake();
}
