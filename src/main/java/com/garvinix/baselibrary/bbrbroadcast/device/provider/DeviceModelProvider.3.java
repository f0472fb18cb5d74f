package com.garvinix.baselibrary.bbrbroadcast.device.provider;

import com.garvinix.baselibrary.bbrbroadcast.device.consumer.IDeviceModelConsumer;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionBbrChildrenDriveControlBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionCalibFakeFootplateMotorBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionCalibFootPressureZeroPosBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionCalibMPUZeroPosBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionCalibMotorBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionCalibSwingArmBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionConfigLEDBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionCtrlAudioBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionCtrlAutoFoldMotorBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionCtrlBleLockBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionCtrlHubMotorBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionCtrlLongTimeSitBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionCtrlMotorBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionCtrlMpuProtectGearBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionDeviceOptionalAccessoriesSettingBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionEraseExternalFlashV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryCalibParamFakeFootplateMotorBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryDeviceOptionalAccessoriesBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryErrorCodeWheelChairBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryFootPressureSensorDataBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryInfoBatteryBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryInfoDeviceBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionQueryInfoHubMotorBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvActionReportFaultV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvNetVersionCountryBbrlV2;

import java.util.ArrayList;
import java.util.List;

// Provider methods that read received sport-protocol frames and pass the values to consumers.
public class DeviceModelProvider extends DefaultDeviceModelProvider implements BaseSingleInstance {

    /**
     * Receives the one-ride record built in provideActionOneRideReport.
     */
    private List<IDeviceModelConsumer> actionReportFaultConsumers = new ArrayList<>();

    /**
     * Each address has separate lost and normal lists, so a consumer is told only about the
     * transitions whose list it is in. Being registered for lost does not deliver the matching
     * normal event.
     */
    private List<IDeviceModelConsumer> _485Addr04LostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr04NormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr03LostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr03NormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr02LostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr02NormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr01LostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr01NormalModelConsumers = new ArrayList<>();

    /**
     * For-each over an ArrayList. A consumer must not add to or remove from this same list inside
     * its callback, or the iteration throws ConcurrentModificationException. An empty list does
     * nothing, and an exception from one consumer stops the rest from being called.
     */
    private void provide485Addr04Lost() {
        for (IDeviceModelConsumer s : _485Addr04LostModelConsumers) {
            s.consume485Addr04Lost();
        }
    }

    private void provide485Addr04Normal() {
        for (IDeviceModelConsumer s : _485Addr04NormalModelConsumers) {
            s.consume485Addr04Normal();
        }
    }

    private void provide485Addr03Lost() {
        for (IDeviceModelConsumer s : _485Addr03LostModelConsumers) {
            s.consume485Addr03Lost();
        }
    }

    private void provide485Addr03Normal() {
        for (IDeviceModelConsumer s : _485Addr03NormalModelConsumers) {
            s.consume485Addr03Normal();
        }
    }

    private void provide485Addr02Lost() {
        for (IDeviceModelConsumer s : _485Addr02LostModelConsumers) {
            s.consume485Addr02Lost();
        }
    }

    private void provide485Addr02Normal() {
        for (IDeviceModelConsumer s : _485Addr02NormalModelConsumers) {
            s.consume485Addr02Normal();
        }
    }

    private void provide485Addr01Lost() {
        for (IDeviceModelConsumer s : _485Addr01LostModelConsumers) {
            s.consume485Addr01Lost();
        }
    }

    private void provide485Addr01Normal() {
        for (IDeviceModelConsumer s : _485Addr01NormalModelConsumers) {
            s.consume485Addr01Normal();
        }
    }

    /**
     * Reads the node address, motor port and result from the static state of
     * RcvActionCalibMotorBbrlV2 at call time and passes them in that order.
     */
    private void provideActionCalibMotorZeroPosition() {
        provideActionCalibMotorZeroPosition(RcvActionCalibMotorBbrlV2.getNodeAdd(), RcvActionCalibMotorBbrlV2.getMotorPort(), RcvActionCalibMotorBbrlV2.success());
    }

    /**
     * Same argument order as the calibration call: node address, motor port, then success.
     */
    private void provideActionCtrlMotor() {
        provideActionCtrlMotor(RcvActionCtrlMotorBbrlV2.getNodeAdd(), RcvActionCtrlMotorBbrlV2.getMotorPort(), RcvActionCtrlMotorBbrlV2.success());
    }

    /**
     * Only a success flag is forwarded. The callback carries no address, so it cannot tell which
     * node acknowledged the action.
     */
    private void provideActionEraseExternalFlash() {
        provideActionEraseExternalFlash(RcvActionEraseExternalFlashV2.success());
    }

    private void provideActionConfigLED() {
        provideActionConfigLED(RcvActionConfigLEDBbrlV2.success());
    }

    /**
     * The swing-arm calibration result is reported with the same node, port and success triple as
     * a motor calibration.
     */
    private void provideActionCalibSwingArm() {
        provideActionCalibSwingArm(RcvActionCalibSwingArmBbrlV2.getNodeAdd(), RcvActionCalibSwingArmBbrlV2.getMotorPort(), RcvActionCalibSwingArmBbrlV2.success());
    }

    /**
     * Identifies the device by sensor node address only, with no motor port.
     */
    private void provideActionCalibFootPressureZeroPos() {
        provideActionCalibFootPressureZeroPos(RcvActionCalibFootPressureZeroPosBbrlV2.getSensorNodeAdd(), RcvActionCalibFootPressureZeroPosBbrlV2.success());
    }

    /**
     * Identifies the device by sensor node address only, like the foot-pressure calibration above.
     */
    private void provideActionCalibFakeFootplateMotor() {
        provideActionCalibFakeFootplateMotor(RcvActionCalibFakeFootplateMotorBbrlV2.getSensorNodeAdd(), RcvActionCalibFakeFootplateMotorBbrlV2.success());
    }

    private void provideActionCalibMPUZeroPos() {
        provideActionCalibMPUZeroPos(RcvActionCalibMPUZeroPosBbrlV2.success());
    }

    private void provideActionCtrlAudio() {
        provideActionCtrlAudio(RcvActionCtrlAudioBbrlV2.success());
    }

    private void provideActionCtrlAutoFoldMotor() {
        provideActionCtrlAutoFoldMotor(RcvActionCtrlAutoFoldMotorBbrlV2.success());
    }

    private void provideActionCtrlMpuProtectGear() {
        provideActionCtrlMpuProtectGear(RcvActionCtrlMpuProtectGearBbrlV2.success());
    }

    private void provideActionBbrChildrenDriveControl() {
        provideActionBbrChildrenDriveControl(RcvActionBbrChildrenDriveControlBbrlV2.success());
    }

    private void provideActionCtrlBleLock() {
        provideActionCtrlBleLock(RcvActionCtrlBleLockBbrlV2.success());
    }

    private void provideActionCtrlHubMotor() {
        provideActionCtrlHubMotor(RcvActionCtrlHubMotorBbrlV2.success());
    }

    private void provideActionCtrlLongTimeSit() {
        provideActionCtrlLongTimeSit(RcvActionCtrlLongTimeSitBbrlV2.success());
    }

    private void provideActionDeviceOptionalAccessoriesSetting() {
        provideActionDeviceOptionalAccessoriesSetting(RcvActionDeviceOptionalAccessoriesSettingBbrlV2.success());
    }

    /**
     * The only action forwarded as an error code instead of a success flag.
     */
    private void provideActionQueryErrorCodeWheelChair() {
        provideActionQueryErrorCodeWheelChair((RcvActionQueryErrorCodeWheelChairBbrlV2.getErrorCode()));
    }

    /**
     * The order is high position, low position, then gear down.
     */
    private void provideActionQueryCalibParamFakeFootplateMotor() {
        provideActionQueryCalibParamFakeFootplateMotor(RcvActionQueryCalibParamFakeFootplateMotorBbrlV2.getHightPos(), RcvActionQueryCalibParamFakeFootplateMotorBbrlV2.getLowPos(), RcvActionQueryCalibParamFakeFootplateMotorBbrlV2.getGearDown());
    }

    /**
     * The order is node address, success, then the pressure points. The points are forwarded
     * without checking success, so a consumer should check the flag before using them.
     */
    private void provideActionQueryFootPressureSensorData() {
        provideActionQueryFootPressureSensorData(RcvActionQueryFootPressureSensorDataBbrlV2.getSensorNodeAdd(), RcvActionQueryFootPressureSensorDataBbrlV2.success(), RcvActionQueryFootPressureSensorDataBbrlV2.getPressurePoints());
    }

    /**
     * The protocol's enhance level is stored as strongModelLevel. The argument order is country,
     * level, unit, and all three are ints, so a swap still compiles but stores the wrong values.
     */
    private void provideActionGetCountryVersion() {
        provideActionGetCountryVersionSit(RcvNetVersionCountryBbrlV2.getCountryVersion(),RcvNetVersionCountryBbrlV2.getEnhanceLevel(),RcvNetVersionCountryBbrlV2.getSpeedUnit());
    }

    /**
     * Unlike the other provide methods, this one notifies no consumer and only overwrites three
     * fields on the SportDevice singleton. Code that needs the country code, level or speed unit
     * must read those fields after this has run, because no callback announces a change.
     */
    private void provideActionGetCountryVersionSit(int countryCode, int strongModelLevel,int speedUnit){
        // getInstance is called once per field and the three writes are separate, so a reader
        // between them can see the new country code next to the old level or unit.
        SportDevice.getInstance().countryCode = countryCode;
        SportDevice.getInstance().strongModelLevel = strongModelLevel;
        SportDevice.getInstance().speedUnit = speedUnit;
    }

    /**
     * Battery type and SOC come first, then the charging, broken-line and error flags.
     */
    private void provideActionQueryInfoBattery() {
        provideActionQueryInfoBattery(RcvActionQueryInfoBatteryBbrlV2.getBatteryType(), RcvActionQueryInfoBatteryBbrlV2.getSOC(), RcvActionQueryInfoBatteryBbrlV2.isCharging(), RcvActionQueryInfoBatteryBbrlV2.isBrokenLine(), RcvActionQueryInfoBatteryBbrlV2.isError());
    }

    /**
     * The getters are static, so the values are whatever RcvActionReportFaultV2 holds when this
     * runs, not a copy taken when the frame arrived. Their order matches the parameter order of
     * provideActionOneRideReport.
     */
    private void provideActionOneRideRecodeDetail() {
        provideActionOneRideReport(
                RcvActionReportFaultV2.getOneDevid(),
                RcvActionReportFaultV2.getOneStartCount(),
                RcvActionReportFaultV2.getOneCurrentRuntime(),
                RcvActionReportFaultV2.getOneDataStructureVersion(),
                RcvActionReportFaultV2.getOneUpCtlSoftVersion(),
                RcvActionReportFaultV2.getOneUpCtlHardVersion(),
                RcvActionReportFaultV2.getOneLowCtlSoftVersion(),
                RcvActionReportFaultV2.getOneLowCtlHardVersion(),
                RcvActionReportFaultV2.getOneStartupBatteryLevel(),
                RcvActionReportFaultV2.getOneShutDownBatteryLevel(),
                RcvActionReportFaultV2.getOneKeyConfiguration(),
                RcvActionReportFaultV2.getOneMaxSpeed(),
                RcvActionReportFaultV2.getOneTotalDistance(),
                RcvActionReportFaultV2.getOneNonZeroSpeedTime(),
                RcvActionReportFaultV2.getOneFaultCode(),
                RcvActionReportFaultV2.getOneFaultMillisecond(),
                RcvActionReportFaultV2.getOneFaultFlag()
        );
    }

    /**
     * Seventeen positional values, mostly ints and Strings side by side. The consumer call must
     * keep this exact order, because swapping two of the same type compiles but silently mislabels
     * the data.
     */
    private void provideActionOneRideReport(String devid, int startCount, int currentRuntime, int dataStructureVersion, String upCtlSoftVersion, String upCtlHardVersion, String lowCtlSoftVersion, String lowCtlHardVersion, int startupBatteryLevel, int shutDownBatteryLevel, int keyConfiguration, int maxSpeed, int totalDistance, int nonZeroSpeedTime, int faultCode, int faultMillisecond, int faultFlag) {
        // The one-ride record goes to the list named for fault reports. A consumer that wants ride
        // records must be in actionReportFaultConsumers.
        for (IDeviceModelConsumer s : actionReportFaultConsumers) {
            s.consumeActionOneRideRecode(devid,startCount,currentRuntime,dataStructureVersion,upCtlSoftVersion,upCtlHardVersion,lowCtlSoftVersion,lowCtlHardVersion,startupBatteryLevel,shutDownBatteryLevel,keyConfiguration,maxSpeed,totalDistance,nonZeroSpeedTime,faultCode,faultMillisecond,faultFlag);
        }
    }

    /**
     * Twenty-three booleans passed by position. The same ordering rule applies here as for the
     * device-info flags.
     */
    private void provideActionQueryDeviceOptionalAccessories() {
        provideActionQueryDeviceOptionalAccessories(
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasSwingArmMotor(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasMPU(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasColorfulLed(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasSeatOneKeyLifting(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasBeltOneKeyLifting(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasAdvancedSOS(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasUpperModuleMotor(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasFootplateMotor(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasFootplatePressureSwitchSensor(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasSwingArmSquatCount(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasDownhillMode(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasCruiseMode(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasFollowMode(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasMsNavigationMode(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasDropMode(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasGpsMode(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasAutoFoldMode(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasAutoFoldProtection(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasUltrasonicSensor(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasLaserSensor(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasCushionPressureSensor(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasGprsMode(),
                RcvActionQueryDeviceOptionalAccessoriesBbrlV2.hasGoldenMode()
        );
    }

    /**
     * Thirty booleans passed by position. Their order must match the overload that receives them
     * one for one, since a reordered flag compiles and reports the wrong state.
     */
    private void provideActionQueryInfoDevice() {
        provideActionQueryInfoDevice(
                RcvActionQueryInfoDeviceBbrlV2.isTurnOn(),
                RcvActionQueryInfoDeviceBbrlV2.isBrakeUnlocked(),
                RcvActionQueryInfoDeviceBbrlV2.isHighSpeedMode(),
                RcvActionQueryInfoDeviceBbrlV2.isLedOpened(),
                RcvActionQueryInfoDeviceBbrlV2.isCruiseOpened(),
                RcvActionQueryInfoDeviceBbrlV2.isJoyStickBrokenLine(),
                RcvActionQueryInfoDeviceBbrlV2.isSwingArmNotCalibed(),
                RcvActionQueryInfoDeviceBbrlV2.isRemoteCtrling(),
                RcvActionQueryInfoDeviceBbrlV2.isDeviceLocked(),
                RcvActionQueryInfoDeviceBbrlV2.isAudioPromptOpened(),
                RcvActionQueryInfoDeviceBbrlV2.isAudioAlarmOpened(),
                RcvActionQueryInfoDeviceBbrlV2.isSpeedLimited(),
                RcvActionQueryInfoDeviceBbrlV2.isAdjustingMode(),
                RcvActionQueryInfoDeviceBbrlV2.isDownhillMode(),
                RcvActionQueryInfoDeviceBbrlV2.isMasterCANCommunicationTimeOut(),
                RcvActionQueryInfoDeviceBbrlV2.isDrive1CANCommunicationTimeOut(),
                RcvActionQueryInfoDeviceBbrlV2.isDrive2CANCommunicationTimeOut(),
                RcvActionQueryInfoDeviceBbrlV2.isSwingCountingCommunicationTimeOut(),
                RcvActionQueryInfoDeviceBbrlV2.isFollowCommunicationTimeOut(),
                RcvActionQueryInfoDeviceBbrlV2.isMagneticCommunicationTimeOut(),
                RcvActionQueryInfoDeviceBbrlV2.isDropCommunicationTimeOut(),
                RcvActionQueryInfoDeviceBbrlV2.isFollowOpened(),
                RcvActionQueryInfoDeviceBbrlV2.isMsNavigationOpened(),
                RcvActionQueryInfoDeviceBbrlV2.isDropOpened(),
                RcvActionQueryInfoDeviceBbrlV2.isBbrChildrenAllowDrive(),
                RcvActionQueryInfoDeviceBbrlV2.isBbrChildrenAllowHighspeedDrive(),
                RcvActionQueryInfoDeviceBbrlV2.isBbrChildrenForeverAllowDrive(),
                RcvActionQueryInfoDeviceBbrlV2.isBbrChildrenForeverAllowHighspeedDrive(),
                RcvActionQueryInfoDeviceBbrlV2.isBleLocked(),
                RcvActionQueryInfoDeviceBbrlV2.isWheelChairEnhanceMode()
        );
    }


    /**
     * Twenty boolean flags come first, then the speed gear and the speed. Only the last two are
     * numbers, so a misplaced flag still compiles as long as it stays among the booleans.
     */
    private void provideActionQueryInfoHubMotor() {
        provideActionQueryInfoHubMotor(
                RcvActionQueryInfoHubMotorBbrlV2.isUnLocked(),
                RcvActionQueryInfoHubMotorBbrlV2.isHighSpeedMode(),
                RcvActionQueryInfoHubMotorBbrlV2.isJoyStickDataValid(),
                RcvActionQueryInfoHubMotorBbrlV2.isBatteryUnderVoltage(),
                RcvActionQueryInfoHubMotorBbrlV2.isBatteryInCharging(),
                RcvActionQueryInfoHubMotorBbrlV2.isLeftHubMotorHallSensorError(),
                RcvActionQueryInfoHubMotorBbrlV2.isLeftHubMotorOvercurrent(),
                RcvActionQueryInfoHubMotorBbrlV2.isLeftHubMotorBrakeLockError(),
                RcvActionQueryInfoHubMotorBbrlV2.isRightHubMotorHallSensorError(),
                RcvActionQueryInfoHubMotorBbrlV2.isRightHubMotorOvercurrent(),
                RcvActionQueryInfoHubMotorBbrlV2.isRightHubMotorBrakeLockError(),
                RcvActionQueryInfoHubMotorBbrlV2.isControllerError(),
                RcvActionQueryInfoHubMotorBbrlV2.isCommunicationError(),
                RcvActionQueryInfoHubMotorBbrlV2.isJoyStickNotInCenterWhenTurnOn(),
                RcvActionQueryInfoHubMotorBbrlV2.isHubMotorBrokenLine(),
                RcvActionQueryInfoHubMotorBbrlV2.isHubMotorVoltag(),
                RcvActionQueryInfoHubMotorBbrlV2.isHubMotorABrokenLine(),
                RcvActionQueryInfoHubMotorBbrlV2.isHubMotorBBrokenLine(),
                RcvActionQueryInfoHubMotorBbrlV2.isHubMotorAHightPower(),
                RcvActionQueryInfoHubMotorBbrlV2.isHubMotorBHightPower(),
                RcvActionQueryInfoHubMotorBbrlV2.getHubMotorSpeedGear(),
                RcvActionQueryInfoHubMotorBbrlV2.getHubMotorSpeed()
        );
    }

}
