/*
 * View contract that the presenter drives. Most methods receive one changed device flag or a fresh
 * device report. The auto-fold and waiting-state methods mark pending commands, and getMContext
 * supplies the Context for the disconnect broadcast.
 */
package com.garvinix.banghui.module.main.main.device.monitor.v2;

import android.content.Context;

import com.garvinix.baselibrary.bbrdevice.sport.IDeviceError;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceOptionalAccessoriesInfo;

interface MonitorSportFgView {
    /**
     * The presenter passes this Context to BroadcastHelper when it reports a disconnect without a
     * live link.
     */
    Context getMContext();
    void updateAdjustingMode(boolean adjustingMode);
    void updataIsEnglishShow(boolean englishShow);

    void updateAutoFoldMotorCtrl(boolean ctrl);
    void updateAutoFoldMotorReleaseCtrl(boolean succeedReleaseCtrl);
    void updateAutoFoldMotorRequestCtrl(boolean succeedMoveCtrl);

    void updateBatteryInfo(BatteryInfo batteryInfo);

    void updateDeviceLocked(boolean deviceLocked);
    /**
     * Called only when remote control ends, never when it begins.
     */
    void updateExitAutoFoldControl();
    void updateHighSpeedMode(boolean highSpeedMode);
    void updateHubMotorSpeedGear(HubMotorInfo info);
    void updateHubMotorParm(HubMotorParm gear);
    void updateIDQueryUniqueId(String uniqueId);
    void updateLedOpened(boolean open);
    void updateQueryDeviceOptionalAccessories(DeviceOptionalAccessoriesInfo info);
    void updateQueryErrorCodeWheelChair(int errorCode);
    void updateShowAlertDialog(IDeviceError deviceErrorInfo);
    void updateTurnOn(boolean turnOn);

    /**
     * The presenter passes false while an LED command or query is pending and true once it
     * finishes; the next method works the same way for speed-mode switches.
     */
    void updateWaitingForLedLoadingFinished(boolean isWaitingForLedLoadingFinished);
    void updateWaitingForSwitchSpeedModeFinished(boolean isWaitingForSwitchSpeedModeFinished);

    void updateBbrChildrenAllowDrive(boolean bbrChildrenAllowDrive);
    void updateBbrChildrenAllowHighspeedDrive(boolean bbrChildrenAllowHighspeedDrive);

    /**
     * A change to either forever flag is followed by a call to the matching allow method above.
     */
    void updateBbrChildrenForeverAllowDrive(boolean bbrChildrenForeverAllowDrive);
    void updateBbrChildrenForeverAllowHighspeedDrive(boolean bbrChildrenForeverAllowHighspeedDrive);

    /**
     * Receives DeviceInfo's enhance-mode flag each time it changes.
     */
    void updateWheelChairMotionMode(boolean isWheelChairEnhanceMode);
}
