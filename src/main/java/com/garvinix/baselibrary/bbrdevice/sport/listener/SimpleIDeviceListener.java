/*
 * Adapter that implements every IDeviceListener callback with an empty body, so a subclass
 * overrides only the events it needs and the rest are dropped. It is declared abstract although it
 * has no abstract methods, so it can be used only through a subclass; an anonymous subclass with
 * an empty body is enough. Several parameter names here differ from the interface. Java matches
 * overrides by position and type only, so the meaning of each value follows the interface's order.
 * If IDeviceListener gains a method, concrete subclasses of this class stop compiling until an
 * empty body is added here too.
 */
package com.garvinix.baselibrary.bbrdevice.sport.listener;

import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.led.entity.LedInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceOptionalAccessoriesInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.MPUInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.NorlhaDeviceInfo;

/**
 * An unhandled event is discarded without any log or error, so a missing override shows up only as
 * absent behaviour.
 */
public abstract class SimpleIDeviceListener implements IDeviceListener {
    @Override
    public void onQueryVersion(NodeAdd nodeAdd, int software, boolean valid, int major, int minor, int revise, int build, int status, int length, int checksum, int password) {
    }

    @Override
    public void onRollbackVersion(NodeAdd nodeAdd, boolean success) {
    }

    @Override
    public void onQueryInfoMPU(MPUInfo mpuInfo) {
    }

    @Override
    public void onIDSetUniqueId(boolean success) {
    }

    @Override
    public void onIDQueryUniqueId(String id) {
    }

    @Override
    public void onEraseExternalFlash(boolean success) {
    }

    /**
     * value1 to value4 arrive in the interface's order: tipCode, seconds, motorTypeCode and
     * motorDirCode.
     */
    @Override
    public void onRemoteOpenSwitchTip(int value1, int value2, int value3, int value4) {

    }

    @Override
    public void onTimeSetRTCTime(boolean success) {
    }

    /**
     * Named success here but flag in the interface; it is the same boolean.
     */
    @Override
    public void onCtrlLongTimeSit(boolean success) {

    }

    /**
     * isLongTimeSit and second are the interface's flag and time, in that order.
     */
    @Override
    public void onQueryLongTimeSit(boolean isLongTimeSit, int second) {

    }

    /**
     * success here is the interface's isOpen. The same renaming applies to the hub-motor and
     * auto-fold control, release and request callbacks that follow.
     */
    @Override
    public void onMotorCtrl(AbsMotor motor, boolean success) {
    }

    @Override
    public void onHubMotorCtrl(boolean success) {
    }

    @Override
    public void onAutoFoldMotorCtrl(boolean success) {
    }

    @Override
    public void onMotorReleaseCtrl(AbsMotor motor, boolean success) {
    }

    @Override
    public void onHubMotorReleaseCtrl(boolean success) {
    }

    @Override
    public void onAutoFoldMotorReleaseCtrl(boolean success) {

    }


    @Override
    public void onMotorRequestCtrl(AbsMotor motor, boolean success) {
    }

    @Override
    public void onHubMotorRequestCtrl(boolean success) {
    }

    @Override
    public void onAutoFoldMotorRequestCtrl(boolean success) {

    }

    @Override
    public void onMotorSetParm(AbsMotor motor, boolean success) {
    }

    @Override
    public void onHubMotorSetParm(boolean success) {
    }

    @Override
    public void onMotorCalibZeroPosition(AbsMotor motor, boolean success) {
    }

    @Override
    public void onMotorCalibSwingArm(AbsMotor motor, boolean success) {
    }

    /**
     * success here is the interface's flag, and count in the next method is its trainCount.
     */
    @Override
    public void onSquatTrain(boolean success) {
    }

    @Override
    public void onSquatTrainCount(int count) {
    }

    @Override
    public void onInfoUpdated(DeviceInfo deviceInfo) {
    }

    @Override
    public void onNorlhaDeviceInfoUpdate(NorlhaDeviceInfo deviceInfo) {

    }

    /**
     * batteryInfo here is the interface's int capacity, not a BatteryInfo object.
     */
    @Override
    public void onNorlhaBatteryInfoUpdate(int batteryInfo) {

    }

    @Override
    public void onBatteryInfoUpdated(BatteryInfo batteryInfo) {
    }

    @Override
    public void onSelectBatteryUpdated(boolean isHub) {
    }

    @Override
    public void onHubMotorInfoUpdated(HubMotorInfo hubMotorInfo) {
    }

    @Override
    public void onHubMotorParmUpdated(HubMotorParm parm) {
    }

    @Override
    public void onMotorInfoUpdated(AbsMotor motor, MotorInfo info) {
    }

    @Override
    public void onMotorParmUpdated(AbsMotor motor, MotorParm parm) {
    }

    /**
     * seated here and opened in the next method are the interface's flag parameters for the
     * speed-mode and brake-unlock updates.
     */
    @Override
    public void onHubMotorSpeedModeUpdated(boolean seated) {

    }

    @Override
    public void onHubMotorBrakeUnlockUpdated(boolean opened) {

    }

    @Override
    public void onQueryOneRideRecode(String recordNum, int rideType, int rideMode, int rideState, String startTime, String endTime, String startLoc, String endLoc, int mileage, int elapsedTime, int speed, int maxSpeed, int calorie, int bpm, int steps, int ascentMeters, int descentMeters) {
    }

    @Override
    public void onQueryErrorCodeWheelChair(int errorCode) {
    }

    @Override
    public void onQuerySimICCIDUpdated(String ICCID) {

    }

    @Override
    public void onQueryRideRecode(Integer[] bytes) {
    }

    @Override
    public void onCtrlCruiseUpdated(boolean isOpen) {

    }

    @Override
    public void onQueryStateLanguageUpdated(int language) {

    }

    @Override
    public void onQueryStateAudioUpdated(int volume, int mode, int state) {

    }

    @Override
    public void onCtrlAudioUpdated(boolean isOpen) {

    }

    @Override
    public void onQueryStateStandbyUpdated(int condition) {

    }

    @Override
    public void onCtrlLedUpdated(boolean isOpen) {

    }

    @Override
    public void onFakeFootplateMotorCalibParamUpdated(int pedalDiff, int minAngle, int maxAngle) {
    }

    @Override
    public void onLedInfoUpdated(LedInfo ledInfo) {
    }

    @Override
    public void onQueryStateBatteryCapacityUpdated(int capacity, int soc, int cycle, int voltage) {

    }

    @Override
    public void onDeviceOptionalAccessoriesSettingUpdated(boolean isChanged) {
    }

    @Override
    public void onQueryDeviceOptionalAccessoriesUpdated(DeviceOptionalAccessoriesInfo accessoriesInfo) {
    }

    @Override
    public void onBbrChildrenDriveControl(boolean enable) {

    }

    @Override
    public void onNetworkSetUpConnection(int socketId, int addressType, int port) {

    }

    @Override
    public void onNetworkDeleteConnection(boolean success) {

    }

    @Override
    public void onNetworkTurnOnOff(boolean success) {

    }

    @Override
    public void onNetworkHeartbeat(int result) {

    }

    @Override
    public void onNetworkGlobalException(boolean success) {

    }

    @Override
    public void onNetworkUpdateFileMD5(boolean success) {

    }

    @Override
    public void onNetworkUpdateRequest(boolean enable, int maxPackageCount) {

    }

    @Override
    public void onNetworkUpdatePackageData(boolean success, int packageCount) {

    }

    @Override
    public void onNetworkSetUpConnectionTimeOut() {

    }

    @Override
    public void onConsumerReportFaultInfo(String deviceVersion, String faultCode, String faultTime, String faultLevel, String faultDesc, String faultLength) {

    }

    @Override
    public void onSensorQueryFootPressureSensorData(AbsSensor sensor, boolean valid, double[] data) {

    }

    @Override
    public void onSensorCalibFootPressureSensorData(AbsSensor sensor, boolean success) {

    }

    /**
     * data here is the interface's position argument for the swing-arm sensor.
     */
    @Override
    public void onSensorQuerySwingArmSensorData(AbsSensor sensor, int data) {

    }

    @Override
    public void onSensorCalibFakeFootplate(AbsSensor sensor, boolean success) {

    }

    @Override
    public void onCtrlMpuProtectGear(boolean unLock) {

    }

    @Override
    public void onSensorSwitchSensorDataTransfer(AbsSensor absSensor, boolean enable) {

    }

    @Override
    public void onCtrlBleLock(boolean unLock) {

    }

    @Override
    public void onCtrlControlFoldAndGearMemory(boolean unLock, boolean folderUnLock, boolean gearUnLock) {

    }

    /**
     * Placed last here but declared near the top of the interface; the order of methods in a class
     * has no effect on overriding.
     */
    @Override
    public void onCalibMPUZeroPos(boolean success) {

    }


}
