/*
 * Declares the contract for a sport device. It has identity setters, listener registration,
 * commands that set or query device state, and notify methods that report outcomes. The command
 * and query methods all return void, so their results can come back only through notify methods;
 * the names pair them, for example queryStandby with notifyQueryStateStandbyUpdated and setAudio
 * with notifyCtrlAudioUpdated. IDevice extends IEntity, so implementations also provide clearInfo.
 */
package com.garvinix.baselibrary.bbrdevice.sport;

import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.led.entity.LedInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.entity.BbrChildrenDriveControlModeInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceOptionalAccessoriesInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.MPUInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.NorlhaDeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.mode.BbrChildrenDriveControlMode;

/**
 * @desciption 运动设备基础接口, 对外提供接口规范
 */
public interface IDevice extends IEntity {

    void setMac(String mac);

    String getMac();

    void setName(String name);

    String getName();

    /**
     * Returns IDevice rather than void, which lets callers chain listener registration.
     */
    IDevice addDeviceListener(IDeviceListener deviceListener);

    void removeDeviceListener(IDeviceListener deviceListener);

    void startCalibMPU();

    void stopCalibMPU();

    /**
     * Enable flags in these setters are ints, not booleans; the accepted values are defined by
     * implementations.
     */
    void setGoldenControl(int enable);

    void setCruiseControl(int enable);

    void setBleLock(int enable);

    void setMpuGearDown(int gear);

    void setInfo(DeviceInfo deviceInfo);

    DeviceInfo getInfo();

    void setNorlhaDeviceInfo(NorlhaDeviceInfo norlhaDeviceInfo);

    NorlhaDeviceInfo getNorlhaDeviceInfo();

    void setMpuProtectGear(int gear, int status);

    void queryAllInfo();

    void querySimICCID();

    /**
     * The NodeAdd given here comes back in notifyQueryVersion and notifyRollbackVersion, so
     * replies for different nodes can be told apart.
     */
    void queryVersion(NodeAdd add);

    void rollbackVersion(NodeAdd add);

    void queryThreeVersion(NodeAdd add);

    void eraseExternalFlash();

    void queryUniqueId();

    void queryMPU();

    void queryAudio();

    /**
     * Unlike the other queries, it takes a flag as well as requesting data.
     */
    void queryBatteryCapacity(boolean enable);

    void queryLanguage();

    void queryCountryVersion();

    void querySquatTrainCount();

    void queryStandby();

    void setAudio(int enable, int volume, int mute);

    void setStandbyTime(int standby);

    /**
     * The outcome is reported as a plain success flag through notifyTimeSetRTCTime.
     */
    void setRTCTime(long timestamp);

    void queryRideRecode();

    void updateUniqueId(String uniqueId);

    void enterSquatTrain(boolean enable, int height);

    void queryLongTimeSitRemind();

    void setLongTimeSitRemind(int enable, int delayTime, int sitTime);

    void queryOneRideRecode(Integer rideId);

    DeviceOptionalAccessoriesInfo getOptionalAccessoriesInfo();

    /**
     * The annotation sits on an object parameter, so it marks intent only and the compiler does
     * not check it.
     */
    void setBbrChildrenDriveControlMode(@BbrChildrenDriveControlMode BbrChildrenDriveControlModeInfo info);

    void queryAllOptionalAccessoriesInfo();

    void updateAllOptionalAccessoriesInfo(DeviceOptionalAccessoriesInfo deviceOptionalAccessoriesInfo);

    //---------------------------------数据通知-------------------------

    void notifyQueryStateAudioUpdated(int enable, int volume, int mute);

    void notifyQueryStateStandbyUpdated(int standby);

    void notifyQuerySimICCIDUpdated(String iccid);

    void notifyQueryStateLanguageUpdated(int language);

    void notifyQueryRideRecode(Integer[] speeds);

    /**
     * Delivers one ride record as separate parameters: addresses and mileage come as strings,
     * while distances, speeds and the timestamp come as ints.
     */
    void notifyQueryOneRideRecode(String uuid, int isUpload, int timestamp, int duration, String num, String startAddr, String stopAddr, String mileage, int distance1, int distance2, int distance3, int speed1, int speed2, int speed3, int speedavg, int speedmax, int flag);

    /**
     * Reports the build date as separate year, month and day ints, next to an MP flag and main and
     * sub MCU version numbers.
     */
    void notifyQueryVersion(NodeAdd add, int version, boolean isMP, int buildYear, int buildMonth, int buildDay, int mcuMainVersion, int mcuSubVersion, int mcuNum ,int channel, int distribution);

    void notifyRollbackVersion(NodeAdd add, boolean success);

    void notifyMotorParmUpdated(AbsMotor motor, MotorParm motorParm);

    void notifyMotorInfoUpdated(AbsMotor motor, MotorInfo motorInfo);

    void notifyInfoUpdated(DeviceInfo info);

    void notifyNorlhaDeviceInfo(NorlhaDeviceInfo info);

    void notifyNorlhaBatteryInfo(int battery);

    void notifyLedInfoUpdated(LedInfo ledInfo);

    void notifyBatteryInfoUpdated(BatteryInfo info);

    void notifyQueryStateBatteryCapacityUpdated(int event, int battery, int time, int capacity);

    void notifySensorQuerySwingArmSensorData(AbsSensor sensor, int swingArm);

    /**
     * The sensor readings come as a double array together with a flag saying whether calibration
     * is supported.
     */
    void notifySensorQueryFootPressureSensorData(AbsSensor sensor, boolean isSupportCalib, double[] data);

    void notifySensorSwitchSensorDataTransfer(AbsSensor sensor, boolean enable);

    void notifySensorCalibFootPressureZeroPos(AbsSensor sensor, boolean success);

    void notifySensorCalibFakeFootplate(AbsSensor sensor, boolean enable);

    void notifySquatTrainCount(int count);

    void notifySquatTrain(boolean enable);

    void notifyQueryInfoMPU(MPUInfo mpuInfo);

    void notifyHubMotorInfoUpdated(HubMotorInfo info);

    void notifyIDQueryUniqueId(String uniqueId);

    void notifyFakeFootplateMotorCalibParamUpdated(int enable, int dir, int pwm);

    void notifyQueryLongTimeSit(boolean enable, int time);

    void notifyQueryErrorCodeWheelChair(int errorCode);

    void notifyDeviceOptionalAccessoriesSettingUpdated(boolean success);

    void notifyQueryDeviceOptionalAccessoriesUpdated(DeviceOptionalAccessoriesInfo accessoriesInfo);

    void notifyCtrlLedUpdated(boolean success);

    void notifyCtrlAudioUpdated(boolean success);

    void notifyCtrlMpuProtectGear(boolean success);

    void notifyCtrlBleLock(boolean success);

    void notifyCtrlLongTimeSit(boolean success);

    void notifyMotorCtrl(AbsMotor motor, boolean success);

    void notifyMotorReleaseCtrl(AbsMotor motor, boolean success);

    void notifyMotorRequestCtrl(AbsMotor motor, boolean success);

    void notifyMotorSetParm(AbsMotor motor, boolean success);

    void notifyMotorCalibZeroPosition(AbsMotor motor, boolean success);

    void notifyMotorCalibSwingArm(AbsMotor motor, boolean success);

    void notifyEraseExternalFlash(boolean success);

    void notifyNetworkDeleteConnection(boolean success);

    void notifyNetworkHeartbeat(int timestamp);

    void notifyNetworkGlobalException(boolean success);

    void notifyNetworkTurnOnOff(boolean success);

    /**
     * Reports connection setup as a state plus a package count and package length. A separate
     * callback reports a setup timeout.
     */
    void notifyNetworkSetUpConnection(int state, int packageNum, int packageLen);

    void notifyNetworkSetUpConnectionTimeOut();

    /**
     * The update request and package data callbacks pair a success flag with an error code, while
     * the MD5 callback reports only success.
     */
    void notifyNetworkUpdateRequest(boolean success, int errCode);

    void notifyNetworkUpdatePackageData(boolean success, int errCode);

    void notifyNetworkUpdateFileMD5(boolean success);

    void notifySwitchCruiseUpdated(boolean success);

    void notifyTimeSetRTCTime(boolean success);

    void notifySelectBatteryUpdated(boolean success);

    void notifyIDSetUniqueId(boolean success);

    void notifyCalibMPUZeroPos(boolean success);

    void notifyBbrChildrenDriveControl(boolean success);

    void notifyHubMotorCtrl(boolean success);

    void notifyHubMotorReleaseCtrl(boolean success);

    void notifyHubMotorRequestCtrl(boolean success);

    void notifyHubMotorParmUpdated(HubMotorParm hubMotorParm);

    void notifyHubMotorSetParm(boolean success);

    void notifyHubMotorBrakeUnlockUpdated(boolean success);

    void notifyHubMotorSpeedModeUpdated(boolean success);

    void notifyAutoFoldMotorCtrl(boolean success);

    void notifyAutoFoldMotorReleaseCtrl(boolean success);

    void notifyAutoFoldMotorRequestCtrl(boolean success);

    /**
     * Reports three switch states at once. The third carries no specific name in this signature.
     */
    void notifyQuerySwitchInfo(boolean gearDownSwitch, boolean memoryGearSwitch, boolean switch3);


}
