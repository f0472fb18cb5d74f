package com.garvinix.baselibrary.bbrbroadcast.device.provider;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.IDeviceModelConsumer;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.rcv.RcvCtrlHubMotorBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.rcv.RcvNetGetInfoBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvBatteryInfoBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvErrorBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvInfoBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvNeedCalibBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvSosBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.pro.rcv.RcvRightPressureBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.pro.rcv.RcvSwingArmDataBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvNetSetUpConnectionBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvNetTurnOnOffBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvRemoteOpenTimeBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvTimeSetRTCTimeBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvUpdateFileMD5BbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvUpdatePackageDataBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvUpdateRequestBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvVerQueryVersionBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvVerRollbackVersionBbrlV2;

import java.util.ArrayList;
import java.util.List;

/**
 * Fans decoded device events out to registered consumers. Each event kind has its own consumer
 * list, and a consumer receives an event only if it was bound to that kind's list. Delivery runs
 * on the calling thread, in bind order.
 */
public class DeviceModelProvider extends DefaultDeviceModelProvider implements BaseSingleInstance {
    /**
     * These are plain ArrayLists with no locking. Binding and delivery must happen on one thread.
     * A consumer must not bind to a list from inside a callback on that same list, because
     * changing an ArrayList during a for-each loop throws ConcurrentModificationException.
     */
    private List<IDeviceModelConsumer> sendFrameModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> rcvFrameModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> trainCntModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> motorNeedCalibModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> pressNeedCalibModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> sendSosModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr04LostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr04NormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr03LostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr03NormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr02LostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr02NormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr01LostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr01NormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> rightMotorErrorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> rightMotorNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> zjDriveErrorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> zjDriveNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> skIdleModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> xkTimeoutModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> xianSuModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> suoDingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> tuiXingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> qingXieModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> longPressModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> noPressModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> pressModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionCalibMotorZeroPositionModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionCalibSwingArmModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionConfigLEDModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionCalibMPUZeroPosModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionCtrlAudioModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionCalibFootPressureZeroPosModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionFakeFootplateModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> mActionBbrChildrenDriveControlModelConsumers = new ArrayList<>();

    /**
     * Emits exactly one of the error/normal (or lost/normal) events for every monitored unit on
     * every call. Consumers therefore get the current state each time, not only on transitions.
     * Units are reported in a fixed order: drive first, the four 485 addresses last.
     */
    private void provideLocalError() {
        if (RcvErrorBbrlV1.checkZjDriveError()) {
            // The error code is read only when the error check holds; the normal branch carries no
            // code.
            provideZjDriveError(RcvErrorBbrlV1.getZjDriveErrorCode());
        } else {
            provideZjDriveNormal();
        }

        if (RcvErrorBbrlV1.checkLeftMotorError()) {
            provideLeftMotorError();
        } else {
            provideLeftMotorNormal();
        }

        if (RcvErrorBbrlV1.checkRightMotorError()) {
            provideRightMotorError();
        } else {
            provideRightMotorNormal();
        }

        if (RcvErrorBbrlV1.checkCanXkLost()) {
            provideCanXkLost();
        } else {
            provideCanXkNormal();
        }

        if (RcvErrorBbrlV1.checkCanDriveLost()) {
            provideCanDriveLost();
        } else {
            provideCanDriveNormal();
        }

        if (RcvErrorBbrlV1.checkCanFlashLost()) {
            provideCanFlashLost();
        } else {
            provideCanFlashNormal();
        }

        if (RcvErrorBbrlV1.checkCanGsmLost()) {
            provideCanGsmLost();
        } else {
            provideCanGsmNormal();
        }

        if (RcvErrorBbrlV1.checkCan485NetLost()) {
            provideCan485NetLost();
        } else {
            provideCan485NetNormal();
        }

        if (RcvErrorBbrlV1.check485Addr01Lost()) {
            provide485Addr01Lost();
        } else {
            provide485Addr01Normal();
        }

        if (RcvErrorBbrlV1.check485Addr02Lost()) {
            provide485Addr02Lost();
        } else {
            provide485Addr02Normal();
        }

        if (RcvErrorBbrlV1.check485Addr03Lost()) {
            provide485Addr03Lost();
        } else {
            provide485Addr03Normal();
        }

        if (RcvErrorBbrlV1.check485Addr04Lost()) {
            provide485Addr04Lost();
        } else {
            provide485Addr04Normal();
        }
    }

    /**
     * Info values go out first, so consumers see fresh readings before any of the state events
     * below.
     */
    private void provideLocalInfo() {
        provideInfo(RcvInfoBbrlV1.getSpeed(), RcvInfoBbrlV1.getPower(), RcvInfoBbrlV1.getLeftBelt(),
                RcvInfoBbrlV1.getRightBelt(), RcvInfoBbrlV1.getSeat(), RcvInfoBbrlV1.getSpeedGear());

        // Press states are tried in priority order and at most one fires. When none of the three
        // checks holds, no press event is sent for this call.
        if (RcvInfoBbrlV1.checkPress()) {
            providePress();
        } else if (RcvInfoBbrlV1.checkNoPress()) {
            provideNoPress();
        } else if (RcvInfoBbrlV1.checkLongPress()) {
            provideLongPress();
        }

        // Unlike the press chain, this chain always fires exactly one event. It falls back to the
        // gyro normal event when no tilt condition is set.
        if (RcvInfoBbrlV1.checkDianBo()) {
            provideDianBo();
        } else if (RcvInfoBbrlV1.checkQingXie()) {
            provideQingXie();
        } else if (RcvInfoBbrlV1.checkJiZhuan()) {
            provideJiZhuan();
        } else {
            provideGyroNormal();
        }

        // Each of these flags always emits either its enter or its exit event.
        if (RcvInfoBbrlV1.checkXianSu()) {
            provideXianSu();
        } else {
            provideExitXianSu();
        }

        if (RcvInfoBbrlV1.checkTuiXing()) {
            provideTuiXing();
        } else {
            provideExitTuiXing();
        }

        if (RcvInfoBbrlV1.checkSuoDing()) {
            provideSuoDing();
        } else {
            provideExitSuoDing();
        }

        if (RcvInfoBbrlV1.checkDiYa()) {
            provideDiYa();
        } else {
            provideExitDiYa();
        }

        // Only the disconnect condition is reported; no event is sent when it is not set.
        if (RcvInfoBbrlV1.checkBatteryCanDisconn()) {
            provideBatteryCanDisconn();
        }
    }

    /**
     * The two checks are independent, so both events can fire in one call. Neither fires when no
     * calibration is flagged.
     */
    private void provideLocalNeedCalib() {
        if (RcvNeedCalibBbrlV1.checkPressNeedCalib()) {
            providePressNeedCalib();
        }
        if (RcvNeedCalibBbrlV1.checkMotorNeedCalib()) {
            provideMotorNeedCalib();
        }
    }

    /**
     * Send wins over cancel if both are set; with neither set, nothing is emitted.
     */
    private void provideLocalSos() {
        if (RcvSosBbrlV1.checkSendSos()) {
            provideSendSos();
        } else if (RcvSosBbrlV1.checkCancelSos()) {
            provideCancelSos();
        }
    }

    private void provideLongPress() {
        for (IDeviceModelConsumer consumer : longPressModelConsumers) {
            consumer.consumeLongPress();
        }
    }

    private void provideMotorNeedCalib() {
        for (IDeviceModelConsumer consumer : motorNeedCalibModelConsumers) {
            consumer.consumeMotorNeedCalib();
        }
    }

    private void provideNetTurnOnOff() {
        provideNetTurnOnOff(RcvNetTurnOnOffBbrlV2.success());
    }

    private void provideNoPress() {
        for (IDeviceModelConsumer consumer : noPressModelConsumers) {
            consumer.consumeNoPress();
        }
    }

    /**
     * Reads the charge value from the Norlha hub motor frame. The method below, named with
     * different capitalisation, reads it from the V1 battery frame. Both forward to the same
     * overload, so consumers cannot tell the two sources apart.
     */
    private void provideNorlHaBatteryInfo() {
        provideNorlhaBatteryInfo(RcvCtrlHubMotorBbrlNorlha.getSOC());
    }

    private void provideNorlhaBatteryInfo() {
        provideNorlhaBatteryInfo(RcvBatteryInfoBbrlV1.getSOC());
    }

    private void provideNorlhaDeviceInfo() {
        provideNorlhaDeviceInfo(RcvNetGetInfoBbrlNorlha.getParams());
    }

    /**
     * Fills the device version and protocol main/sub slots of the set-up connection event with
     * fixed values rather than fields from a received frame. Compare provideSetUpConnection below.
     */
    private void provideNorlhaSetUpConnection() {
        provideSetUpConnection(10, 0, 0);
    }

    private void providePress() {
        for (IDeviceModelConsumer consumer : pressModelConsumers) {
            consumer.consumePress();
        }
    }

    private void providePressNeedCalib() {
        for (IDeviceModelConsumer consumer : pressNeedCalibModelConsumers) {
            consumer.consumePressNeedCalib();
        }
    }

    private void provideQingXie() {
        for (IDeviceModelConsumer consumer : qingXieModelConsumers) {
            consumer.consumeQingXie();
        }
    }

    private void provideQueryVersion() {
        // Arguments must stay in this order to match the overload: node address, parameter length,
        // release flag, then software, hardware and protocol versions, each from main down.
        provideQueryVersion(RcvVerQueryVersionBbrlV2.getNodeAdd(),
                RcvVerQueryVersionBbrlV2.getParamLength(),
                RcvVerQueryVersionBbrlV2.isReleaseVersion(),
                RcvVerQueryVersionBbrlV2.getSoftwareMainVersion(),
                RcvVerQueryVersionBbrlV2.getSoftwareSubVersion(),
                RcvVerQueryVersionBbrlV2.getSoftwareFixVersion(),
                RcvVerQueryVersionBbrlV2.getHardwareMainVersion(),
                RcvVerQueryVersionBbrlV2.getHardwareSubVersion(),
                RcvVerQueryVersionBbrlV2.getHardwareFixVersion(),
                RcvVerQueryVersionBbrlV2.getProtocolMainVersion(),
                RcvVerQueryVersionBbrlV2.getProtocolSubVersion());
    }

    /**
     * Every consumer receives the same array instance. A consumer that writes into it changes what
     * later consumers see.
     */
    private void provideRcvFrame(byte[] frame) {
        for (IDeviceModelConsumer consumer : rcvFrameModelConsumers) {
            consumer.consumeRcvFrame(frame);
        }
    }

    private void provideRemoteOpenTime() {
        provideRemoteOpenTime(RcvRemoteOpenTimeBbrlV2.getOpenOrClose(),
                RcvRemoteOpenTimeBbrlV2.getDays(),
                RcvRemoteOpenTimeBbrlV2.getHours(),
                RcvRemoteOpenTimeBbrlV2.getMinutes());
    }

    private void provideRightMotorError() {
        for (IDeviceModelConsumer consumer : rightMotorErrorModelConsumers) {
            consumer.consumeRightMotorError();
        }
    }

    private void provideRightMotorNormal() {
        for (IDeviceModelConsumer consumer : rightMotorNormalModelConsumers) {
            consumer.consumeRightMotorNormal();
        }
    }

    private void provideRightPressure() {
        // Front and back right pressures come first, followed by the eight point readings in point
        // order.
        provideRightPressure(RcvRightPressureBbrlV1.getPressureRF(),
                RcvRightPressureBbrlV1.getPressureRB(),
                RcvRightPressureBbrlV1.getPoint1Val(),
                RcvRightPressureBbrlV1.getPoint2Val(),
                RcvRightPressureBbrlV1.getPoint3Val(),
                RcvRightPressureBbrlV1.getPoint4Val(),
                RcvRightPressureBbrlV1.getPoint5Val(),
                RcvRightPressureBbrlV1.getPoint6Val(),
                RcvRightPressureBbrlV1.getPoint7Val(),
                RcvRightPressureBbrlV1.getPoint8Val());
    }

    private void provideRollbackVersion() {
        provideRollbackVersion(RcvVerRollbackVersionBbrlV2.getNodeAdd(), RcvVerRollbackVersionBbrlV2.rollbackSuccess());
    }

    /**
     * As with received frames, all consumers share one array instance.
     */
    private void provideSendFrame(byte[] frame) {
        for (IDeviceModelConsumer consumer : sendFrameModelConsumers) {
            consumer.consumeSendFrame(frame);
        }
    }

    private void provideSendSos() {
        for (IDeviceModelConsumer consumer : sendSosModelConsumers) {
            consumer.consumeSendSos();
        }
    }

    private void provideSetUpConnection() {
        provideSetUpConnection(RcvNetSetUpConnectionBbrlV2.getDeviceVersion(),
                RcvNetSetUpConnectionBbrlV2.getProtocolVersionMainCode(),
                RcvNetSetUpConnectionBbrlV2.getProtocolVersionSubCode());
    }

    private void provideSkIdle() {
        for (IDeviceModelConsumer consumer : skIdleModelConsumers) {
            consumer.consumeSkIdle();
        }
    }

    private void provideSuoDing() {
        for (IDeviceModelConsumer consumer : suoDingModelConsumers) {
            consumer.consumeSuoDing();
        }
    }

    private void provideSwingArmData() {
        provideSwingArmData(RcvSwingArmDataBbrlV1.getSwingArmData());
    }

    private void provideTimeSetRTCTime() {
        provideTimeSetRTCTime(RcvTimeSetRTCTimeBbrlV2.success());
    }

    private void provideTrainCnt(int cnt) {
        for (IDeviceModelConsumer consumer : trainCntModelConsumers) {
            consumer.consumeTrainCnt(cnt);
        }
    }

    private void provideTuiXing() {
        for (IDeviceModelConsumer consumer : tuiXingModelConsumers) {
            consumer.consumeTuiXing();
        }
    }

    private void provideUpdateFileMD5() {
        provideUpdateFileMD5(RcvUpdateFileMD5BbrlV2.fileMD5CheckSuccess());
    }

    private void provideUpdatePackageData() {
        // Passes the package receive result together with the target sending package number, in
        // that order.
        provideUpdatePackageData(RcvUpdatePackageDataBbrlV2.isPackageRcvSuccess(),
                RcvUpdatePackageDataBbrlV2.getTargetSendingPackageNum());
    }

    private void provideUpdateRequest() {
        // The allowed flag comes first, then the target update address.
        provideUpdateRequest(RcvUpdateRequestBbrlV2.isUpdateAllowed(),
                RcvUpdateRequestBbrlV2.getTargetUpdateAddress());
    }

    private void provideXianSu() {
        for (IDeviceModelConsumer consumer : xianSuModelConsumers) {
            consumer.consumeXianSu();
        }
    }

    private void provideXkTimeout() {
        for (IDeviceModelConsumer consumer : xkTimeoutModelConsumers) {
            consumer.consumeXkTimeout();
        }
    }

    /**
     * The code is passed unchanged to each consumer.
     */
    private void provideZjDriveError(int code) {
        for (IDeviceModelConsumer consumer : zjDriveErrorModelConsumers) {
            consumer.consumeZjDriveError(code);
        }
    }

    private void provideZjDriveNormal() {
        for (IDeviceModelConsumer consumer : zjDriveNormalModelConsumers) {
            consumer.consumeZjDriveNormal();
        }
    }

    /**
     * Binding is idempotent. contains() compares with equals(), so binding the same consumer twice
     * still delivers each event once. The consumer must be non-null: a null would be stored and
     * cause a NullPointerException on the next delivery to this list.
     */
    public void bind485Addr01LostModelConsumer(IDeviceModelConsumer consumer) {
        if (!_485Addr01LostModelConsumers.contains(consumer)) {
            _485Addr01LostModelConsumers.add(consumer);
        }
    }

    public void bind485Addr01NormalModelConsumer(IDeviceModelConsumer consumer) {
        if (!_485Addr01NormalModelConsumers.contains(consumer)) {
            _485Addr01NormalModelConsumers.add(consumer);
        }
    }

    public void bind485Addr02LostModelConsumer(IDeviceModelConsumer consumer) {
        if (!_485Addr02LostModelConsumers.contains(consumer)) {
            _485Addr02LostModelConsumers.add(consumer);
        }
    }

    public void bind485Addr02NormalModelConsumer(IDeviceModelConsumer consumer) {
        if (!_485Addr02NormalModelConsumers.contains(consumer)) {
            _485Addr02NormalModelConsumers.add(consumer);
        }
    }

    public void bind485Addr03LostModelConsumer(IDeviceModelConsumer consumer) {
        if (!_485Addr03LostModelConsumers.contains(consumer)) {
            _485Addr03LostModelConsumers.add(consumer);
        }
    }

    public void bind485Addr03NormalModelConsumer(IDeviceModelConsumer consumer) {
        if (!_485Addr03NormalModelConsumers.contains(consumer)) {
            _485Addr03NormalModelConsumers.add(consumer);
        }
    }

    public void bind485Addr04LostModelConsumer(IDeviceModelConsumer consumer) {
        if (!_485Addr04LostModelConsumers.contains(consumer)) {
            _485Addr04LostModelConsumers.add(consumer);
        }
    }

    public void bind485Addr04NormalModelConsumer(IDeviceModelConsumer consumer) {
        if (!_485Addr04NormalModelConsumers.contains(consumer)) {
            _485Addr04NormalModelConsumers.add(consumer);
        }
    }

    /**
     * Stores into actionFakeFootplateModelConsumers. The same duplicate and null rules as the 485
     * bind methods apply.
     */
    public void bindActionCalibFakeFootplateModelConsumer(IDeviceModelConsumer consumer) {
        if (!actionFakeFootplateModelConsumers.contains(consumer)) {
            actionFakeFootplateModelConsumers.add(consumer);
        }
    }

    /**
     * Same duplicate and null rules as above.
     */
    public void bindActionCalibFootPressureZeroPosModelConsumer(IDeviceModelConsumer consumer) {
        if (!actionCalibFootPressureZeroPosModelConsumers.contains(consumer)) {
            actionCalibFootPressureZeroPosModelConsumers.add(consumer);
        }
    }

    public void bindActionCalibMPUZeroPosModelConsumer(IDeviceModelConsumer consumer) {
        if (!actionCalibMPUZeroPosModelConsumers.contains(consumer)) {
            actionCalibMPUZeroPosModelConsumers.add(consumer);
        }
    }

    public void bindActionCalibMotorZeroPositionModelConsumer(IDeviceModelConsumer consumer) {
        if (!actionCalibMotorZeroPositionModelConsumers.contains(consumer)) {
            actionCalibMotorZeroPositionModelConsumers.add(consumer);
        }
    }

    public void bindActionCalibSwingArmModelConsumer(IDeviceModelConsumer consumer) {
        if (!actionCalibSwingArmModelConsumers.contains(consumer)) {
            actionCalibSwingArmModelConsumers.add(consumer);
        }
    }

    public void bindActionConfigLEDModelConsumer(IDeviceModelConsumer consumer) {
        if (!actionConfigLEDModelConsumers.contains(consumer)) {
            actionConfigLEDModelConsumers.add(consumer);
        }
    }

    public void bindActionCtrlAudioModelConsumer(IDeviceModelConsumer consumer) {
        if (!actionCtrlAudioModelConsumers.contains(consumer)) {
            actionCtrlAudioModelConsumers.add(consumer);
        }
    }

    /**
     * Stores into mActionBbrChildrenDriveControlModelConsumers, with the same duplicate and null
     * rules as the other bind methods.
     */
    public void bindActionBbrChildrenDriveControlModelConsumer(IDeviceModelConsumer consumer) {
        if (!mActionBbrChildrenDriveControlModelConsumers.contains(consumer)) {
            mActionBbrChildrenDriveControlModelConsumers.add(consumer);
        }
    }
}
