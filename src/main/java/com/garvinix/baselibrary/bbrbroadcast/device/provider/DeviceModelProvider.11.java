package com.garvinix.baselibrary.bbrbroadcast.device.provider;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.IDeviceModelConsumer;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton hub that fans each decoded device event out to the consumers bound for that event
 * kind. Every event kind has its own list, so a consumer gets only the kinds it was bound to. All
 * lists are plain ArrayLists with no locking. Binding, unbinding and dispatch must therefore run
 * on one thread or be synchronized by the caller, or a list can be read while it is being changed.
 */
public class DeviceModelProvider extends DefaultDeviceModelProvider implements BaseSingleInstance {

    /**
     * Consumers for the remote open time event. This list follows the same rules as the lists
     * below, and unbindremoteOpenTimeConsumer empties it.
     */
    private List<IDeviceModelConsumer> remoteOpenTimeConsumers = new ArrayList<>();

    /**
     * Each list keeps consumers in the order they were bound, which is also the order they are
     * notified. Nothing prevents the same consumer from being added twice. A consumer added twice
     * is notified twice per event, and each unbind call takes out only one copy.
     */
    private List<IDeviceModelConsumer> sendFrameModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> rcvFrameModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackStartBeltCalibWaitingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackStartBeltCalibFailureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackStartBeltCalibSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetWarningPointWaitingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetWarningPointFailureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetWarningPointSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> trainCntModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetParamsSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> swingArmDataModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> rightPressureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> leftPressureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> group2CloudDiagramSensorDataModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> group1CloudDiagramSensorDataModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> rightMotorErrorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> rightMotorNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> leftMotorErrorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> leftMotorNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> zjDriveErrorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> zjDriveNormalModelConsumers = new ArrayList<>();

    private List<IDeviceModelConsumer> interruptTurnoffModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> skIdleModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> xianSuModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> suoDingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> tuiXingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> jiZhuanModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> qingXieModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> longPressModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> noPressModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> pressModelConsumers = new ArrayList<>();

    private List<IDeviceModelConsumer> infoModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetLightColorWaitingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> updateRequestModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> updatePackageDataModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> updateFileMD5ModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> globalExceptionModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> setUpConnectionModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> netTurnOnOffModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> heartBeatModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> queryVersionModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> rollbackVersionModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> timeSetRTCTimeModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryStateLanguageModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> idSetUniqueIdModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> idQueryUniqueIdModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> norlhaDeviceInfoModelConsumers = new ArrayList<>();

    /**
     * Unbinding a consumer that is not bound is a no-op, and a null argument is accepted. Matching
     * uses equals(), so a consumer that overrides equals() can remove a different but equal
     * instance. Only the first matching entry is removed, so a duplicate needs one call per copy.
     */
    public void unbindFeedbackSetLightColorWaitingModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (feedbackSetLightColorWaitingModelConsumers.contains(consumerToRemove)) {
            feedbackSetLightColorWaitingModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindFeedbackSetParamsSuccessModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (feedbackSetParamsSuccessModelConsumers.contains(consumerToRemove)) {
            feedbackSetParamsSuccessModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindFeedbackSetWarningPointFailureModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (feedbackSetWarningPointFailureModelConsumers.contains(consumerToRemove)) {
            feedbackSetWarningPointFailureModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindFeedbackSetWarningPointSuccessModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (feedbackSetWarningPointSuccessModelConsumers.contains(consumerToRemove)) {
            feedbackSetWarningPointSuccessModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindFeedbackSetWarningPointWaitingModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (feedbackSetWarningPointWaitingModelConsumers.contains(consumerToRemove)) {
            feedbackSetWarningPointWaitingModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindFeedbackStartBeltCalibFailureModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (feedbackStartBeltCalibFailureModelConsumers.contains(consumerToRemove)) {
            feedbackStartBeltCalibFailureModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindFeedbackStartBeltCalibSuccessModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (feedbackStartBeltCalibSuccessModelConsumers.contains(consumerToRemove)) {
            feedbackStartBeltCalibSuccessModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindFeedbackStartBeltCalibWaitingModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (feedbackStartBeltCalibWaitingModelConsumers.contains(consumerToRemove)) {
            feedbackStartBeltCalibWaitingModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindGlobalExceptionModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (globalExceptionModelConsumers.contains(consumerToRemove)) {
            globalExceptionModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindGroup1CloudDiagramSensorDataModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (group1CloudDiagramSensorDataModelConsumers.contains(consumerToRemove)) {
            group1CloudDiagramSensorDataModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindGroup2CloudDiagramSensorDataModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (group2CloudDiagramSensorDataModelConsumers.contains(consumerToRemove)) {
            group2CloudDiagramSensorDataModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindHeartBeatModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (heartBeatModelConsumers.contains(consumerToRemove)) {
            heartBeatModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindIDQueryUniqueIdModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (idQueryUniqueIdModelConsumers.contains(consumerToRemove)) {
            idQueryUniqueIdModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindIDSetUniqueIdModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (idSetUniqueIdModelConsumers.contains(consumerToRemove)) {
            idSetUniqueIdModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindInfoModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (infoModelConsumers.contains(consumerToRemove)) {
            infoModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindInterruptTurnoffModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (interruptTurnoffModelConsumers.contains(consumerToRemove)) {
            interruptTurnoffModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindJiZhuanModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (jiZhuanModelConsumers.contains(consumerToRemove)) {
            jiZhuanModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindLeftMotorErrorModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (leftMotorErrorModelConsumers.contains(consumerToRemove)) {
            leftMotorErrorModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindLeftMotorNormalModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (leftMotorNormalModelConsumers.contains(consumerToRemove)) {
            leftMotorNormalModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindLeftPressureModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (leftPressureModelConsumers.contains(consumerToRemove)) {
            leftPressureModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindLongPressModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (longPressModelConsumers.contains(consumerToRemove)) {
            longPressModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindNetTurnOnOffModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (netTurnOnOffModelConsumers.contains(consumerToRemove)) {
            netTurnOnOffModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindNoPressModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (noPressModelConsumers.contains(consumerToRemove)) {
            noPressModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindNorlhaDeviceInfoModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (norlhaDeviceInfoModelConsumers.contains(consumerToRemove)) {
            norlhaDeviceInfoModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindPressModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (pressModelConsumers.contains(consumerToRemove)) {
            pressModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindQingXieModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (qingXieModelConsumers.contains(consumerToRemove)) {
            qingXieModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindQueryVersionModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (queryVersionModelConsumers.contains(consumerToRemove)) {
            queryVersionModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindRcvFrameModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (rcvFrameModelConsumers.contains(consumerToRemove)) {
            rcvFrameModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindRightMotorErrorModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (rightMotorErrorModelConsumers.contains(consumerToRemove)) {
            rightMotorErrorModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindRightMotorNormalModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (rightMotorNormalModelConsumers.contains(consumerToRemove)) {
            rightMotorNormalModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindRightPressureModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (rightPressureModelConsumers.contains(consumerToRemove)) {
            rightPressureModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindRollbackVersionModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (rollbackVersionModelConsumers.contains(consumerToRemove)) {
            rollbackVersionModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindSendFrameModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (sendFrameModelConsumers.contains(consumerToRemove)) {
            sendFrameModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindSetUpConnectionModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (setUpConnectionModelConsumers.contains(consumerToRemove)) {
            setUpConnectionModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindSkIdleModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (skIdleModelConsumers.contains(consumerToRemove)) {
            skIdleModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindSuoDingModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (suoDingModelConsumers.contains(consumerToRemove)) {
            suoDingModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindSwingArmDataModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (swingArmDataModelConsumers.contains(consumerToRemove)) {
            swingArmDataModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindTimeSetRTCTimeModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (timeSetRTCTimeModelConsumers.contains(consumerToRemove)) {
            timeSetRTCTimeModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindTrainCntModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (trainCntModelConsumers.contains(consumerToRemove)) {
            trainCntModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindTuiXingModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (tuiXingModelConsumers.contains(consumerToRemove)) {
            tuiXingModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindUpdateFileMD5ModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (updateFileMD5ModelConsumers.contains(consumerToRemove)) {
            updateFileMD5ModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindUpdatePackageDataModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (updatePackageDataModelConsumers.contains(consumerToRemove)) {
            updatePackageDataModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindUpdateRequestModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (updateRequestModelConsumers.contains(consumerToRemove)) {
            updateRequestModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindXianSuModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (xianSuModelConsumers.contains(consumerToRemove)) {
            xianSuModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindZjDriveErrorModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (zjDriveErrorModelConsumers.contains(consumerToRemove)) {
            zjDriveErrorModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindZjDriveNormalModelConsumer(IDeviceModelConsumer consumerToRemove) {
        if (zjDriveNormalModelConsumers.contains(consumerToRemove)) {
            zjDriveNormalModelConsumers.remove(consumerToRemove);
        }
    }

    /**
     * Same removal rules as the other unbind methods: no-op when absent, and only the first equal
     * entry is removed.
     */
    public void unbindremoteOpenTimeConsumer(IDeviceModelConsumer consumerToRemove) {
        if (remoteOpenTimeConsumers.contains(consumerToRemove)) {
            remoteOpenTimeConsumers.remove(consumerToRemove);
        }
    }

    /**
     * Private so that only this class can create instances, which keeps one shared set of consumer
     * lists for the whole app.
     */
    private DeviceModelProvider() {

    }

    /**
     * Every provide method calls its consumers synchronously on the caller's thread, in bind
     * order. If one consumer throws, the consumers after it in the list are not called for that
     * event. The for-each loop fails fast, so a consumer must not bind to or unbind from the same
     * list inside its callback. Doing so throws ConcurrentModificationException. With an empty
     * list the call does nothing.
     */
    private void provideActionQueryStateLanguage(int state) {
        for (IDeviceModelConsumer consumer : actionQueryStateLanguageModelConsumers) {
            consumer.consumeActionQueryStateLanguage(state);
        }
    }

    /**
     * Dispatches the standby state to the consumers in actionQueryStateAudioModelConsumers.
     */
    private void provideActionQueryStateStandby(int state) {
        for (IDeviceModelConsumer consumer : actionQueryStateAudioModelConsumers) {
            consumer.consumeActionQueryStateStandby(state);
        }
    }

    /**
     * The same content array instance goes to every consumer. A consumer that writes into it
     * changes what the consumers after it see, so consumers should copy it before changing it. A
     * null array is passed through unchecked.
     */
    private void provideFeedbackQueryFlash(int subpage, int[] content) {
        for (IDeviceModelConsumer consumer : feedbackQueryFlashModelConsumers) {
            consumer.consumeFeedbackQueryFlash(subpage, content);
        }
    }

    /**
     * valid is forwarded as given, and each consumer decides what to do with an MD5 mismatch.
     */
    private void provideUpdateFileMD5(boolean valid) {
        for (IDeviceModelConsumer consumer : updateFileMD5ModelConsumers) {
            consumer.consumeUpdateFileMD5(valid);
        }
    }

    /**
     * Like the other ack-style provide methods, this only relays the flag. Nothing here retries or
     * times out when no consumer is bound.
     */
    private void provideActionBbrChildrenDriveControl(boolean ack) {
        for (IDeviceModelConsumer consumer : mActionBbrChildrenDriveControlModelConsumers) {
            consumer.consumeActionBbrChildrenDriveControl(ack);
        }
    }

    private void provideActionCalibMPUZeroPos(boolean result) {
        for (IDeviceModelConsumer consumer : actionCalibMPUZeroPosModelConsumers) {
            consumer.consumeActionCalibMPUZeroPos(result);
        }
    }

    private void provideActionConfigLED(boolean ack) {
        for (IDeviceModelConsumer consumer : actionConfigLEDModelConsumers) {
            consumer.consumeActionConfigLED(ack);
        }
    }

    private void provideActionCtrlAudio(boolean ack) {
        for (IDeviceModelConsumer consumer : actionCtrlAudioModelConsumers) {
            consumer.consumeActionCtrlAudio(ack);
        }
    }

    private void provideActionCtrlAutoFoldMotor(boolean ack) {
        for (IDeviceModelConsumer consumer : mActionCtrlAutoFoldMotorModelConsumers) {
            consumer.consumeActionCtrlAutoFoldMotor(ack);
        }
    }

    private void provideActionCtrlBleLock(boolean ack) {
        for (IDeviceModelConsumer consumer : mActionCtrlBleLockModelConsumers) {
            consumer.consumeActionCtrlBleLock(ack);
        }
    }

    private void provideActionCtrlHubMotor(boolean ack) {
        for (IDeviceModelConsumer consumer : actionCtrlHubMotorModelConsumers) {
            consumer.consumeActionCtrlHubMotor(ack);
        }
    }

    private void provideActionCtrlLongTimeSit(boolean ack) {
        for (IDeviceModelConsumer consumer : mActionCtrlLongTimeSitModelConsumers) {
            consumer.consumeActionCtrlLongTimeSit(ack);
        }
    }

    private void provideActionCtrlMpuProtectGear(boolean ack) {
        for (IDeviceModelConsumer consumer : mActionCtrlMpuProtectGearModelConsumers) {
            consumer.consumeActionCtrlMpuProtectGear(ack);
        }
    }

    private void provideActionDeviceOptionalAccessoriesSetting(boolean ack) {
        for (IDeviceModelConsumer consumer : actionDeviceOptionalAccessoriesSettingModelConsumers) {
            consumer.consumeActionDeviceOptionalAccessoriesSetting(ack);
        }
    }

    private void provideActionEraseExternalFlash(boolean ack) {
        for (IDeviceModelConsumer consumer : actionEraseExternalFlashModelConsumers) {
            consumer.consumeActionEraseExternalFlash(ack);
        }
    }

    /**
     * errorCode is relayed unchanged, and interpreting the code is left to the consumers.
     */
    private void provideActionQueryErrorCodeWheelChair(int errorCode) {
        for (IDeviceModelConsumer consumer : mActionQueryErrorCodeWheelChairModelConsumers) {
            consumer.consumeActionQueryErrorCodeWheelChair(errorCode);
        }
    }

    /**
     * The string is forwarded as received, including null or empty values, to every consumer in
     * actionQuerySIMIMEIModelConsumers.
     */
    private void provideActionQuerySimICCID(String imei) {
        for (IDeviceModelConsumer consumer : actionQuerySIMIMEIModelConsumers) {
            consumer.consumeActionQuerySimICCID(imei);
        }
    }

    private void provideActionSelectBattery(boolean ack) {
        for (IDeviceModelConsumer consumer : actionSelectBatteryModelConsumers) {
            consumer.consumeActionSelectBattery(ack);
        }
    }

    private void provideActionSetParamHubMotor(boolean result) {
        for (IDeviceModelConsumer consumer : actionSetParamHubMotorModelConsumers) {
            consumer.consumeActionSetParamHubMotor(result);
        }
    }

    private void provideActionSpeedModeHubMotor(boolean result) {
        for (IDeviceModelConsumer consumer : actionSpeedModeHubMotorModelConsumers) {
            consumer.consumeActionSpeedModeHubMotor(result);
        }
    }

    private void provideActionSquatTrain(boolean ack) {
        for (IDeviceModelConsumer consumer : actionSquatTrainModelConsumers) {
            consumer.consumeActionSquatTrain(ack);
        }
    }

    /**
     * cnt is relayed as a raw count through consumeActoinSquatTrainCount. No range check or
     * accumulation is done here, so a repeated or lower count reaches the consumers unchanged.
     */
    private void provideActionSquatTrainCount(int cnt) {
        for (IDeviceModelConsumer consumer : actionSquatTrainCountModelConsumers) {
            consumer.consumeActoinSquatTrainCount(cnt);
        }
    }

    private void provideActionSwitchCruise(boolean ack) {
        for (IDeviceModelConsumer consumer : actionSwitchCruiseModelConsumers) {
            consumer.consumeActionSwitchCruise(ack);
        }
    }
}
