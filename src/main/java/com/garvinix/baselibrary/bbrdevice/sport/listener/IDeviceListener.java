/*
 * Declares the callbacks through which device results reach application code. These cover replies
 * to version, ID, flash, RTC and network commands; acknowledgements of control and calibration for
 * motors and sensors; and status objects such as DeviceInfo, BatteryInfo and MotorInfo. Motor and
 * sensor callbacks carry the AbsMotor or AbsSensor they concern, so one listener can serve all
 * components. Hub-motor and auto-fold callbacks take no component argument. A class implementing
 * this interface directly must supply every method, while SimpleIDeviceListener supplies empty
 * bodies.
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

public interface IDeviceListener {

    /**
     * The ten values after nodeAdd describe one node's reply, so a listener that tracks several
     * nodes has to branch on nodeAdd before using them.
     */
    void onQueryVersion(NodeAdd nodeAdd, int software, boolean valid, int major, int minor, int revise, int build, int status, int length, int checksum, int password);

    void onRollbackVersion(NodeAdd nodeAdd, boolean success);

    void onCalibMPUZeroPos(boolean success);

    void onIDSetUniqueId(boolean success);

    void onIDQueryUniqueId(String id);

    void onEraseExternalFlash(boolean success);

    void onRemoteOpenSwitchTip(int tipCode, int seconds, int motorTypeCode, int motorDirCode);

    void onTimeSetRTCTime(boolean success);

    /**
     * Control and query for long sitting come as a pair. The control reply reports only a flag,
     * and the query reply adds an int time alongside the flag.
     */
    void onCtrlLongTimeSit(boolean flag);
    void onQueryLongTimeSit(boolean flag, int time);

    /**
     * The AbsMotor argument tells which motor the acknowledgement belongs to. The hub-motor and
     * auto-fold variants that follow use separate methods instead of a motor argument.
     */
    void onMotorCtrl(AbsMotor motor, boolean isOpen);

    void onHubMotorCtrl(boolean isOpen);

    void onAutoFoldMotorCtrl(boolean isOpen);

    void onMotorReleaseCtrl(AbsMotor motor, boolean isOpen);

    void onHubMotorReleaseCtrl(boolean isOpen);

    void onAutoFoldMotorReleaseCtrl(boolean isOpen);

    void onMotorRequestCtrl(AbsMotor motor, boolean isOpen);

    void onHubMotorRequestCtrl(boolean isOpen);

    void onAutoFoldMotorRequestCtrl(boolean isOpen);

    void onMotorSetParm(AbsMotor motor, boolean success);

    void onHubMotorSetParm(boolean success);

    void onMotorCalibZeroPosition(AbsMotor motor, boolean success);

    void onMotorCalibSwingArm(AbsMotor motor, boolean success);

    void onSquatTrain(boolean flag);

    void onSquatTrainCount(int trainCount);

    void onInfoUpdated(DeviceInfo deviceInfo);

    void onNorlhaDeviceInfoUpdate(NorlhaDeviceInfo deviceInfo);

    /**
     * Carries only an int capacity, whereas onBatteryInfoUpdated passes a whole BatteryInfo
     * object.
     */
    void onNorlhaBatteryInfoUpdate(int capacity);

    void onBatteryInfoUpdated(BatteryInfo batteryInfo);

    void onSelectBatteryUpdated(boolean isHub);

    void onHubMotorInfoUpdated(HubMotorInfo hubMotorInfo);

    void onHubMotorParmUpdated(HubMotorParm parm);

    /**
     * Info and parameter updates for ordinary motors come with their motor. The hub motor has its
     * own HubMotorInfo and HubMotorParm types and callbacks.
     */
    void onMotorInfoUpdated(AbsMotor motor, MotorInfo info);

    void onMotorParmUpdated(AbsMotor motor, MotorParm parm);

    void onHubMotorSpeedModeUpdated(boolean flag);

    void onHubMotorBrakeUnlockUpdated(boolean flag);

    /**
     * The seventeen fields of one ride record arrive as separate arguments: times and locations as
     * strings, counts and measures as ints. onQueryRideRecode instead delivers an Integer array.
     */
    void onQueryOneRideRecode(String recordNum, int rideType, int rideMode, int rideState, String startTime, String endTime, String startLoc, String endLoc,
                              int mileage, int elapsedTime, int speed, int maxSpeed, int calorie, int bpm, int steps, int ascentMeters, int descentMeters);

    void onQueryErrorCodeWheelChair(int errorCode);

    void onQueryInfoMPU(MPUInfo mpuInfo);

    void onQuerySimICCIDUpdated(String ICCID);

    /**
     * The elements are boxed Integer, so unlike an int array an element can be null.
     */
    void onQueryRideRecode(Integer[] bytes);

    void onCtrlCruiseUpdated(boolean isOpen);

    void onQueryStateLanguageUpdated(int language);

    void onQueryStateAudioUpdated(int volume, int mode, int state);

    void onCtrlAudioUpdated(boolean isOpen);

    void onQueryStateStandbyUpdated(int condition);

    void onCtrlLedUpdated(boolean isOpen);

    void onFakeFootplateMotorCalibParamUpdated(int pedalDiff, int minAngle, int maxAngle);

    void onLedInfoUpdated(LedInfo ledInfo);

    /**
     * Capacity, soc, cycle and voltage are reported together in one call, so an override receives
     * them as a consistent set.
     */
    void onQueryStateBatteryCapacityUpdated(int capacity, int soc, int cycle, int voltage);

    void onDeviceOptionalAccessoriesSettingUpdated(boolean isChanged);

    void onQueryDeviceOptionalAccessoriesUpdated(DeviceOptionalAccessoriesInfo accessoriesInfo);

    void onBbrChildrenDriveControl(boolean enable);

    /**
     * Reports the socket id, address type and port of a connection. A timeout while setting up is
     * reported separately, through the argument-less onNetworkSetUpConnectionTimeOut.
     */
    void onNetworkSetUpConnection(int socketId, int addressType, int port);

    void onNetworkDeleteConnection(boolean success);

    void onNetworkTurnOnOff(boolean success);

    void onNetworkHeartbeat(int result);

    void onNetworkGlobalException(boolean success);

    void onNetworkUpdateFileMD5(boolean success);

    /**
     * The update request reply gives a maximum package count, and onNetworkUpdatePackageData then
     * reports success together with a package count.
     */
    void onNetworkUpdateRequest(boolean enable, int maxPackageCount);

    void onNetworkUpdatePackageData(boolean success, int packageCount);

    void onNetworkSetUpConnectionTimeOut();

    void onConsumerReportFaultInfo(String deviceVersion, String faultCode, String faultTime, String faultLevel, String faultDesc, String faultLength);

    /**
     * Sensor callbacks pass the AbsSensor they come from. Foot-pressure data arrive as a double
     * array alongside a validity flag.
     */
    void onSensorQueryFootPressureSensorData(AbsSensor sensor, boolean valid, double[] data);

    void onSensorCalibFootPressureSensorData(AbsSensor sensor, boolean success);

    void onSensorQuerySwingArmSensorData(AbsSensor sensor, int position);

    void onSensorCalibFakeFootplate(AbsSensor sensor, boolean success);

    void onCtrlMpuProtectGear(boolean unLock);

    void onSensorSwitchSensorDataTransfer(AbsSensor absSensor, boolean enable);

    void onCtrlBleLock(boolean unLock);

    /**
     * Three lock states are delivered in one call rather than through separate callbacks.
     */
    void onCtrlControlFoldAndGearMemory(boolean unLock,boolean folderUnLock,boolean gearUnLock);
}
