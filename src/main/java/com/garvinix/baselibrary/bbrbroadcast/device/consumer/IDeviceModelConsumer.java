/*
 * Declares the callbacks a device-model consumer implements, one for each event, state change or
 * query reply, with every field passed as its own typed argument rather than in a shared message
 * object. Many callbacks come in sets that report one condition: enter/exit pairs, lost/normal and
 * error/normal pairs, and success/failure/waiting triples. An implementer that tracks such a
 * condition has to handle every member of its set. Raw traffic is also offered as byte arrays
 * through the two frame callbacks at the end.
 */
package com.garvinix.baselibrary.bbrbroadcast.device.consumer;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackCalibMotorBbrlV1;

/**
 * No method has a default body, so adding a method here breaks every implementing class until it
 * defines that method too, even as an empty one.
 */
public interface IDeviceModelConsumer {
    /**
     * Each enter callback here is matched by an exit callback on the next line, and the same holds
     * for the two pairs that follow.
     */
    void consumeTuiXing();
    void consumeExitTuiXing();
    void consumeXianSu();
    void consumeExitXianSu();
    void consumeDiYa();
    void consumeExitDiYa();
    /**
     * Press levels arrive as three separate callbacks rather than one with an argument, so an
     * implementer that keeps the current level must update it in each of them.
     */
    void consumeNoPress();
    void consumePress();
    void consumeLongPress();
    /**
     * Unlike the paired callbacks, this one carries both states in a single boolean instead of an
     * enter/exit pair.
     */
    void consumeGlobalException(boolean _open);
    /**
     * Six ints in fixed order: three named x, y and z, then power, then two separate state values,
     * so the argument order must match the caller's.
     */
    void consumeInfo(int x, int y, int z, int power, int state1, int state2);
    void consumeTimeSetRTCTime(boolean _isSet);
    void consumeJiZhuan();
    void consumeQingXie();

    // leftPressure 各压力传感器参数，类型: 整型
    // rightPressure 各压力传感器参数，类型: 整型
    void consumeLeftPressure(int pressure1, int pressure2, int pressure3, int pressure4, int pressure5, int pressure6,
                             int pressure7, int pressure8, int pressure9, int pressure10);
    /**
     * Uses the same ten-value layout as the left side, so an implementation can share one handler
     * for both.
     */
    void consumeRightPressure(int pressure1, int pressure2, int pressure3, int pressure4, int pressure5, int pressure6,
                              int pressure7, int pressure8, int pressure9, int pressure10);

    void consumeTrainCnt(int cnt);
    void consumeDianBo();
    void consumeSuoDing();
    void consumeExitSuoDing();
    void consumeSkIdle();
    void consumeXkTimeout();

    void consumeGyroNormal();

    /**
     * It has no consume prefix but is a callback like the rest, with the date given as three ints
     * plus a key.
     */
    void remoteOpenTime(int year, int month, int day, int key);

    void consumeHeartbeat(int key);

    void consumeActionCtrlLongTimeSit(boolean isOk);

    void consumeActionQueryLongTimeSit(boolean isOpen, int time);


    void consumeCtrlRequestCtrl(boolean success);
    void consumeCtrlReleaseCtrl(boolean success);

    void consumeActionCtrlBleLock(boolean isOk);

    /**
     * Mixes flags, three float readings and two ints with a trailing flag, which makes nine
     * arguments whose order must match the caller exactly.
     */
    void consumeActionQueryInfoMPU(boolean isInitGyro, boolean isInitAcc, boolean isNotCalibMPU, float bias, float gyro,
                                   float acc, int hint, int pressureMax, boolean pressureHook);

    /**
     * Thirty positional booleans, from the fold-motor button flags through the lock flags to
     * isReserved. Swapping two of them still compiles, so keep the order identical in every
     * implementation and call.
     */
    void consumeActionQueryInfoDevice(boolean isButtonFoldMotor, boolean isNotButtonFoldMotor,
                                      boolean isButtonUnlockMotor, boolean isNotButtonUnlockMotor,
                                      boolean isNormalDriveUnit, boolean isIdMoreCorrect, boolean isCanError,
                                      boolean isLowpower, boolean isLackElectricity, boolean isCutPower, boolean isLeftPressureCorrect,
                                      boolean isRightPressureCorrect, boolean isPara, boolean isPressureNoCorrect,
                                      boolean isConfigLedFolwer, boolean isConfigLedsuccess, boolean isConfigLedFail,
                                      boolean isLane, boolean isLanded, boolean isShutdown, boolean isFoldSuccess, boolean isUnlockSuccess, boolean isUntie, boolean isRuning
            , boolean isLeftUpLock, boolean isLeftDownLock, boolean isRightUpLock, boolean isRightDownLock, boolean isTail, boolean isReserved);

    /**
     * @param errCode 错误代码
     */
    void consumeActionQueryErrorCodeWheelChair(int errCode);

    void consumeActionQuerySwitchInfo(boolean isSW1Close, boolean isSW1Open, boolean isLanded);

    /**
     * The motor is identified by its NodeAdd node and MotorPort port, followed by its alert code
     * and ten status flags.
     */
    void consumeActionQueryInfoMotor(NodeAdd motorName, MotorPort motorId, int alertCode, boolean isCalib, boolean isInit,
                                     boolean isFault, boolean isDisable, boolean isLock, boolean isError, boolean isSlotLimit,
                                     boolean isMotorSlotZero, boolean isUntie, boolean isStroke);

    /**
     * A lost/normal pair for each link follows from here through the flash pair, so a link's state
     * has to be tracked from both callbacks.
     */
    void consumeCanXkLost();
    void consumeCanXkNormal();

    void consumeCanGsmLost();
    void consumeCanGsmNormal();

    void consumeBleLowpower();
    void consumeExitBleLowpower();
    void consumeInterruptTurnoff();

    void consumeCan485NetLost();
    void consumeCan485NetNormal();

    /**
     * Each of the four 485 addresses has its own lost/normal pair instead of an address argument,
     * so adding an address means adding two methods here and in every implementer.
     */
    void consume485Addr01Lost();
    void consume485Addr01Normal();
    void consume485Addr02Lost();
    void consume485Addr02Normal();
    void consume485Addr03Lost();
    void consume485Addr03Normal();
    void consume485Addr04Lost();
    void consume485Addr04Normal();

    void consumeCanDriveLost();
    void consumeCanDriveNormal();
    void consumeCanFlashLost();
    void consumeCanFlashNormal();

    void consumeLeftMotorError();
    void consumeLeftMotorNormal();
    void consumeRightMotorError();
    void consumeRightMotorNormal();

    /**
     * Unlike the other error/normal pairs, the error side carries an int code and the normal side
     * carries none.
     */
    void consumeZjDriveError(int errorCode);
    void consumeZjDriveNormal();

    void consumeBatteryCanDisconn();
    void consumeBatteryCanNormal();
    /**
     * Voltage and current arrive as floats, while isCharging is an int rather than a boolean.
     */
    void consumeBatteryInfo(float outputV, float outputI, int capacity, int temperature, int dischargeCount,
                            int chargeCount, int isCharging, int alarmCode1, int alarmCode2, int alertCode,
                            int heartnum, int status);
    /**
     * Only the capacity is given here, whereas the device info on the next line passes a raw byte
     * array and leaves its decoding to the implementer.
     */
    void consumeNorlhaBatteryInfo(int capacity);
    void consumeNorlhaDeviceInfo(byte[] value);

    void consumeMotorNeedCalib();
    void consumePressNeedCalib();

    void consumeSendSos();
    void consumeCancelSos();
    void consumeSetUpConnection(int status, int batteryPercent, int signalPercent);
    void consumeDeleteConnection(boolean isSuccess);
    void consumeNetTurnOnOff(boolean isOn);

    /**
     * Six untyped int items in order; a later set that succeeds is reported on its own by the next
     * callback, which carries no values.
     */
    void consumeFeedbackQueryParams(int item1, int item2, int item3, int item4, int item5, int item6);
    void consumeFeedbackSetParamsSuccess();

    /**
     * Six fault strings in fixed positions; the method name uses the consumer prefix, not consume,
     * and implementers must match it as written.
     */
    void consumerReportFault(String fault1, String fault2, String fault3, String fault4, String fault5, String fault6);


    /**
     * Each group that follows reports one operation as success, failure or waiting, in that order,
     * through three separate callbacks.
     */
    void consumeFeedbackSetWarningPointSuccess();
    void consumeFeedbackSetWarningPointFailure();
    void consumeFeedbackSetWarningPointWaiting();

    void consumeFeedbackStartBeltCalibSuccess();
    void consumeFeedbackStartBeltCalibFailure();
    void consumeFeedbackStartBeltCalibWaiting();

    void consumeFeedbackSetLightColorSuccess();
    void consumeFeedbackSetLightColorFailure();
    void consumeFeedbackSetLightColorWaiting();

    void consumeFeedbackCalibPressSuccess();
    void consumeFeedbackCalibPressFailure();
    void consumeFeedbackCalibPressWaiting();

    /**
     * Motor calibration results name the motor with FeedbackCalibMotorBbrlV1.CALIB_MOTOR_TYPE
     * instead of the NodeAdd and MotorPort pair used elsewhere.
     */
    void consumeFeedbackCalibMotorSuccess(FeedbackCalibMotorBbrlV1.CALIB_MOTOR_TYPE motorName);
    void consumeFeedbackCalibMotorFailure(FeedbackCalibMotorBbrlV1.CALIB_MOTOR_TYPE motorName);
    void consumeFeedbackCalibMotorWaiting(FeedbackCalibMotorBbrlV1.CALIB_MOTOR_TYPE motorName);

    /**
     * This is a varargs method, so it can be called with no values at all; check args.length
     * before indexing.
     */
    void consumeFeedbackQueryHardwareVercode(int... args);

    void consumeFeedbackRequestSuccess();

    void consumeFeedbackReleaseSuccess();

    void consumeFeedbackRemoteCtrl();

    void consumeFeedbackLocalCtrl();

    /**
     * The length is passed apart from the array, and nothing in the signature ties it to
     * content.length.
     */
    void consumeFeedbackQueryFlash(int length, int[] content);

    void consumeActionSpeedModeHubMotor(boolean isOpen);

    void consumeActionUnlockHubMotor(boolean isOpen);

    void consumeActionSetParamHubMotor(boolean isOpen);

    /**
     * Twenty booleans in fixed order, then two ints, brakePer and backwardSpeed; the two reserved
     * flags still take up positions and must be passed.
     */
    void consumeActionQueryInfoHubMotor(boolean isRunning, boolean isDriverOverTemperature, boolean isGyroError,
                                        boolean isFaultCode, boolean isForward, boolean isSystemRemoteCtrlSpeedOut,
                                        boolean isMotorHallError, boolean isForwardOrBackwardChange, boolean isDriveLimited,
                                        boolean isMotorOverTemperature, boolean isDetectUphill, boolean isBatteryHigh,
                                        boolean isBatteryMiddle, boolean isBatteryLow, boolean isSpeedModeOpen, boolean isHubUnlock,
                                        boolean isHubUnlockModel, boolean isBrakeHandleExist, boolean isReserved1,
                                        boolean isReserved2, int brakePer, int backwardSpeed);

    void consumeActionQueryParamHubMotor(int subMotor1Speed, int subMotor2Speed, int maxSpeed, int reduction, int speedMode,
                                         int middleSpeed, int lowSpeed);

    void consumeActionDeviceOptionalAccessoriesSetting(boolean isOpen);

    /**
     * Twenty-three presence flags in order, ending with isReserved; is485 comes first, and 485
     * addresses 02 to 04 follow as separate flags.
     */
    void consumeActionQueryDeviceOptionalAccessories(boolean is485, boolean is485Addr02, boolean is485Addr03,
                                                     boolean is485Addr04, boolean isClimbingDisk, boolean isElectroSuction, boolean isHubUnlock,
                                                     boolean isNorlha, boolean isAllHealth, boolean isLeftPlantarasr, boolean isRightPlantarasr,
                                                     boolean isMonitorCamera, boolean isCamera360, boolean isBodyAi, boolean isAndroid,
                                                     boolean isAndroidRecord, boolean isSeat, boolean isLimitedSwitch, boolean isFoldMotor,
                                                     boolean isLedColourful, boolean isLedLightWhite, boolean is485Battery,
                                                     boolean isReserved);

    void consumeFeedbackQueryAlarmParams(boolean isHardwarFault, boolean isHighTemperature,
                                         boolean isLowTemperature, boolean isUltraOutput, boolean isUltraPosition, boolean isHardwareProtect);
    void consumeFeedbackQueryProAndStand(boolean isStand, boolean isProtectGear);


    void consumeActionQueryStateLED(int brightnessType, int colorType, int colorList);

    void consumeActionConfigLED(boolean isOpen);

    /**
     * The indexes arrive as a boxed Integer array, so elements can be null, and unboxing a null
     * element throws.
     */
    void consumeActionQueryRideRecode(Integer[] index);

    /**
     * One ride record in seventeen arguments in fixed order: the date and the stop-over fields as
     * strings, and times, speeds and counts as ints.
     */
    void consumeActionOneRideRecode(String date, int mileage, int index, int textQuantityOfStopOver,
                                    String stopOverLoc, String stopOverPlace1  , String stopOverPlace2, String stopOverPlace3,
                                    int textQuantityOfOver, int startTime, int endTime, int rideTime,
                                    int mostSpeed, int fly, int diaoYa, int shouDong, int clickCnt);

    /**
     * Here isLock and isOpen are ints, unlike the boolean flag of the control callback below.
     */
    void consumeActionQueryStateAudio(int isLock, int isOpen, int volume);

    void consumeActionCtrlAudio(boolean isOpen);

    void consumeGroup1CloudDiagramSensorData(int mostXRange, int mostYRange, int mostZRange, int type);
    void consumeGroup2CloudDiagramSensorData(int data1, int data2, int data3, int data4);

    void consumeActionQuerySimICCID(String ICCIDStr);

    void consumeActionQueryFootPressureSensorData(SensorNodeAdd node, boolean isRecording, double[] data);

    void consumeActionCalibFootPressureZeroPos(SensorNodeAdd name, boolean isSuccess);

    void consumeCheckElectricActuator(boolean isNormal);

    void consumeCalibElectricActuator(boolean isNormal, boolean isOffical, boolean isCameras);

    void consumeActionSquatTrain(boolean isOpen);

    void consumeActoinSquatTrainCount(int count);

    void consumeActionCalibMPUZeroPos(boolean isSuccess);

    void consumeActionCalibFakeFootplate(SensorNodeAdd name, boolean isSuccess);

    void consumeActionQueryCalibParamFakeFootplateMotor(int param1, int param2, int param3);

    void consumeActionCalibMotorZeroPosition(NodeAdd deviceName, MotorPort type, boolean isSuccess);
    void consumeActionEraseExternalFlash(boolean isSuccess);

    void consumeIDQueryUniqueId(String ID);
    void consumeIDSetUniqueId(boolean isSuccess);

    void consumeQueryVersion(NodeAdd dev, int firmwareVersion, boolean deviceStatus, int hardwareV1, int hardwareV2,
                             int hardwareV3, int hardwareV4, int modelV1, int modelV2, int softwareV1, int softwareV2);

    void consumeActionSelectBattery(boolean release3Battery);

    void consumeActionQueryStateStandby(int timeLong);

    void consumeActionQueryStateBatteryCapacity(int showGearBattery, int hmiLeftSoc, int leftBatteryCode, int reservedFunction);

    void consumeActionQueryInfoBattery(int leftBatteryCode, int rightBatteryCode, boolean isCharged, boolean isDisChanged, boolean reserved);

    void consumeActionCtrlAutoFoldMotor(boolean isSuccess);

    void consumeActionCtrlMpuProtectGear(boolean isSuccess);

    void consumeActionCtrlMotor(NodeAdd deviceName, MotorPort type, boolean isSuccess);

    void consumeActionSetParamMotor(NodeAdd deviceName, MotorPort type, boolean isSuccess);

    /**
     * Twelve positional int parameters follow the motor's node and port, with no names to tell
     * them apart.
     */
    void consumeActionQueryParamMotor(NodeAdd deviceName, MotorPort type, int param1, int param2, int param3, int param4,
                                      int param5, int param6, int param7, int param8, int param9, int param10,
                                      int param11, int param12);

    void consumeActionQuerySwingArmSensorData(SensorNodeAdd node, int data);

    void consumeActionSwitchSensorDataTransfer(SensorNodeAdd name, boolean isOn);

    void consumeActionQueryStateLanguage(int language);

    void consumeActionSwitchLED(boolean isOn);

    void consumeActionSwitchCruise(boolean isOn);

    void consumeActionBbrChildrenDriveControl(boolean isSuccess);

    void consumeSwingArmData(int data);
    void consumeActionCalibSwingArm(NodeAdd nodeName, MotorPort motorId, boolean isSuccess);

    void consumeActionCtrlHubMotor(boolean isSuccess);
    /**
     * Update progress: the request reply carries a package count, each package reply carries an
     * index, and the MD5 check reports success alone.
     */
    void consumeUpdatePackageData(boolean success, int index);
    void consumeUpdateRequest(boolean success, int packageNum);

    void consumeUpdateFileMD5(boolean success);
    void consumeRollbackVersion(NodeAdd target, boolean isOk);

    void consumeDepriveCtrl();


    /**
     * Whole received and sent frames arrive here as byte arrays, separate from the typed callbacks
     * above.
     */
    void consumeRcvFrame(byte[] frame);
    void consumeSendFrame(byte[] frame);
}
