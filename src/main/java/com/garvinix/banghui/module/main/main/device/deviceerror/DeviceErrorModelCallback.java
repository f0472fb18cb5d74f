/*
 * Receiver for device status flags, one method per flag, which DeviceErrorModelImpl calls from its
 * SportDevice listener. Each boolean argument is the flag's current value read straight from the
 * update object, so an implementation gets every flag again on every update, not only when a value
 * flips. The methods fall into groups of battery, hub motor, device-wide, per-motor and MPU flags,
 * and each group is called together in one burst.
 */
package com.garvinix.banghui.module.main.main.device.deviceerror;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;

interface DeviceErrorModelCallback {

    void callbackBatteryBrokenLine(boolean change);

    void callbackBatteryCharging(boolean change);

    void callbackBatteryError(boolean change);

    void callbackHubMotorLeftHallSensorError(boolean change);

    void callbackHubMotorRightHallSensorError(boolean change);

    void callbackHubMotorLeftOvercurrent(boolean change);

    void callbackHubMotorRightOvercurrent(boolean change);

    void callbackHubMotorLeftBrakeLockError(boolean change);

    void callbackHubMotorRightBrakeLockError(boolean change);

    void callbackHubMotorControllerError(boolean change);

    void callbackHubMotorCommunicationError(boolean change);

    void callbackHubMotorJoyStickNotInCenterWhenTurnOn(boolean change);

    void callbackHubMotorBrokenLine(boolean change);

    void callbackHubMotorVoltag(boolean change);

    void callbackHubMotorABrokenLine(boolean change);

    void callbackHubMotorBBrokenLine(boolean change);

    void callbackHubMotorAHightPower(boolean change);

    void callbackHubMotorBHightPower(boolean change);

    void callbackDeviceJoyStickBrokenLine(boolean change);

    void callbackDeviceBrakeUnlocked(boolean change);

    void callbackDeviceLocked(boolean change);

    void callbackDeviceSpeedLimited(boolean change);

    void callbackDeviceSwingArmNotCalibed(boolean change);

    void callbackDeviceMasterCANCommunicationTimeOut(boolean change);

    void callbackDeviceDrive1CANCommunicationTimeOut(boolean change);

    void callbackDeviceDrive2CANCommunicationTimeOut(boolean change);

    void callbackDeviceSwingCountingCommunicationTimeOut(boolean change);

    void callbackDeviceFollowCommunicationTimeOut(boolean change);

    void callbackDeviceMagneticCommunicationTimeOut(boolean change);

    void callbackDeviceDropCommunicationTimeOut(boolean change);

    void callbackDeviceFollowOpened(boolean change);

    /**
     * Per-motor callbacks also carry the AbsMotor that reported, so one implementation can keep
     * separate state for each motor.
     */
    void callbackMotorOvercurrent(AbsMotor absMotor, boolean change);

    /**
     * Along with callbackMotorNotCalibed and callbackMotorPotentiometerDamaged, this one is
     * skipped for a port A motor that reports no potentiometer.
     */
    void callbackMotorNotInTightenedPos(AbsMotor absMotor, boolean change);

    void callbackMotorNotInMaximumExtendedPos(AbsMotor absMotor, boolean change);

    void callbackMotorNotCalibed(AbsMotor absMotor, boolean change);

    void callbackMotorExceedingAlarmPos(AbsMotor absMotor, boolean change);

    void callbackMotorPotentiometerBrokenLine(AbsMotor absMotor, boolean change);

    void callbackMotorBrokenLine(AbsMotor absMotor, boolean change);

    void callbackMotorNotMatchPotentiometer(AbsMotor absMotor, boolean change);

    void callbackMotorNoPotentio(AbsMotor absMotor, boolean change);

    void callbackMotorPotentiometerDamaged(AbsMotor absMotor, boolean change);

    /**
     * The three MPU callbacks are driven by onQueryInfoMPU replies, not by the other update
     * events.
     */
    void callbackMPUTilted(boolean change);

    void callbackMPUBumped(boolean change);

    void callbackMPUSharpTurn(boolean change);

}
