package com.garvinix.baselibrary.bbrbroadcast.device.provider;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.IDeviceModelConsumer;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvBatteryInfoBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvCalibElectricActuatorBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvCheckElectricActuatorBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryInfoMPUBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryInfoMotorBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryLongTimeSitBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryParamHubMotorBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryParamMotorBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQuerySimICCIDBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryStateAudioBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryStateBatteryCapacityBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryStateLEDBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryStateLanguageBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryStateStandbyBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQuerySwingArmSensorDataBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQuerySwitchInfoBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionRehabTrainBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionReportFaultV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionSelectBatteryBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionSetParamHubMotorBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionSetParamMotorBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionSpeedModeHubMotorbbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionSquatTrainCountBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionSwitchCruiseBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionSwitchLEDBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionSwitchSensorDataTransferBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionUnlockHubMotorBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvCtrlReleaseCtrlBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvCtrlRequestCtrlBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvNetDeleteConnectionBbrlV2;
import com.garvinix.baselibrary.bbrutil.LogUtil;

import java.util.ArrayList;
import java.util.List;

// Reads device state from received protocol messages and passes it on to the registered consumers.
public class DeviceModelProvider extends DefaultDeviceModelProvider implements BaseSingleInstance {
    /**
     * Each event has its own consumer list, so a consumer hears only the events whose lists it was
     * added to. An empty list makes the matching provide method do nothing. This list is shared:
     * it serves ride records as well as fault reports.
     */
    private List<IDeviceModelConsumer> actionReportFaultConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> bleLowpowerModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> exitBleLowpowerModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> cancelSosModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> can485NetLostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> can485NetNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> canGsmLostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> canGsmNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> canFlashLostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> canFlashNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> canDriveLostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> canDriveNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> canXkLostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> canXkNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> depriveCtrlModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> batteryCanNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> batteryCanDisconnModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> exitXianSuModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> diYaModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> exitDiYaModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> exitSuoDingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> exitTuiXingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> dianBoModelConsumers = new ArrayList<>();

    /**
     * The no-argument provide methods read static getters on a receiver class and pass the values
     * to the same-named overload that takes parameters. The values reflect that receiver's state
     * at the moment of the call.
     */
    private void provideActionQueryInfoMPU()
    {
        // isTilted is read once for this log and again in the call below. The two readings agree
        // only if the receiver's state does not change between them.
        LogUtil.logIDebug("更新数据：【f2//8//54//4->isTilted:"+RcvActionQueryInfoMPUBbrlV2.isTilted());
        // The overload takes these values by position, and several neighbouring ones share a type.
        // Swapping two getters still compiles but hands consumers the wrong fields, so keep this
        // order matched to the overload's parameter list.
        provideActionQueryInfoMPU(
                RcvActionQueryInfoMPUBbrlV2.isTilted(),
                RcvActionQueryInfoMPUBbrlV2.isBumped(),
                RcvActionQueryInfoMPUBbrlV2.isSharpTurn(),
                RcvActionQueryInfoMPUBbrlV2.getPitchAngle(),
                RcvActionQueryInfoMPUBbrlV2.getRollAngle(),
                RcvActionQueryInfoMPUBbrlV2.getYawAngle(),
                RcvActionQueryInfoMPUBbrlV2.getMpuProtectGear(),
                RcvActionQueryInfoMPUBbrlV2.getMpuProtectEnable(),
                RcvActionQueryInfoMPUBbrlV2.isGearDown()
        );
    }
    private void provideActionQueryInfoMotor()
    {
        // Thirteen values, most of them boolean flags in a row. A swap among the flags is not
        // caught by the compiler, so the order must follow the overload's parameters exactly.
        provideActionQueryInfoMotor(
                RcvActionQueryInfoMotorBbrlV2.getNodeAdd(),
                RcvActionQueryInfoMotorBbrlV2.getMotorPort(),
                RcvActionQueryInfoMotorBbrlV2.getCurrentPos(),
                RcvActionQueryInfoMotorBbrlV2.isOvercurrent(),
                RcvActionQueryInfoMotorBbrlV2.isNotInTightenedPos(),
                RcvActionQueryInfoMotorBbrlV2.isNotInMaximumExtendedPos(),
                RcvActionQueryInfoMotorBbrlV2.isExceedingAlarmPos(),
                RcvActionQueryInfoMotorBbrlV2.isNotCalibed(),
                RcvActionQueryInfoMotorBbrlV2.isPotentiometerBrokenLine(),
                RcvActionQueryInfoMotorBbrlV2.isMotorBrokenLine(),
                RcvActionQueryInfoMotorBbrlV2.isMotorNotMatchPotentiometer(),
                RcvActionQueryInfoMotorBbrlV2.isPotentioMeterDamaged(),
                RcvActionQueryInfoMotorBbrlV2.isNoPotentio()
        );
    }
    private void provideActionQueryLongTimeSit() {
        provideActionQueryLongTimeSit(
                RcvActionQueryLongTimeSitBbrlV2.isOpenPrompt(),
                RcvActionQueryLongTimeSitBbrlV2.getDurationMin()
        );
    }
    private void provideActionQueryParamHubMotor() {
        provideActionQueryParamHubMotor(
                RcvActionQueryParamHubMotorBbrlV2.getMaxSpeed(),
                RcvActionQueryParamHubMotorBbrlV2.getSpeedGear(),
                RcvActionQueryParamHubMotorBbrlV2.getDirectComp(),
                RcvActionQueryParamHubMotorBbrlV2.getAcce(),
                RcvActionQueryParamHubMotorBbrlV2.getDece(),
                RcvActionQueryParamHubMotorBbrlV2.getTurnSpeed(),
                RcvActionQueryParamHubMotorBbrlV2.getDirectCompMode()
        );
    }
    private void provideActionQueryParamMotor() {
        // The same positional rule applies here. Node address and motor port come first so
        // consumers can tell which motor the other twelve values belong to.
        provideActionQueryParamMotor(
                RcvActionQueryParamMotorBbrlV2.getNodeAdd(),
                RcvActionQueryParamMotorBbrlV2.getMotorPort(),
                RcvActionQueryParamMotorBbrlV2.getSoftwareCurrentLimit(),
                RcvActionQueryParamMotorBbrlV2.getPWMSlowStartTime(),
                RcvActionQueryParamMotorBbrlV2.getCurrentLoopMaxCurrent(),
                RcvActionQueryParamMotorBbrlV2.getCurrentLoopSlowStartTime(),
                RcvActionQueryParamMotorBbrlV2.getDriveMode(),
                RcvActionQueryParamMotorBbrlV2.getCurrentLoopP(),
                RcvActionQueryParamMotorBbrlV2.getCurrentLoopI(),
                RcvActionQueryParamMotorBbrlV2.getCurrentLoopD(),
                RcvActionQueryParamMotorBbrlV2.getTightenedPos(),
                RcvActionQueryParamMotorBbrlV2.getMaximumExtendedPos(),
                RcvActionQueryParamMotorBbrlV2.getTightenedPosDefination(),
                RcvActionQueryParamMotorBbrlV2.getAlarmPos()
        );
    }
    /**
     * The ICCID string is passed on exactly as the receiver returns it, with no null or empty
     * check in this method.
     */
    private void provideActionQuerySimICCID() {
        provideActionQuerySimICCID(
                RcvActionQuerySimICCIDBbrlV2.getICCIDStr()
        );
    }
    /**
     * This log runs on every audio update, before any of the three getters are read.
     */
    private void provideActionQueryStateAudio() {
        LogUtil.logIDebug("声音大小更新:provider6");
        provideActionQueryStateAudio(
                RcvActionQueryStateAudioBbrlV2.getAudioPromptOpenState(),
                RcvActionQueryStateAudioBbrlV2.getAudioAlarmOpenState(),
                RcvActionQueryStateAudioBbrlV2.getVolume()
        );
    }
    private void provideActionQueryStateBatteryCapacity() {
        provideActionQueryStateBatteryCapacity(
                RcvActionQueryStateBatteryCapacityBbrlV2.getBatteryCapacityState(),
                RcvActionQueryStateBatteryCapacityBbrlV2.getBatteryLightState(),
                RcvActionQueryStateBatteryCapacityBbrlV2.getWheelDiameterState(),
                RcvActionQueryStateBatteryCapacityBbrlV2.getSpeedCompensation()
        );
    }
    private void provideActionQueryStateLED() {
        provideActionQueryStateLED(
                RcvActionQueryStateLEDBbrlV2.getOpenState(),
                RcvActionQueryStateLEDBbrlV2.getLedMode(),
                RcvActionQueryStateLEDBbrlV2.getColor()
        );
    }
    private void provideActionQueryStateLanguage() {
        provideActionQueryStateLanguage(
                RcvActionQueryStateLanguageBbrlV2.getLanguageState()
        );
    }
    private void provideActionQueryStateStandby() {
        provideActionQueryStateStandby(
                RcvActionQueryStateStandbyBbrlV2.getStandbyTimeState()
        );
    }
    private void provideActionQuerySwingArmSensorData() {
        provideActionQuerySwingArmSensorData(
                RcvActionQuerySwingArmSensorDataBbrlV2.getSensorNodeAdd(),
                RcvActionQuerySwingArmSensorDataBbrlV2.getPotentiometerValue()
        );
    }
    private void provideActionQuerySwitchInfo() {
        provideActionQuerySwitchInfo(
                RcvActionQuerySwitchInfoBbrlV2.isElectricFold(),
                RcvActionQuerySwitchInfoBbrlV2.isSpeedGearMemory(),
                RcvActionQuerySwitchInfoBbrlV2.isRemoteSwitch()
        );
    }
    private void provideActionReportFault() {
        provideActionReportFault(
                RcvActionReportFaultV2.getErrCode(),
                RcvActionReportFaultV2.getUpSoftVer(),
                RcvActionReportFaultV2.getUpHardVer(),
                RcvActionReportFaultV2.getDownSoftVer(),
                RcvActionReportFaultV2.getDownHardVer(),
                RcvActionReportFaultV2.getDevdid()
        );
    }
    /**
     * The records are read from the fault-report receiver rather than from a receiver of their
     * own, so they carry whatever that class currently holds.
     */
    private void provideActionScanRecode() {
        provideActionScanReport(
                RcvActionReportFaultV2.getRecords()
        );
    }
    /**
     * Ride records go to the fault-report consumers, so anything registered for faults also
     * receives consumeActionQueryRideRecode. The same array is handed, as is, to each consumer in
     * turn.
     */
    private void provideActionScanReport(Integer[] records) {
        // The enhanced for loop walks the ArrayList iterator. Adding or removing a consumer of the
        // same list while a consume call is still running throws ConcurrentModificationException,
        // and this holds for every dispatch loop in this class.
        for(IDeviceModelConsumer consumer : actionReportFaultConsumers) {
            consumer.consumeActionQueryRideRecode(records);
        }
    }
    /**
     * Only the receiver's success result is forwarded, and nothing else from the message reaches
     * the consumers.
     */
    private void provideActionSelectBattery() {
        provideActionSelectBattery(
                RcvActionSelectBatteryBbrlV2.success()
        );
    }
    private void provideActionSetParamHubMotor() {
        provideActionSetParamHubMotor(
                RcvActionSetParamHubMotorBbrlV2.success()
        );
    }
    /**
     * The node address and port travel with the success flag, so a result can be matched to the
     * motor whose parameters were set.
     */
    private void provideActionSetParamMotor() {
        provideActionSetParamMotor(
                RcvActionSetParamMotorBbrlV2.getNodeAdd(),
                RcvActionSetParamMotorBbrlV2.getMotorPort(),
                RcvActionSetParamMotorBbrlV2.success()
        );
    }
    private void provideActionSpeedModeHubMotor() {
        provideActionSpeedModeHubMotor(
                RcvActionSpeedModeHubMotorbbrlV2.success()
        );
    }
    /**
     * The flag is taken from RcvActionRehabTrainBbrlV2. No squat-specific receiver is read in this
     * method.
     */
    private void provideActionSquatTrain() {
        provideActionSquatTrain(
                RcvActionRehabTrainBbrlV2.success()
        );
    }
    /**
     * This forwards the count from the squat-count receiver, separate from the flag sent by
     * provideActionSquatTrain.
     */
    private void provideActionSquatTrainCount() {
        provideActionSquatTrainCount(
                RcvActionSquatTrainCountBbrlV2.getSquatTrainCount()
        );

    }
    private void provideActionSwitchCruise() {
        provideActionSwitchCruise(
                RcvActionSwitchCruiseBbrlV2.success()
        );
    }
    private void provideActionSwitchLED() {
        provideActionSwitchLED(
                RcvActionSwitchLEDBbrlV2.success()
        );
    }
    /**
     * The sensor node address is sent along with the success flag so the result can be tied to one
     * sensor.
     */
    private void provideActionSwitchSensorDataTransfer() {
        provideActionSwitchSensorDataTransfer(
                RcvActionSwitchSensorDataTransferBbrlV2.getSensorNodeAdd(),
                RcvActionSwitchSensorDataTransferBbrlV2.success()
        );
    }
    private void provideActionUnlockHubMotor() {
        provideActionUnlockHubMotor(
                RcvActionUnlockHubMotorBbrlV2.success()
        );
    }
    /**
     * Disconnect and normal are kept in two separate lists. A consumer that tracks the battery CAN
     * link must be added to both to see it change in both directions.
     */
    private void provideBatteryCanDisconn() {
        for(IDeviceModelConsumer consumer : batteryCanDisconnModelConsumers) {
            consumer.consumeBatteryCanDisconn();
        }
    }
    private void provideBatteryCanNormal() {
        for(IDeviceModelConsumer consumer : batteryCanNormalModelConsumers) {
            consumer.consumeBatteryCanNormal();
        }
    }
    private void provideBatteryInfo() {
        // Twelve values come from the V1 battery receiver in positional order, including six
        // high/low state getters that share a pattern. Keep their order aligned with the
        // overload's parameters.
        provideBatteryInfo(
                RcvBatteryInfoBbrlV1.getBatteryV(),
                RcvBatteryInfoBbrlV1.getBatteryC(),
                RcvBatteryInfoBbrlV1.getSOC(),
                RcvBatteryInfoBbrlV1.getTemperature(),
                RcvBatteryInfoBbrlV1.getVStateH(),
                RcvBatteryInfoBbrlV1.getVStateL(),
                RcvBatteryInfoBbrlV1.getCStateH(),
                RcvBatteryInfoBbrlV1.getCStateL(),
                RcvBatteryInfoBbrlV1.getTStateH(),
                RcvBatteryInfoBbrlV1.getTStateL(),
                RcvBatteryInfoBbrlV1.getFETState(),
                RcvBatteryInfoBbrlV1.getAlarm()
        );
    }

    private void provideBleLowpower() {
        for(IDeviceModelConsumer consumer : bleLowpowerModelConsumers) {
            consumer.consumeBleLowpower();
        }
    }
    private void provideCalibElectricActuator() {
        provideCalibElectricActuator(
                RcvCalibElectricActuatorBbrlV1.checkCalibHighPosSuccess(),
                RcvCalibElectricActuatorBbrlV1.checkCalibLowPosSuccess(),
                RcvCalibElectricActuatorBbrlV1.checkCalibAllowed()
        );
    }
    /**
     * Each CAN link has a Lost list and a Normal list. A consumer added to only one of them sees
     * the link go one way and never back.
     */
    private void provideCan485NetLost() {
        for(IDeviceModelConsumer consumer : can485NetLostModelConsumers) {
            consumer.consumeCan485NetLost();
        }
    }
    private void provideCan485NetNormal() {
        for(IDeviceModelConsumer consumer : can485NetNormalModelConsumers) {
            consumer.consumeCan485NetNormal();
        }
    }
    private void provideCanDriveLost() {
        for(IDeviceModelConsumer consumer : canDriveLostModelConsumers) {
            consumer.consumeCanDriveLost();
        }
    }
    private void provideCanDriveNormal() {
        for(IDeviceModelConsumer consumer : canDriveNormalModelConsumers) {
            consumer.consumeCanDriveNormal();
        }
    }
    private void provideCanFlashLost() {
        for(IDeviceModelConsumer consumer : canFlashLostModelConsumers) {
            consumer.consumeCanFlashLost();
        }
    }
    private void provideCanFlashNormal() {
        for(IDeviceModelConsumer consumer : canFlashNormalModelConsumers) {
            consumer.consumeCanFlashNormal();
        }
    }
    private void provideCanGsmLost() {
        for(IDeviceModelConsumer consumer : canGsmLostModelConsumers) {
            consumer.consumeCanGsmLost();
        }
    }
    private void provideCanGsmNormal() {
        for(IDeviceModelConsumer consumer : canGsmNormalModelConsumers) {
            consumer.consumeCanGsmNormal();
        }
    }
    private void provideCanXkLost() {
        for(IDeviceModelConsumer consumer : canXkLostModelConsumers) {
            consumer.consumeCanXkLost();
        }
    }
    private void provideCanXkNormal() {
        for(IDeviceModelConsumer consumer : canXkNormalModelConsumers) {
            consumer.consumeCanXkNormal();
        }
    }
    private void provideCancelSos() {
        for(IDeviceModelConsumer consumer : cancelSosModelConsumers) {
            consumer.consumeCancelSos();
        }
    }
    private void provideCheckElectricActuator() {
        provideCheckElectricActuator(
                RcvCheckElectricActuatorBbrlV1.success()
        );
    }
    private void provideCtrlReleaseCtrl() {
        provideCtrlReleaseCtrl(
                RcvCtrlReleaseCtrlBbrlV2.success()
        );
    }
    /**
     * This forwards whether control was granted, not a success flag like the neighbouring control
     * methods.
     */
    private void provideCtrlRequestCtrl() {
        provideCtrlRequestCtrl(
                RcvCtrlRequestCtrlBbrlV2.isAllowedCtrl()
        );
    }
    private void provideDeleteConnection() {
        provideDeleteConnection(
                RcvNetDeleteConnectionBbrlV2.success()
        );
    }
    private void provideDepriveCtrl() {
        for(IDeviceModelConsumer consumer : depriveCtrlModelConsumers) {
            consumer.consumeDepriveCtrl();
        }
    }
    private void provideDiYa() {
        for(IDeviceModelConsumer consumer : diYaModelConsumers) {
            consumer.consumeDiYa();
        }
    }
    private void provideDianBo() {
        for(IDeviceModelConsumer consumer : dianBoModelConsumers) {
            consumer.consumeDianBo();
        }
    }
    /**
     * Leaving low power uses a list apart from bleLowpowerModelConsumers, so entering and leaving
     * are delivered independently.
     */
    private void provideExitBleLowpower() {
        for(IDeviceModelConsumer consumer : exitBleLowpowerModelConsumers) {
            consumer.consumeExitBleLowpower();
        }
    }
    /**
     * Exit events for DiYa have their own list, separate from diYaModelConsumers, so a consumer
     * must join both to see entry and exit.
     */
    private void provideExitDiYa() {
        for(IDeviceModelConsumer consumer : exitDiYaModelConsumers) {
            consumer.consumeExitDiYa();
        }
    }
    private void provideExitSuoDing() {
        for(IDeviceModelConsumer consumer : exitSuoDingModelConsumers) {
            consumer.consumeExitSuoDing();
        }
    }
    private void provideExitTuiXing() {
        for(IDeviceModelConsumer consumer : exitTuiXingModelConsumers) {
            consumer.consumeExitTuiXing();
        }
    }
    private void provideExitXianSu() {
        for(IDeviceModelConsumer consumer : exitXianSuModelConsumers) {
            consumer.consumeExitXianSu();
        }
    }
}
