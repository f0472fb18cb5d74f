/*
 * Screen-side operations the presenter calls to reflect device state and firmware capabilities.
 * The state methods receive flags that changed in a device-info update, or the brake state. The
 * updateSupport methods receive true or false derived from the version thresholds the presenter
 * applies to head and master replies.
 */
package com.garvinix.banghui.module.main.main.device.settings;

import com.garvinix.baselibrary.bbrble.BleDevice;

interface DeviceSettingsV2View {
    void updateBbrChildrenForeverAllowDrive(boolean isAllowDrive);
    void updateBbrChildrenForeverAllowHighspeedDrive(boolean isAllowHighspeedDrive);
    void updateBleLocked(boolean isLocked);

    /**
     * Called with false when a brake toggle is sent, and with true when the throttled wait ends.
     */
    void updateWaitingForSwitchBrakeFinished(boolean isFinished);
    void updateBrakeUnlock(boolean isUnlocked);
    void updateTurnOn(boolean isTurnOn);

    void updateBleDisconn(BleDevice bleDevice);

    void updateHideLoading();

    void updateSupportBleLockFunc(boolean isSupport);
    void updateSupportStandby(boolean isSupport);
    void updateSupportLanguage(boolean isSupport);
    void updateSupportGearMemory(boolean isSupport);
    void updateSupportRemotePower(boolean isSupport);
    void updateSupportBatteryLight(boolean isSupport);
    void updateSupportBatteryCapacity(boolean isSupport);
    void updateSupportFoldSwitch(boolean isSupport);

    /**
     * Receives true only for a RobooterY head version of 24 or more when countryCode is 33.
     */
    void updateSupportDriveMode(boolean mIsInternationalOriP);
    void updateSupportXLightUp(boolean isSupport);
    void updateSupportXLightDown(boolean isSupport);
}
