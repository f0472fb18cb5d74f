package com.garvinix.baselibrary.bbrbroadcast.device.provider;

import com.garvinix.baselibrary.bbrbroadcast.device.consumer.IDeviceModelConsumer;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrutil.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * device model provider for device model post
 */

public class DeviceModelProvider extends DefaultDeviceModelProvider implements BaseSingleInstance {

    /**
     * Each list holds the consumers for one kind of device message. Every provide method below
     * walks one list in insertion order and hands the same arguments to each consumer. An empty
     * list makes the call a no-op. ArrayList keeps duplicates, so a consumer added twice is called
     * twice per message. Delivery is synchronous on the caller's thread, and a consumer that
     * throws stops delivery to the rest of that list and passes the exception to the caller. A
     * consumer must not add to or remove from the list it is being called from, because the
     * for-each iterator of ArrayList throws ConcurrentModificationException when its list changes
     * mid-iteration.
     */
    private List<IDeviceModelConsumer> feedbackQueryParamsModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> swingArmDataModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> rightPressureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> leftPressureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> calibElectricActuatorModelConsumers = new ArrayList<>();
    /**
     * Shared by provideBatteryInfo and provideNorlhaBatteryInfo, so every consumer here receives
     * both the full battery record and the single-level update.
     */
    private List<IDeviceModelConsumer> batteryInfoModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackQueryHardwareVercodeModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackQueryAlarmParamsModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> checkElectricActuatorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackQueryProAndStandModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> updateRequestModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> updatePackageDataModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> globalExceptionModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> setUpConnectionModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> deleteConnectionModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> netTurnOnOffModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> heartBeatModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> queryVersionModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> rollbackVersionModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> ctrlRequestCtrlModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> ctrlReleaseCtrlModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> timeSetRTCTimeModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionCtrlMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionCalibMotorZeroPositionModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionCalibSwingArmModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSetParamMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryInfoMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionUnlockHubMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryParamHubMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSwitchLEDModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryStateLEDModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryInfoBatteryModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryInfoMPUModelConsumers = new ArrayList<>();
    /**
     * Also walked by provideRemoteOpenTime and provideActionReportFault, so a consumer registered
     * for switch info receives remote open times and fault reports as well.
     */
    private List<IDeviceModelConsumer> actionQuerySwitchInfoModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryStateAudioModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryStateBatteryCapacityModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSwitchSensorDataTransferModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryFootPressureSensorDataModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQuerySwingArmSensorDataModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> idSetUniqueIdModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> idQueryUniqueIdModelConsumers = new ArrayList<>();
    /**
     * Walked by provideActionQueryCalibParamFakeFootplateMotor, which delivers the three
     * calibration parameters of the fake footplate motor.
     */
    private List<IDeviceModelConsumer> actionQueryFootPedalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionCalibFootPressureZeroPosModelConsumers = new ArrayList<>();
    /**
     * Walked by provideActionCalibFakeFootplateMotor, whose consumers are called through
     * consumeActionCalibFakeFootplate.
     */
    private List<IDeviceModelConsumer> actionFakeFootplateModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> mActionQueryLongTimeSitModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> norlhaDeviceInfoModelConsumers = new ArrayList<>();

    private void provideActionUnlockHubMotor(boolean state) {
        for (IDeviceModelConsumer consumer : actionUnlockHubMotorModelConsumers) {
            consumer.consumeActionUnlockHubMotor(state);
        }
    }

    private void provideHeartBeat(int time) {
        for (IDeviceModelConsumer consumer : heartBeatModelConsumers) {
            consumer.consumeHeartbeat(time);
        }
    }

    private void provideGlobalException(boolean state) {
        for (IDeviceModelConsumer consumer : globalExceptionModelConsumers) {
            consumer.consumeGlobalException(state);
        }
    }

    private void provideCalibElectricActuator(boolean state, boolean heightForward, boolean widthForward) {
        for (IDeviceModelConsumer consumer : calibElectricActuatorModelConsumers) {
            consumer.consumeCalibElectricActuator(state, heightForward, widthForward);
        }
    }

    /**
     * The varargs array is handed to every consumer as the same instance, so a consumer that
     * writes into it changes what later consumers see. A call with no arguments delivers an empty
     * array.
     */
    private void provideFeedbackQueryHardwareVercode(int... args) {
        for (IDeviceModelConsumer consumer : feedbackQueryHardwareVercodeModelConsumers) {
            consumer.consumeFeedbackQueryHardwareVercode(args);
        }
    }

    private void provideFeedbackQueryAlarmParams(boolean height8, boolean height9, boolean height10, boolean height20, boolean height21, boolean height22) {
        for (IDeviceModelConsumer consumer : feedbackQueryAlarmParamsModelConsumers) {
            consumer.consumeFeedbackQueryAlarmParams(height8, height9, height10, height20, height21, height22);
        }
    }

    private void provideFeedbackQueryParams(int queryVer, int windSpeedGears, int windSpeedAngle, int actuatorHeight, int actuatorWidth, int years) {
        for (IDeviceModelConsumer consumer : feedbackQueryParamsModelConsumers) {
            consumer.consumeFeedbackQueryParams(queryVer, windSpeedGears, windSpeedAngle, actuatorHeight, actuatorWidth, years);
        }
    }

    /**
     * Twelve positional values, ten of them int. Swapping two int arguments at a call site still
     * compiles, so the order must match consumeBatteryInfo exactly.
     */
    private void provideBatteryInfo(float total, float current, int step, int chargeCount, int maxChargeCount, int maxDischargeCurrent,
                                    int offsetCapacity, int chargingCurrent, int sleepStable, int chargeController, int sleepController, int shortProtect) {
        for (IDeviceModelConsumer consumer : batteryInfoModelConsumers) {
            consumer.consumeBatteryInfo(total, current, step, chargeCount, maxChargeCount, maxDischargeCurrent,
                    offsetCapacity, chargingCurrent, sleepStable, chargeController, sleepController, shortProtect);
        }
    }

    /**
     * Left and right pressure share an identical ten-int signature and differ only in list and
     * consume method. Calling the wrong one compiles and routes the data to the other foot's
     * consumers.
     */
    private void provideRightPressure(int plateForceN, int toeForceN, int plateForceLeftRight, int plateForceForwardCab, int toeWeight, int toeWeightLeftRight, int toeWeightForwardCab, int heelWeightN, int plateWeight, int toeWeight2) {
        for (IDeviceModelConsumer consumer : rightPressureModelConsumers) {
            consumer.consumeRightPressure(plateForceN, toeForceN, plateForceLeftRight, plateForceForwardCab, toeWeight, toeWeightLeftRight, toeWeightForwardCab, heelWeightN, plateWeight, toeWeight2);
        }
    }

    private void provideLeftPressure(int plateForceN, int toeForceN, int plateForceLeftRight, int plateForceForwardCab, int toeWeight, int toeWeightLeftRight, int toeWeightForwardCab, int heelWeightN, int plateWeight, int toeWeight2) {
        for (IDeviceModelConsumer consumer : leftPressureModelConsumers) {
            consumer.consumeLeftPressure(plateForceN, toeForceN, plateForceLeftRight, plateForceForwardCab, toeWeight, toeWeightLeftRight, toeWeightForwardCab, heelWeightN, plateWeight, toeWeight2);
        }
    }

    /**
     * Delivers to the battery-info list, so these consumers also receive provideBatteryInfo calls.
     */
    private void provideNorlhaBatteryInfo(int level) {
        for (IDeviceModelConsumer consumer : batteryInfoModelConsumers) {
            consumer.consumeNorlhaBatteryInfo(level);
        }
    }

    private void provideSwingArmData(int level) {
        for (IDeviceModelConsumer consumer : swingArmDataModelConsumers) {
            consumer.consumeSwingArmData(level);
        }
    }

    private void provideActionQueryInfoMPU(boolean accelerometerStatus, boolean stopFlag, boolean stoppageFlag, float accelerationX,
                                           float accelerationY, float accelerationZ, int runFlag, int pitchAngle, boolean forwardFlag) {
        for (IDeviceModelConsumer consumer : actionQueryInfoMPUModelConsumers) {
            consumer.consumeActionQueryInfoMPU(accelerometerStatus, stopFlag, stoppageFlag, accelerationX, accelerationY,
                    accelerationZ, runFlag, pitchAngle, forwardFlag);
        }
    }

    private void provideCheckElectricActuator(boolean state) {
        for (IDeviceModelConsumer consumer : checkElectricActuatorModelConsumers) {
            consumer.consumeCheckElectricActuator(state);
        }
    }

    /**
     * actionQueryParamMotorModelConsumers is not declared in this class, so the list is inherited.
     * The left and right groups have the same types in the same order, so their arguments can be
     * swapped without a compile error.
     */
    private void provideActionQueryParamMotor(NodeAdd nodeAdd, MotorPort motorPort, int leftTorque, int leftLimitTorque, int leftLimitSpeed, int leftVoltageMax,
                                              int rightTorque, int rightLimitTorque, int rightLimitSpeed, int rightVoltageMax, int maximumMotorSpeed,
                                              int leftGain, int rightGain, int weldingGain) {
        for (IDeviceModelConsumer consumer : actionQueryParamMotorModelConsumers) {
            consumer.consumeActionQueryParamMotor(nodeAdd, motorPort, leftTorque, leftLimitTorque, leftLimitSpeed, leftVoltageMax, rightTorque, rightLimitTorque,
                    rightLimitSpeed, rightVoltageMax, maximumMotorSpeed, leftGain, rightGain, weldingGain);
        }
    }

    /**
     * The list is inherited, not declared here. The twenty flags come in five groups of four (line
     * state, stop, stoppage, feedback) numbered 1 to 5, then two ints. Consumers receive them in
     * this same positional order.
     */
    private void provideActionQueryInfoHubMotor(boolean lineState1, boolean stopFlag1, boolean stoppageFlag1, boolean feedbackSignal1,
                                                boolean lineState2, boolean stopFlag2, boolean stoppageFlag2, boolean feedbackSignal2,
                                                boolean lineState3, boolean stopFlag3, boolean stoppageFlag3, boolean feedbackSignal3,
                                                boolean lineState4, boolean stopFlag4, boolean stoppageFlag4, boolean feedbackSignal4,
                                                boolean lineState5, boolean stopFlag5, boolean stoppageFlag5, boolean feedbackSignal5,
                                                int configurationLabel, int singleControl) {
        for (IDeviceModelConsumer consumer : actionQueryInfoHubMotorModelConsumers) {
            consumer.consumeActionQueryInfoHubMotor(lineState1, stopFlag1, stoppageFlag1, feedbackSignal1,
                    lineState2, stopFlag2, stoppageFlag2, feedbackSignal2,
                    lineState3, stopFlag3, stoppageFlag3, feedbackSignal3,
                    lineState4, stopFlag4, stoppageFlag4, feedbackSignal4,
                    lineState5, stopFlag5, stoppageFlag5, feedbackSignal5,
                    configurationLabel, singleControl);
        }
    }

    private void provideQueryVersion(NodeAdd add, int serialNumber, boolean statusCode, int hwMajorVersion, int hwMinorVersion, int hwPatchVersion, int swMajorVersion,
                                     int swMinorVersion, int swPatchVersion, int bootMajor, int bootMin) {
        for (IDeviceModelConsumer consumer : queryVersionModelConsumers) {
            consumer.consumeQueryVersion(add, serialNumber, statusCode, hwMajorVersion, hwMinorVersion, hwPatchVersion, swMajorVersion, swMinorVersion, swPatchVersion, bootMajor, bootMin);
        }
    }

    /**
     * Walks the inherited actionQueryInfoSystemModelConsumers list but calls
     * consumeActionQueryInfoDevice. There are thirty flags: seven groups of four (base, device,
     * extend, actuator 1, actuator 2, right foot, left foot), then two extra flags.
     */
    private void provideActionQueryInfoDevice(boolean lineState, boolean stopFlag, boolean stoppageFlag, boolean feedbackSignal,
                                              boolean lineStateDevice, boolean stopFlagDevice, boolean stoppageFlagDevice, boolean feedbackSignalDevice,
                                              boolean lineStateExtend, boolean stopFlagExtend, boolean stoppageFlagExtend, boolean feedbackSignalExtend,
                                              boolean lineStateElectricActuator1, boolean stopFlagElectricActuator1, boolean stoppageFlagElectricActuator1, boolean feedbackSignalElectricActuator1,
                                              boolean lineStateElectricActuator2, boolean stopFlagElectricActuator2, boolean stoppageFlagElectricActuator2, boolean feedbackSignalElectricActuator2,
                                              boolean lineStateRightFoot, boolean stopFlagRightFoot, boolean stoppageFlagRightFoot, boolean feedbackSignalRightFoot,
                                              boolean lineStateLeftFoot, boolean stopFlagLeftFoot, boolean stoppageFlagLeftFoot, boolean feedbackSignalLeftFoot,
                                              boolean extraFlag1, boolean extraFlag2) {
        for (IDeviceModelConsumer consumer : actionQueryInfoSystemModelConsumers) {
            consumer.consumeActionQueryInfoDevice(lineState, stopFlag, stoppageFlag, feedbackSignal,
                    lineStateDevice, stopFlagDevice, stoppageFlagDevice, feedbackSignalDevice,
                    lineStateExtend, stopFlagExtend, stoppageFlagExtend, feedbackSignalExtend,
                    lineStateElectricActuator1, stopFlagElectricActuator1, stoppageFlagElectricActuator1, feedbackSignalElectricActuator1,
                    lineStateElectricActuator2, stopFlagElectricActuator2, stoppageFlagElectricActuator2, feedbackSignalElectricActuator2,
                    lineStateRightFoot, stopFlagRightFoot, stoppageFlagRightFoot, feedbackSignalRightFoot,
                    lineStateLeftFoot, stopFlagLeftFoot, stoppageFlagLeftFoot, feedbackSignalLeftFoot,
                    extraFlag1, extraFlag2);
        }
    }

    /**
     * The list is inherited, not declared here. There are twenty-three flags: five full groups of
     * four, then a memory-system group of three that has no feedback signal.
     */
    private void provideActionQueryDeviceOptionalAccessories(boolean lineStateFootPedal, boolean stopFlagFootPedal, boolean stoppageFlagFootPedal, boolean feedbackSignalFootPedal,
                                                             boolean lineStateRemote, boolean stopFlagRemote, boolean stoppageFlagRemote, boolean feedbackSignalRemote,
                                                             boolean lineStateUSBPort, boolean stopFlagUSBPort, boolean stoppageFlagUSBPort, boolean feedbackSignalUSBPort,
                                                             boolean lineState10System, boolean stopFlag10System, boolean stoppageFlag10System, boolean feedbackSignal10System,
                                                             boolean lineStateFanSystem, boolean stopFlagFanSystem, boolean stoppageFlagFanSystem, boolean feedbackSignalFanSystem,
                                                             boolean lineStateMemorySystem, boolean stopFlagMemorySystem, boolean stoppageFlagMemorySystem) {
        for (IDeviceModelConsumer consumer : actionQueryDeviceOptionalAccessoriesModelConsumers) {
            consumer.consumeActionQueryDeviceOptionalAccessories(lineStateFootPedal, stopFlagFootPedal, stoppageFlagFootPedal, feedbackSignalFootPedal,
                    lineStateRemote, stopFlagRemote, stoppageFlagRemote, feedbackSignalRemote,
                    lineStateUSBPort, stopFlagUSBPort, stoppageFlagUSBPort, feedbackSignalUSBPort,
                    lineState10System, stopFlag10System, stoppageFlag10System, feedbackSignal10System,
                    lineStateFanSystem, stopFlagFanSystem, stoppageFlagFanSystem, feedbackSignalFanSystem,
                    lineStateMemorySystem, stopFlagMemorySystem, stoppageFlagMemorySystem);
        }
    }

    private void provideActionSwitchLED(boolean state) {
        for (IDeviceModelConsumer consumer : actionSwitchLEDModelConsumers) {
            consumer.consumeActionSwitchLED(state);
        }
    }

    private void provideCtrlReleaseCtrl(boolean state) {
        for (IDeviceModelConsumer consumer : ctrlReleaseCtrlModelConsumers) {
            consumer.consumeCtrlReleaseCtrl(state);
        }
    }

    private void provideCtrlRequestCtrl(boolean state) {
        for (IDeviceModelConsumer consumer : ctrlRequestCtrlModelConsumers) {
            consumer.consumeCtrlRequestCtrl(state);
        }
    }

    private void provideDeleteConnection(boolean state) {
        for (IDeviceModelConsumer consumer : deleteConnectionModelConsumers) {
            consumer.consumeDeleteConnection(state);
        }
    }

    /**
     * The string goes to every consumer as given; nothing here checks it for null or empty.
     */
    private void provideIDQueryUniqueId(String uniqueId) {
        for (IDeviceModelConsumer consumer : idQueryUniqueIdModelConsumers) {
            consumer.consumeIDQueryUniqueId(uniqueId);
        }
    }

    private void provideIDSetUniqueId(boolean state) {
        for (IDeviceModelConsumer consumer : idSetUniqueIdModelConsumers) {
            consumer.consumeIDSetUniqueId(state);
        }
    }

    private void provideNetTurnOnOff(boolean state) {
        for (IDeviceModelConsumer consumer : netTurnOnOffModelConsumers) {
            consumer.consumeNetTurnOnOff(state);
        }
    }

    /**
     * The same byte array instance goes to every consumer without a copy, so writes by one
     * consumer are visible to the next.
     */
    private void provideNorlhaDeviceInfo(byte[] data) {
        for (IDeviceModelConsumer consumer : norlhaDeviceInfoModelConsumers) {
            consumer.consumeNorlhaDeviceInfo(data);
        }
    }

    private void provideTimeSetRTCTime(boolean state) {
        for (IDeviceModelConsumer consumer : timeSetRTCTimeModelConsumers) {
            consumer.consumeTimeSetRTCTime(state);
        }
    }

    /**
     * The method name says CalibFakeFootplateMotor, while the list is
     * actionFakeFootplateModelConsumers and the callback is consumeActionCalibFakeFootplate.
     */
    private void provideActionCalibFakeFootplateMotor(SensorNodeAdd sensorNodeAdd, boolean state) {
        for (IDeviceModelConsumer consumer : actionFakeFootplateModelConsumers) {
            consumer.consumeActionCalibFakeFootplate(sensorNodeAdd, state);
        }
    }

    private void provideActionCalibFootPressureZeroPos(SensorNodeAdd sensorNodeAdd, boolean state) {
        for (IDeviceModelConsumer consumer : actionCalibFootPressureZeroPosModelConsumers) {
            consumer.consumeActionCalibFootPressureZeroPos(sensorNodeAdd, state);
        }
    }

    /**
     * This is the only list here named with an m prefix; it is still a private field of this
     * class.
     */
    private void provideActionQueryLongTimeSit(boolean state, int duration) {
        for (IDeviceModelConsumer consumer : mActionQueryLongTimeSitModelConsumers) {
            consumer.consumeActionQueryLongTimeSit(state, duration);
        }
    }

    private void provideActionQuerySwingArmSensorData(SensorNodeAdd sensorNodeAdd, int data) {
        for (IDeviceModelConsumer consumer : actionQuerySwingArmSensorDataModelConsumers) {
            consumer.consumeActionQuerySwingArmSensorData(sensorNodeAdd, data);
        }
    }

    private void provideActionSwitchSensorDataTransfer(SensorNodeAdd sensorNodeAdd, boolean state) {
        for (IDeviceModelConsumer consumer : actionSwitchSensorDataTransferModelConsumers) {
            consumer.consumeActionSwitchSensorDataTransfer(sensorNodeAdd, state);
        }
    }

    private void provideFeedbackQueryProAndStand(boolean pro, boolean stand) {
        for (IDeviceModelConsumer consumer : feedbackQueryProAndStandModelConsumers) {
            consumer.consumeFeedbackQueryProAndStand(pro, stand);
        }
    }

    private void provideRollbackVersion(NodeAdd nodeAdd, boolean state) {
        for (IDeviceModelConsumer consumer : rollbackVersionModelConsumers) {
            consumer.consumeRollbackVersion(nodeAdd, state);
        }
    }

    private void provideUpdatePackageData(boolean state, int value) {
        for (IDeviceModelConsumer consumer : updatePackageDataModelConsumers) {
            consumer.consumeUpdatePackageData(state, value);
        }
    }

    private void provideUpdateRequest(boolean state, int value) {
        for (IDeviceModelConsumer consumer : updateRequestModelConsumers) {
            consumer.consumeUpdateRequest(state, value);
        }
    }

    private void provideActionCalibMotorZeroPosition(NodeAdd nodeAdd, MotorPort motorPort, boolean state) {
        for (IDeviceModelConsumer consumer : actionCalibMotorZeroPositionModelConsumers) {
            consumer.consumeActionCalibMotorZeroPosition(nodeAdd, motorPort, state);
        }
    }

    private void provideActionCalibSwingArm(NodeAdd nodeAdd, MotorPort motorPort, boolean state) {
        for (IDeviceModelConsumer consumer : actionCalibSwingArmModelConsumers) {
            consumer.consumeActionCalibSwingArm(nodeAdd, motorPort, state);
        }
    }

    private void provideActionCtrlMotor(NodeAdd nodeAdd, MotorPort motorPort, boolean state) {
        for (IDeviceModelConsumer consumer : actionCtrlMotorModelConsumers) {
            consumer.consumeActionCtrlMotor(nodeAdd, motorPort, state);
        }
    }

    /**
     * Delivers through actionQueryFootPedalModelConsumers, so registering for the foot pedal query
     * is what receives these three calibration values.
     */
    private void provideActionQueryCalibParamFakeFootplateMotor(int calibParam1, int calibParam2, int calibParam3) {
        for (IDeviceModelConsumer consumer : actionQueryFootPedalModelConsumers) {
            consumer.consumeActionQueryCalibParamFakeFootplateMotor(calibParam1, calibParam2, calibParam3);
        }
    }

    /**
     * The pressures array is shared by reference across all consumers, so a consumer that changes
     * an element alters the values later consumers read.
     */
    private void provideActionQueryFootPressureSensorData(SensorNodeAdd sensorNodeAdd, boolean state, double[] pressures) {
        for (IDeviceModelConsumer consumer : actionQueryFootPressureSensorDataModelConsumers) {
            consumer.consumeActionQueryFootPressureSensorData(sensorNodeAdd, state, pressures);
        }
    }

    private void provideActionQueryStateLED(int ledStatus1, int ledStatus2, int ledStatus3) {
        for (IDeviceModelConsumer consumer : actionQueryStateLEDModelConsumers) {
            consumer.consumeActionQueryStateLED(ledStatus1, ledStatus2, ledStatus3);
        }
    }

    private void provideActionQuerySwitchInfo(boolean switchState1, boolean switchState2, boolean switchState3) {
        for (IDeviceModelConsumer consumer : actionQuerySwitchInfoModelConsumers) {
            consumer.consumeActionQuerySwitchInfo(switchState1, switchState2, switchState3);
        }
    }

    private void provideActionSetParamMotor(NodeAdd nodeAdd, MotorPort motorPort, boolean state) {
        for (IDeviceModelConsumer consumer : actionSetParamMotorModelConsumers) {
            consumer.consumeActionSetParamMotor(nodeAdd, motorPort, state);
        }
    }

    private void provideSetUpConnection(int value1, int value2, int value3) {
        for (IDeviceModelConsumer consumer : setUpConnectionModelConsumers) {
            consumer.consumeSetUpConnection(value1, value2, value3);
        }
    }

    private void provideActionQueryStateAudio(int value1, int value2, int value3) {
        // Logs on every call, before dispatch, even when no consumer is registered.
        LogUtil.logIDebug("\u58f0\u97f3\u5927\u5c0f\u66f4\u65b0:provider5");
        for (IDeviceModelConsumer consumer : actionQueryStateAudioModelConsumers) {
            consumer.consumeActionQueryStateAudio(value1, value2, value3);
        }
    }

    private void provideActionQueryStateBatteryCapacity(int value1, int value2, int value3, int value4) {
        for (IDeviceModelConsumer consumer : actionQueryStateBatteryCapacityModelConsumers) {
            consumer.consumeActionQueryStateBatteryCapacity(value1, value2, value3, value4);
        }
    }

    /**
     * Walks the switch-info list and calls remoteOpenTime, which unlike the other callbacks has no
     * consume prefix.
     */
    private void provideRemoteOpenTime(int value1, int value2, int value3, int value4) {
        for (IDeviceModelConsumer consumer : actionQuerySwitchInfoModelConsumers) {
            consumer.remoteOpenTime(value1, value2, value3, value4);
        }
    }

    private void provideActionQueryInfoBattery(int value1, int value2, boolean flag1, boolean flag2, boolean flag3) {
        for (IDeviceModelConsumer consumer : actionQueryInfoBatteryModelConsumers) {
            consumer.consumeActionQueryInfoBattery(value1, value2, flag1, flag2, flag3);
        }
    }

    /**
     * Walks the switch-info list as well and calls consumerReportFault. The six fault strings are
     * passed through unchanged.
     */
    private void provideActionReportFault(String fault1, String fault2, String fault3, String fault4, String fault5, String fault6) {
        for (IDeviceModelConsumer consumer : actionQuerySwitchInfoModelConsumers) {
            consumer.consumerReportFault(fault1, fault2, fault3, fault4, fault5, fault6);
        }
    }

    private void provideActionQueryParamHubMotor(int value1, int value2, int value3, int value4, int value5, int value6, int value7) {
        for (IDeviceModelConsumer consumer : actionQueryParamHubMotorModelConsumers) {
            consumer.consumeActionQueryParamHubMotor(value1, value2, value3, value4, value5, value6, value7);
        }
    }

    /**
     * Lazily created singleton instance.
     */
    private static class DeviceModelProviderHolder {
        /**
         * The JVM initializes DeviceModelProviderHolder only on its first reference, and class
         * initialization runs once under a lock. Concurrent first access therefore still produces
         * exactly one instance without explicit synchronization.
         */
        private static final DeviceModelProvider instance = new DeviceModelProvider();
    }
}
