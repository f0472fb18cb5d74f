package com.garvinix.baselibrary.bbrbroadcast.device.provider;

import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.IDeviceModelConsumer;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrlink.frame.BaseFrameBody;
import com.garvinix.baselibrary.bbrlink.frame.FrameNorlhaBody;
import com.garvinix.baselibrary.bbrlink.frame.FrameNorlhaHandler;
import com.garvinix.baselibrary.bbrlink.frame.FrameV1Handler;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Handler;
import com.garvinix.baselibrary.bbrlink.frame.OnFrameBodyReceivedListener;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.post.PostNetGetInfoBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.rcv.RcvActionSetParamBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.rcv.RcvCtrlHubMotorBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.rcv.RcvNetGetInfoBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.rcv.RcvNetSetUpConnectionBbrlNorlha;
import com.garvinix.baselibrary.manager.SingleInstances;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide provider that routes decoded device frames to the consumers registered for each
 * event type. Because it is a single instance, handler state such as the Norlha connection flag is
 * shared by every caller.
 */
public class DeviceModelProvider extends DefaultDeviceModelProvider implements BaseSingleInstance {

    /**
     * The V1 handler exists from construction. The Norlha handler stays null until initFrameNorlha
     * runs, so any use before that must check for null.
     */
    private FrameV1Handler frameV1Handler = new FrameV1Handler();
    /**
     * Assigned lazily, like norlhaHandler below, rather than at construction.
     */
    private FrameV2Handler frameV2Handler;
    private FrameNorlhaHandler norlhaHandler;

    /**
     * Holder idiom: the JVM creates the instance lazily and only once, on first access to the
     * holder class. No explicit locking is needed for construction.
     */
    private static class DeviceModelProviderHolder {
        private static final DeviceModelProvider instance = new DeviceModelProvider();
    }

    /**
     * Registration runs on every call, not only the first, so addInstance receives the same object
     * each time.
     */
    public static DeviceModelProvider getInstance() {
        // The single instance is registered with SingleInstances as well as returned.
        SingleInstances.getInstance().addInstance(DeviceModelProviderHolder.instance);
        return DeviceModelProviderHolder.instance;
    }

    /**
     * Sets up the Norlha frame pipeline. The listener accepts a frame only if it has no error and
     * was received successfully. It then dispatches by frame type: connection setup, device info,
     * hub-motor control (battery info) or parameter-set acknowledgement.
     */
    private void initFrameNorlha(final byte[] frameBytes) {
        // The handler and its listener are created once, on the first call. Later calls leave both
        // in place, so the listener is never registered twice.
        if (norlhaHandler == null) {
            norlhaHandler = new FrameNorlhaHandler();
            norlhaHandler.setFrameBodyReceivedListener(new OnFrameBodyReceivedListener() {
                @Override
                public void onFrameBodyReceived(BaseFrameBody frameNorlhaBody) {
                    // Frames the handler flagged with an error are dropped here, before any
                    // consumer is notified or any reply is sent.
                    if (!norlhaHandler.hasNoError()) {
                        return;
                    }
                    // A frame that passed the error check but was not received in full is also
                    // dropped. Both checks must pass before the frame counts.
                    if (!norlhaHandler.isRcvFrameSuccess()) {
                        return;
                    }
                    // This cast relies on the Norlha handler always delivering a FrameNorlhaBody.
                    // Any other body type would throw ClassCastException inside the callback.
                    FrameNorlhaBody frameBody = (FrameNorlhaBody) frameNorlhaBody;
                    // Raw-frame consumers are notified before the type dispatch below. They
                    // therefore see every accepted frame, including one that is about to drop the
                    // link.
                    provideRcvFrame(frameBytes);
                    if (RcvNetSetUpConnectionBbrlNorlha.isTargetFrame(frameBody)) {
                        // The flag is set before consumers hear about the connection, so anything
                        // they trigger already sees the link as connected. From then on,
                        // unrecognised frames are ignored instead of dropping BLE.
                        norlhaHandler.setConnect(true);
                        provideNorlhaSetUpConnection();
                    } else if (RcvNetGetInfoBbrlNorlha.isTargetFrame(frameBody)) {
                        provideNorlhaDeviceInfo();
                    } else if (RcvCtrlHubMotorBbrlNorlha.isTargetFrame(frameBody)) {
                        // The hub-motor control reply is passed to consumers as battery
                        // information, not as a motor event.
                        provideNorlHaBatteryInfo();
                    } else if (RcvActionSetParamBbrlNorlha.isTargetFrame(frameBody)) {
                        // The acknowledgement of a parameter write is answered with an info
                        // request. Its reply comes back through the get-info branch above, so one
                        // write yields a device-info notification.
                        PostNetGetInfoBbrlNorlha.sendOut();
                    } else {
                        // Any other frame before the connection is set up drops the BLE link
                        if (!norlhaHandler.isConnect()) {
                            ServiceUtil.getBleService().disConnectBleGatt(false, 0);
                        }
                    }
                }
            });
        }
    }

    /**
     * One subscriber list per device event. Each list starts empty when the single instance is
     * built, and lists are never shared between events. They are plain ArrayLists, so adding or
     * removing consumers while a notification walks the same list must happen on the same thread.
     */
    private List<IDeviceModelConsumer> remoteOpenTimeConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionReportFaultConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> sendFrameModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> rcvFrameModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackStartBeltCalibWaitingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackStartBeltCalibFailureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackStartBeltCalibSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetWarningPointWaitingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetWarningPointFailureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetWarningPointSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackCalibMotorWaitingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackCalibMotorFailureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackCalibMotorSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackCalibPressWaitingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackCalibPressFailureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackCalibPressSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> trainCntModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackQueryParamsModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetParamsSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackRequestSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackReleaseSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackRemoteCtrlModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackLocalCtrlModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> swingArmDataModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> rightPressureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> leftPressureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> group2CloudDiagramSensorDataModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> group1CloudDiagramSensorDataModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> calibElectricActuatorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> batteryInfoModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> motorNeedCalibModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> pressNeedCalibModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> bleLowpowerModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> exitBleLowpowerModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> cancelSosModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> sendSosModelConsumers = new ArrayList<>();
    /**
     * The 485 address lists come in lost/normal pairs for addresses 01 to 04. A consumer usually
     * needs both lists of a pair to track the state in both directions.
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
     * CAN-related status events follow the same lost/normal pairing.
     */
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
    /**
     * Motor and drive status events are paired as error/normal.
     */
    private List<IDeviceModelConsumer> rightMotorErrorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> rightMotorNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> leftMotorErrorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> leftMotorNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> zjDriveErrorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> zjDriveNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> interruptTurnoffModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> skIdleModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> xkTimeoutModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> depriveCtrlModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> batteryCanNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> batteryCanDisconnModelConsumers = new ArrayList<>();
    /**
     * These state events pair each entry with a matching exit event. A consumer that follows a
     * state should register for both.
     */
    private List<IDeviceModelConsumer> xianSuModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> exitXianSuModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> diYaModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> exitDiYaModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> suoDingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> exitSuoDingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> tuiXingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> exitTuiXingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> gyroNormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> jiZhuanModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> qingXieModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> dianBoModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> longPressModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> noPressModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> pressModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> infoModelConsumers = new ArrayList<>();
    /**
     * Light-colour feedback, like the calibration and warning-point feedback above, uses three
     * lists: waiting, failure and success. A request ends in failure or success after any number
     * of waiting notifications.
     */
    private List<IDeviceModelConsumer> feedbackSetLightColorSuccessModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetLightColorFailureModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackSetLightColorWaitingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackQueryFlashModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackQueryHardwareVercodeModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackQueryAlarmParamsModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> checkElectricActuatorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> feedbackQueryProAndStandModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> updateRequestModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> updatePackageDataModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> updateFileMD5ModelConsumers = new ArrayList<>();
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
    private List<IDeviceModelConsumer> actionQueryParamMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryInfoMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionCtrlHubMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSpeedModeHubMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionUnlockHubMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSetParamHubMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryParamHubMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryInfoHubMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSwitchLEDModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSwitchCruiseModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionConfigLEDModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryStateLEDModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryInfoBatteryModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSelectBatteryModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionCalibMPUZeroPosModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryInfoMPUModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryInfoSystemModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQuerySwitchInfoModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSquatTrainModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSquatTrainCountModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionDeviceOptionalAccessoriesSettingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryDeviceOptionalAccessoriesModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQuerySIMIMEIModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionCtrlAudioModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> mActionCtrlMpuProtectGearModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryStateAudioModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryStateStandbyModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryStateBatteryCapacityModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryStateLanguageModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionEraseExternalFlashModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSwitchSensorDataTransferModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryFootPressureSensorDataModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQuerySwingArmSensorDataModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> idSetUniqueIdModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> idQueryUniqueIdModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryFootPedalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionCalibFootPressureZeroPosModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionFakeFootplateModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> mActionQueryErrorCodeWheelChairModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> mActionCtrlBleLockModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> mActionCtrlAutoFoldMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> mActionBbrChildrenDriveControlModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> mActionQueryLongTimeSitModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> mActionCtrlLongTimeSitModelConsumers = new ArrayList<>();
    /**
     * Filled by consumers of Norlha device info. Those consumers are notified from the get-info
     * branch of the Norlha listener, including the reply that follows a parameter write.
     */
    private List<IDeviceModelConsumer> norlhaDeviceInfoModelConsumers = new ArrayList<>();

}
