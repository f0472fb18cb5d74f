/*
 * Receives raw device frames delivered in an Android Intent and parses them with the V1, V2 or
 * Norlha frame handler, chosen by the protocol currently selected in ProtocolVersionHelper. Each
 * recognised message is then fanned out to the consumers registered for that kind of message.
 * onReceiveFrame is the single entry point. Frames reported as sent go straight to send-frame
 * consumers. Received frames are parsed, passed to raw-frame consumers once they pass the
 * handler's error and success checks, and then matched against an else-if chain of isTargetFrame
 * tests in which the first match wins. Every message kind has its own ArrayList of
 * IDeviceModelConsumer: a bind method fills it and skips duplicates, an unbind method removes from
 * it, and callbacks run in bind order. The V2 and Norlha handlers are created lazily on the first
 * received frame of their protocol and then kept for the life of the singleton.
 */
package com.garvinix.baselibrary.bbrbroadcast.device.provider;

import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrbroadcast.common.ActionOpts;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.IDeviceModelConsumer;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.frame.BaseFrameBody;
import com.garvinix.baselibrary.bbrlink.frame.FrameNorlhaBody;
import com.garvinix.baselibrary.bbrlink.frame.FrameNorlhaHandler;
import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.frame.FrameV1Handler;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Handler;
import com.garvinix.baselibrary.bbrlink.frame.OnFrameBodyReceivedListener;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.post.PostNetGetInfoBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.rcv.RcvActionSetParamBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.rcv.RcvCtrlHubMotorBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.rcv.RcvNetGetInfoBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.rcv.RcvNetSetUpConnectionBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackCalibMotorBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackCalibPressBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackCtrlBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackLightColorBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackQueryAlarmParamsBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackQueryFlashParamsBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackQueryHardwareVercodeBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackQueryMotorParamsBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackSetParamsBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.FeedbackTrainCntsBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvBatteryInfoBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvBlepowerBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvCalibElectricActuatorBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvCheckElectricActuatorBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvCtrlBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvErrorBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvInfoBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvNeedCalibBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv.RcvSosBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.pro.rcv.FeedbackQueryProAndStandBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.pro.rcv.RcvLeftPressureBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.pro.rcv.RcvRightPressureBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.pro.rcv.RcvSwingArmDataBbrlV1;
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
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvGlobalExceptionBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvIDQueryUniqueIdBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvIDSetUniqueIdBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvNetDeleteConnectionBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvNetHeartBeatBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvNetSetUpConnectionBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvNetTurnOnOffBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvNetVersionCountryBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvRemoteOpenTimeBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvTimeSetRTCTimeBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvUpdateFileMD5BbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvUpdatePackageDataBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvUpdateRequestBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvVerQueryVersionBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv.RcvVerRollbackVersionBbrlV2;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.StringUtil;
import com.garvinix.baselibrary.manager.SingleInstances;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance serves the whole app. The holder class and the private constructor make
 * getInstance the only way to reach it. extractByteArray and extractActionOpt are not defined in
 * this class; they come from DefaultDeviceModelProvider and are used by onReceiveFrame to unpack
 * each Intent. Every provide method runs on whichever thread called onReceiveFrame, because
 * dispatch is a plain loop over a list.
 */
public class DeviceModelProvider extends DefaultDeviceModelProvider implements BaseSingleInstance {

    /**
     * Created eagerly and reused for every V1 frame. onReceiveFrame reads hasNoError,
     * isRcvFrameSuccess and getFrameBody immediately after each rcv call, so those reads describe
     * the frame just passed in. V1 dispatch therefore happens inline rather than through a
     * listener.
     */
    private FrameV1Handler frameV1Handler = new FrameV1Handler();
    /**
     * Null until the first received V2 frame. initFrameV2Handler creates it and installs its
     * listener, which is why onReceiveFrame calls initFrameV2Handler before calling rcv on this
     * field.
     */
    private FrameV2Handler frameV2Handler;
    /**
     * Null until the first received Norlha frame. initFrameNorlha creates it, and the connect flag
     * it carries persists across frames because the handler is never recreated.
     */
    private FrameNorlhaHandler norlhaHandler;
    /**
     * Raw bytes of the latest V2 frame recorded by initFrameV2Handler. The listener callback
     * receives only the parsed body, so it forwards this field to raw-frame consumers. The field
     * is overwritten on every received V2 frame.
     */
    private byte[] currentV2Frame;
    /**
     * Raw bytes of the latest Norlha frame recorded by initFrameNorlha. The Norlha listener passes
     * this array to raw-frame consumers once a body parses cleanly.
     */
    private byte[] currentNorlhaFrame;

    /**
     * Initialization-on-demand holder. The JVM creates the instance the first time getInstance
     * touches this class, and class initialization runs once under the JVM's own locking.
     * Concurrent first calls therefore still share a single object without explicit
     * synchronization.
     */
    private static class DeviceModelProviderHolder {
        private static final DeviceModelProvider instance = new DeviceModelProvider();
    }

    /**
     * The instance is registered with SingleInstances on every call, not just the first; whether
     * repeated registrations are collapsed depends on addInstance. The returned object is always
     * the same holder instance.
     */
    public static DeviceModelProvider getInstance() {
        SingleInstances.getInstance().addInstance(DeviceModelProviderHolder.instance);
        return DeviceModelProviderHolder.instance;
    }

    /**
     * Must run before norlhaHandler.rcv for each received Norlha frame. It records the raw bytes
     * for the listener and, on the first call only, creates the handler and attaches the dispatch
     * listener. Later calls just replace currentNorlhaFrame, so exactly one listener is ever
     * installed.
     */
    private void initFrameNorlha(final byte[] frameBytes) {
        currentNorlhaFrame = frameBytes;
        // Creating the handler once keeps its connect flag alive between frames. The else branch
        // of the listener relies on that flag to decide whether an unknown frame should drop the
        // BLE link.
        if (norlhaHandler == null) {
            norlhaHandler = new FrameNorlhaHandler();
            // The anonymous listener reads norlhaHandler and currentNorlhaFrame through the
            // enclosing instance at callback time, so it sees their current values rather than
            // copies taken at registration.
            norlhaHandler.setFrameBodyReceivedListener(new OnFrameBodyReceivedListener() {
                // Called by the Norlha handler with a parsed body. A frame that fails either check
                // below is dropped before any consumer is notified, including raw-frame consumers,
                // and such a frame also never triggers the disconnect in the else branch.
                @Override
                public void onFrameBodyReceived(BaseFrameBody frameNorlhaBody) {
                    // A parse error ends handling here. Nothing is dispatched and the BLE
                    // connection is left as it is, even when no connection has been set up yet.
                    if (!norlhaHandler.hasNoError()) {
                        return;
                    }
                    // Both flags are queried separately, and both must pass before the body is
                    // trusted for dispatch.
                    if (!norlhaHandler.isRcvFrameSuccess()) {
                        return;
                    }
                    // The cast relies on the Norlha handler delivering FrameNorlhaBody instances.
                    // Any other body type would raise ClassCastException here, which
                    // onReceiveFrame's catch would log.
                    FrameNorlhaBody frameBody = (FrameNorlhaBody) frameNorlhaBody;
                    // Raw-frame consumers are notified before the typed branches run. They
                    // therefore see every valid Norlha frame, including frames that match none of
                    // the tests below or that lead to a disconnect.
                    provideRcvFrame(currentNorlhaFrame);
                    // The tests form an else-if chain, so at most one branch runs per frame. The
                    // set-up-connection reply is tested first.
                    if (RcvNetSetUpConnectionBbrlNorlha.isTargetFrame(frameBody)) {
                        // Marks the link as connected. From now on, frames matching no branch are
                        // ignored instead of dropping the link. Nothing in this class sets the
                        // flag back to false.
                        norlhaHandler.setConnect(true);
                        // Set-up consumers get constant values rather than values read from this
                        // reply; see provideNorlhaSetUpConnection.
                        provideNorlhaSetUpConnection();
                    } else if (RcvNetGetInfoBbrlNorlha.isTargetFrame(frameBody)) {
                        // The get-info reply's parameter bytes go unmodified to the Norlha
                        // device-info consumers.
                        provideNorlhaDeviceInfo();
                    } else if (RcvCtrlHubMotorBbrlNorlha.isTargetFrame(frameBody)) {
                        // A hub-motor control reply carries the battery level (its SOC getter). It
                        // is delivered through consumeNorlhaBatteryInfo to the same consumer list
                        // that V1 battery frames use.
                        provideNorlHaBatteryInfo();
                    } else if (RcvActionSetParamBbrlNorlha.isTargetFrame(frameBody)) {
                        // An acknowledgement of a parameter write triggers an outgoing get-info
                        // request and notifies no consumer itself. The device's answer later
                        // arrives through the get-info branch above and reaches device-info
                        // consumers then.
                        PostNetGetInfoBbrlNorlha.sendOut();
                    } else {
                        // Any other frame before the connection is set up drops the BLE link
                        if (!norlhaHandler.isConnect()) {
                            // Before the set-up reply has been seen, any other frame closes the
                            // GATT link, with arguments false and 0. Once connected, unmatched
                            // frames produce only the raw-frame callback.
                            ServiceUtil.getBleService().disConnectBleGatt(false, 0);
                        }
                    }
                }
            });
        }
    }

    /**
     * Every list below collects the consumers for one kind of message. Bind methods add to a list
     * without duplicates, unbind methods remove from it, and the matching provide method iterates
     * it with for-each. A consumer that binds or unbinds on the same list from inside its own
     * callback would make that iterator throw ConcurrentModificationException, which
     * onReceiveFrame then catches. This first list receives remote open-time values through
     * remoteOpenTime.
     */
    private List<IDeviceModelConsumer> remoteOpenTimeConsumers = new ArrayList<>();
    /**
     * Shared by three callbacks, chosen by the raw id of the fault frame. Fault reports arrive
     * through consumerReportFault, scan records through consumeActionQueryRideRecode, and one-ride
     * details through consumeActionOneRideRecode. A consumer bound here receives all three kinds.
     */
    private List<IDeviceModelConsumer> actionReportFaultConsumers = new ArrayList<>();
    /**
     * Receives every frame that onReceiveFrame is told was sent, in raw form, for all three
     * protocols.
     */
    private List<IDeviceModelConsumer> sendFrameModelConsumers = new ArrayList<>();
    /**
     * Receives the raw bytes of each received frame that passes its handler's error and success
     * checks, for V1, V2 and Norlha alike, before any typed callback fires.
     */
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
    /**
     * Fed by two sources. V1 battery frames call consumeBatteryInfo with twelve values, and Norlha
     * hub-motor replies call consumeNorlhaBatteryInfo with one level. A consumer bound here must
     * handle both.
     */
    private List<IDeviceModelConsumer> batteryInfoModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> motorNeedCalibModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> pressNeedCalibModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> bleLowpowerModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> exitBleLowpowerModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> cancelSosModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> sendSosModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr04LostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr04NormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr03LostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr03NormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr02LostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr02NormalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr01LostModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> _485Addr01NormalModelConsumers = new ArrayList<>();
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
    /**
     * Despite its name, this list is filled and emptied by the ActionQueryInfoDevice bind and
     * unbind methods and read by provideActionQueryInfoDevice.
     */
    private List<IDeviceModelConsumer> actionQueryInfoSystemModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQuerySwitchInfoModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSquatTrainModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionSquatTrainCountModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionDeviceOptionalAccessoriesSettingModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionQueryDeviceOptionalAccessoriesModelConsumers = new ArrayList<>();
    /**
     * Holds the consumers bound through the SimICCID methods. provideActionQuerySimICCID sends
     * them the ICCID string.
     */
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
    /**
     * Bound through the FootPedal methods. It receives the fake footplate motor calibration
     * parameters via consumeActionQueryCalibParamFakeFootplateMotor.
     */
    private List<IDeviceModelConsumer> actionQueryFootPedalModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> actionCalibFootPressureZeroPosModelConsumers = new ArrayList<>();
    /**
     * Bound through the CalibFakeFootplate methods. It receives the node and result of a fake
     * footplate motor calibration reply.
     */
    private List<IDeviceModelConsumer> actionFakeFootplateModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> mActionQueryErrorCodeWheelChairModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> mActionCtrlBleLockModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> mActionCtrlAutoFoldMotorModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> mActionBbrChildrenDriveControlModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> mActionQueryLongTimeSitModelConsumers = new ArrayList<>();
    private List<IDeviceModelConsumer> mActionCtrlLongTimeSitModelConsumers = new ArrayList<>();
    /**
     * Receives the raw parameter bytes of each Norlha get-info reply.
     */
    private List<IDeviceModelConsumer> norlhaDeviceInfoModelConsumers = new ArrayList<>();


    // Sets up the version 2 frame handler once; each received frame body is routed to the matching provide method.
    private void initFrameV2Handler(byte[] frame) {
        // The handler and its listener are created only on the first call. Later calls only
        // record the current frame array, which the listener reads for each frame.
        currentV2Frame = frame;
        // onReceiveFrame calls frameV2Handler.rcv immediately after this method returns, so this
        // method must run first on every received V2 frame; otherwise the handler would still be
        // null on the first one.
        if (frameV2Handler == null) {
            frameV2Handler = new FrameV2Handler();
            // The listener refers to frameV2Handler and currentV2Frame through the enclosing
            // instance, so it reads their values at callback time.
            frameV2Handler.setFrameBodyReceivedListener(new OnFrameBodyReceivedListener() {
                // Handles one parsed V2 body in three steps. Invalid frames are dropped, the raw
                // bytes go to raw-frame consumers, and the frame is routed by protocol level. With
                // a V2-level protocol active the full chain runs; otherwise only the
                // set-up-connection reply is acted on.
                @Override
                public void onFrameBodyReceived(BaseFrameBody frameBody) {
                    // Frames with a parse error are dropped without telling any consumer,
                    // including raw-frame consumers.
                    if (!frameV2Handler.hasNoError()) {
                        return;
                    }
                    // A failed receive is also dropped before dispatch. Both checks must pass.
                    if (!frameV2Handler.isRcvFrameSuccess()) {
                        return;
                    }

                    // The cast assumes the V2 handler delivers FrameV2Body, whose NODEADD and PARM
                    // fields are read in the MD5 branch below.
                    FrameV2Body v2Body = (FrameV2Body) frameBody;

                    // Raw-frame consumers are notified before protocol-level filtering. They
                    // therefore also see frames that the chain ignores, such as MD5 replies
                    // suppressed below or any frame received before a V2-level protocol is
                    // selected.
                    provideRcvFrame(currentV2Frame);

                    // The protocol level is read on each frame. A selection made in the else
                    // branch below therefore takes effect from the next frame onwards.
                    if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
                        // An else-if chain: at most one provide method runs per frame, and the
                        // earliest matching test wins. Reordering branches can change which
                        // consumers receive a frame that satisfies two tests. The
                        // set-up-connection reply is not tested here, so once a V2-level protocol
                        // is active it reaches only raw-frame consumers.
                        if (RcvNetDeleteConnectionBbrlV2.isTargetFrame(v2Body)) {
                            provideDeleteConnection();
                        } else if (RcvNetTurnOnOffBbrlV2.isTargetFrame(v2Body)) {
                            provideNetTurnOnOff();
                        } else if (RcvNetHeartBeatBbrlV2.isTargetFrame(v2Body)) {
                            provideHeartBeat();
                        } else if (RcvVerQueryVersionBbrlV2.isTargetFrame(v2Body)) {
                            // Version replies carry the node address, so consumers can tell which
                            // board answered.
                            provideQueryVersion();
                        } else if (RcvVerRollbackVersionBbrlV2.isTargetFrame(v2Body)) {
                            provideRollbackVersion();
                        } else if (RcvCtrlRequestCtrlBbrlV2.isTargetFrame(v2Body)) {
                            provideCtrlRequestCtrl();
                        } else if (RcvCtrlReleaseCtrlBbrlV2.isTargetFrame(v2Body)) {
                            provideCtrlReleaseCtrl();
                        } else if (RcvUpdateRequestBbrlV2.isTargetFrame(v2Body)) {
                            // Update requests, package data and MD5 results are the three reply
                            // kinds of the update exchange, each with its own consumer list.
                            provideUpdateRequest();
                        } else if (RcvUpdatePackageDataBbrlV2.isTargetFrame(v2Body)) {
                            provideUpdatePackageData();
                        } else if (RcvUpdateFileMD5BbrlV2.isTargetFrame(v2Body)) {
                            // An MD5 reply from node address 8 whose first parameter byte is 0
                            // ends the callback with no MD5 callback, although raw-frame consumers
                            // were already notified above. Replies from any other node, or with a
                            // non-zero first byte, reach MD5 consumers. With NODEADD equal to 8,
                            // PARM must hold at least one element, or the index throws
                            // ArrayIndexOutOfBoundsException.
                            if (v2Body.NODEADD == 8) {
                                if (v2Body.PARM[0] == 0) {
                                    return;
                                }
                            }
                            provideUpdateFileMD5();
                        } else if (RcvTimeSetRTCTimeBbrlV2.isTargetFrame(v2Body)) {
                            // Only the success flag of the clock-setting reply is forwarded.
                            provideTimeSetRTCTime();
                        } else if (RcvActionCtrlMotorBbrlV2.isTargetFrame(v2Body)) {
                            provideActionCtrlMotor();
                        } else if (RcvActionCalibMotorBbrlV2.isTargetFrame(v2Body)) {
                            // A motor calibration reply reaches the zero-position consumers,
                            // together with its node address and motor port.
                            provideActionCalibMotorZeroPosition();
                        } else if (RcvActionCalibSwingArmBbrlV2.isTargetFrame(v2Body)) {
                            provideActionCalibSwingArm();
                        } else if (RcvActionSetParamMotorBbrlV2.isTargetFrame(v2Body)) {
                            provideActionSetParamMotor();
                        } else if (RcvActionQueryParamMotorBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQueryParamMotor();
                        } else if (RcvActionQueryInfoMotorBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQueryInfoMotor();
                        } else if (RcvActionCtrlHubMotorBbrlV2.isTargetFrame(v2Body)) {
                            provideActionCtrlHubMotor();
                        } else if (RcvActionSpeedModeHubMotorbbrlV2.isTargetFrame(v2Body)) {
                            provideActionSpeedModeHubMotor();
                        } else if (RcvActionUnlockHubMotorBbrlV2.isTargetFrame(v2Body)) {
                            provideActionUnlockHubMotor();
                        } else if (RcvActionSetParamHubMotorBbrlV2.isTargetFrame(v2Body)) {
                            provideActionSetParamHubMotor();
                        } else if (RcvActionQueryParamHubMotorBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQueryParamHubMotor();
                        } else if (RcvActionQueryInfoHubMotorBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQueryInfoHubMotor();
                        } else if (RcvActionSwitchLEDBbrlV2.isTargetFrame(v2Body)) {
                            provideActionSwitchLED();
                        } else if (RcvActionSwitchCruiseBbrlV2.isTargetFrame(v2Body)) {
                            provideActionSwitchCruise();
                        } else if (RcvActionConfigLEDBbrlV2.isTargetFrame(v2Body)) {
                            provideActionConfigLED();
                        } else if (RcvActionQueryStateLEDBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQueryStateLED();
                        } else if (RcvActionSelectBatteryBbrlV2.isTargetFrame(v2Body)) {
                            provideActionSelectBattery();
                        } else if (RcvActionQueryInfoBatteryBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQueryInfoBattery();
                        } else if (RcvActionCalibMPUZeroPosBbrlV2.isTargetFrame(v2Body)) {
                            provideActionCalibMPUZeroPos();
                        } else if (RcvActionQueryInfoMPUBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQueryInfoMPU();
                        } else if (RcvActionQueryInfoDeviceBbrlV2.isTargetFrame(v2Body)) {
                            // Device info goes to the list held in
                            // actionQueryInfoSystemModelConsumers, which the ActionQueryInfoDevice
                            // bind method fills.
                            provideActionQueryInfoDevice();
                        } else if (RcvActionQuerySwitchInfoBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQuerySwitchInfo();
                        } else if (RcvActionRehabTrainBbrlV2.isTargetFrame(v2Body)) {
                            // A rehab-train reply is routed to the squat-train consumers, with its
                            // success flag.
                            provideActionSquatTrain();
                        } else if (RcvActionSquatTrainCountBbrlV2.isTargetFrame(v2Body)) {
                            provideActionSquatTrainCount();
                        } else if (RcvActionDeviceOptionalAccessoriesSettingBbrlV2.isTargetFrame(v2Body)) {
                            provideActionDeviceOptionalAccessoriesSetting();
                        } else if (RcvActionQueryDeviceOptionalAccessoriesBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQueryDeviceOptionalAccessories();
                        } else if (RcvActionQuerySimICCIDBbrlV2.isTargetFrame(v2Body)) {
                            // The SIM query reply yields an ICCID string, delivered to the list
                            // bound through the SimICCID methods.
                            provideActionQuerySimICCID();
                        } else if (RcvActionCtrlAudioBbrlV2.isTargetFrame(v2Body)) {
                            provideActionCtrlAudio();
                        } else if (RcvActionCtrlMpuProtectGearBbrlV2.isTargetFrame(v2Body)) {
                            provideActionCtrlMpuProtectGear();
                        } else if (RcvActionCtrlBleLockBbrlV2.isTargetFrame(v2Body)) {
                            provideActionCtrlBleLock();
                        } else if (RcvActionQueryStateAudioBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQueryStateAudio();
                        } else if (RcvActionQueryStateStandbyBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQueryStateStandby();
                        } else if (RcvActionQueryStateBatteryCapacityBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQueryStateBatteryCapacity();
                        } else if (RcvActionQueryStateLanguageBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQueryStateLanguage();
                        } else if (RcvActionEraseExternalFlashV2.isTargetFrame(v2Body)) {
                            provideActionEraseExternalFlash();
                        } else if (RcvActionSwitchSensorDataTransferBbrlV2.isTargetFrame(v2Body)) {
                            provideActionSwitchSensorDataTransfer();
                        } else if (RcvActionQueryFootPressureSensorDataBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQueryFootPressureSensorData();
                        } else if (RcvActionQuerySwingArmSensorDataBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQuerySwingArmSensorData();
                        } else if (RcvIDSetUniqueIdBbrlV2.isTargetFrame(v2Body)) {
                            provideIDSetUniqueId();
                        } else if (RcvIDQueryUniqueIdBbrlV2.isTargetFrame(v2Body)) {
                            provideIDQueryUniqueId();
                        } else if (RcvGlobalExceptionBbrlV2.isTargetFrame(v2Body)) {
                            // Only the success flag of the global exception frame is forwarded.
                            provideGlobalException();
                        } else if (RcvActionQueryCalibParamFakeFootplateMotorBbrlV2.isTargetFrame(v2Body)) {
                            // Fake footplate calibration parameters go to consumers bound through
                            // the FootPedal methods.
                            provideActionQueryCalibParamFakeFootplateMotor();
                        } else if (RcvActionCalibFootPressureZeroPosBbrlV2.isTargetFrame(v2Body)) {
                            provideActionCalibFootPressureZeroPos();
                        } else if (RcvActionCalibFakeFootplateMotorBbrlV2.isTargetFrame(v2Body)) {
                            provideActionCalibFakeFootplateMotor();
                        } else if (RcvActionQueryErrorCodeWheelChairBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQueryErrorCodeWheelChair();
                        } else if (RcvActionCtrlAutoFoldMotorBbrlV2.isTargetFrame(v2Body)) {
                            provideActionCtrlAutoFoldMotor();
                        } else if (RcvActionBbrChildrenDriveControlBbrlV2.isTargetFrame(v2Body)) {
                            provideActionBbrChildrenDriveControl();
                        } else if (RcvActionQueryLongTimeSitBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQueryLongTimeSit();
                        } else if (RcvActionCtrlLongTimeSitBbrlV2.isTargetFrame(v2Body)) {
                            provideActionCtrlLongTimeSit();
                        } else if (RcvNetVersionCountryBbrlV2.isTargetFrame(v2Body)) {
                            // Country version, enhance level and speed unit are stored in
                            // SportDevice fields instead of being sent to a consumer list.
                            provideActionGetCountryVersion();
                        } else if (RcvRemoteOpenTimeBbrlV2.isTargetFrame(v2Body)) {
                            // Open/close flag, days, hours and minutes go to remote open-time
                            // consumers.
                            provideRemoteOpenTime();
                        } else if (RcvActionReportFaultV2.isTargetFrame(v2Body)) {
                            // The fault frame class carries three report kinds, told apart by raw
                            // id. 0x11 is a fault report, 0x12 a set of scan records and 0x16 a
                            // single ride detail, and all three go to actionReportFaultConsumers
                            // through different callbacks. Any other id matches the frame but
                            // dispatches nothing beyond the raw-frame callback.
                            if (RcvActionReportFaultV2.getRawId() == 0x11) {
                                provideActionReportFault();
                            } else if (RcvActionReportFaultV2.getRawId() == 0x12) {
                                provideActionScanRecode();
                            } else if (RcvActionReportFaultV2.getRawId() == 0x16) {
                                provideActionOneRideRecodeDetail();
                            }
                        }
                    } else {
                        //非V2协议下，只处理连接设备的回应帧
                        if (RcvNetSetUpConnectionBbrlV2.isTargetFrame(v2Body)) {
                            // Before a V2-level protocol is active, only the set-up reply is
                            // handled. The protocol is selected first, from whether the device is
                            // a home model and with -1 for both version codes. Set-up consumers
                            // notified on the next line therefore already observe the new
                            // selection.
                            ProtocolVersionHelper.getInstance()
                                    .selectByProtocolVersionCode(DeviceVersionHelper.getInstance().isHome(), -1, -1);
                            // Forwards the device version and the protocol main and sub codes read
                            // from the reply.
                            provideSetUpConnection();
                        }
                    }
                }
            });
        }
    }

    // Provider methods that read received sport-protocol frames and pass the values to consumers.



    private void provide485Addr04Lost() {
        // provideLocalError calls this when its address-04 check is true and calls the Normal
        // counterpart otherwise. Every V1 error frame therefore notifies exactly one list of the
        // pair.
        for (IDeviceModelConsumer s : _485Addr04LostModelConsumers) {
            s.consume485Addr04Lost();
        }
    }

    private void provide485Addr04Normal() {
        // The complement of the Lost case above. It fires on every V1 error frame whose address-04
        // check is false, so Normal consumers get repeated calls while the state holds.
        for (IDeviceModelConsumer s : _485Addr04NormalModelConsumers) {
            s.consume485Addr04Normal();
        }
    }

    private void provide485Addr03Lost() {
        // Like the other 485 address pairs, this fires from provideLocalError whenever the
        // address-03 check is true.
        for (IDeviceModelConsumer s : _485Addr03LostModelConsumers) {
            s.consume485Addr03Lost();
        }
    }

    private void provide485Addr03Normal() {
        // Fires whenever the address-03 check is false, once per V1 error frame.
        for (IDeviceModelConsumer s : _485Addr03NormalModelConsumers) {
            s.consume485Addr03Normal();
        }
    }

    private void provide485Addr02Lost() {
        // Fires whenever the address-02 check in provideLocalError is true.
        for (IDeviceModelConsumer s : _485Addr02LostModelConsumers) {
            s.consume485Addr02Lost();
        }
    }

    private void provide485Addr02Normal() {
        // Fires whenever the address-02 check is false.
        for (IDeviceModelConsumer s : _485Addr02NormalModelConsumers) {
            s.consume485Addr02Normal();
        }
    }

    private void provide485Addr01Lost() {
        // Fires whenever the address-01 check in provideLocalError is true.
        for (IDeviceModelConsumer s : _485Addr01LostModelConsumers) {
            s.consume485Addr01Lost();
        }
    }

    private void provide485Addr01Normal() {
        // Fires whenever the address-01 check is false.
        for (IDeviceModelConsumer s : _485Addr01NormalModelConsumers) {
            s.consume485Addr01Normal();
        }
    }

    /**
     * Reads the node address, motor port and success flag through static getters that take no
     * frame argument, so the values come from state held by the reply class. This must run inside
     * the dispatch that just matched the frame, before another frame is parsed.
     */
    private void provideActionCalibMotorZeroPosition() {
        provideActionCalibMotorZeroPosition(RcvActionCalibMotorBbrlV2.getNodeAdd(), RcvActionCalibMotorBbrlV2.getMotorPort(), RcvActionCalibMotorBbrlV2.success());
    }

    /**
     * Same pattern as the calibration wrapper above: node address, motor port and result of a
     * motor control reply, read right after the frame matched.
     */
    private void provideActionCtrlMotor() {
        provideActionCtrlMotor(RcvActionCtrlMotorBbrlV2.getNodeAdd(), RcvActionCtrlMotorBbrlV2.getMotorPort(), RcvActionCtrlMotorBbrlV2.success());
    }

    /**
     * Forwards only whether the external flash erase succeeded.
     */
    private void provideActionEraseExternalFlash() {
        provideActionEraseExternalFlash(RcvActionEraseExternalFlashV2.success());
    }

    /**
     * Forwards only the acknowledgement flag of the LED configuration reply.
     */
    private void provideActionConfigLED() {
        provideActionConfigLED(RcvActionConfigLEDBbrlV2.success());
    }

    /**
     * Swing arm calibration uses the same node address and motor port types as motor calibration,
     * but it has its own consumer list.
     */
    private void provideActionCalibSwingArm() {
        provideActionCalibSwingArm(RcvActionCalibSwingArmBbrlV2.getNodeAdd(), RcvActionCalibSwingArmBbrlV2.getMotorPort(), RcvActionCalibSwingArmBbrlV2.success());
    }

    /**
     * Foot pressure calibration is addressed by SensorNodeAdd rather than NodeAdd and MotorPort,
     * because it targets a sensor node.
     */
    private void provideActionCalibFootPressureZeroPos() {
        provideActionCalibFootPressureZeroPos(RcvActionCalibFootPressureZeroPosBbrlV2.getSensorNodeAdd(), RcvActionCalibFootPressureZeroPosBbrlV2.success());
    }

    /**
     * The sensor node and result go to actionFakeFootplateModelConsumers, the list filled by
     * bindActionCalibFakeFootplateModelConsumer.
     */
    private void provideActionCalibFakeFootplateMotor() {
        provideActionCalibFakeFootplateMotor(RcvActionCalibFakeFootplateMotorBbrlV2.getSensorNodeAdd(), RcvActionCalibFakeFootplateMotorBbrlV2.success());
    }

    /**
     * MPU zero-position calibration reports only a result flag, with no node address.
     */
    private void provideActionCalibMPUZeroPos() {
        provideActionCalibMPUZeroPos(RcvActionCalibMPUZeroPosBbrlV2.success());
    }

    /**
     * Forwards the audio control acknowledgement.
     */
    private void provideActionCtrlAudio() {
        provideActionCtrlAudio(RcvActionCtrlAudioBbrlV2.success());
    }

    /**
     * Forwards the auto-fold motor control acknowledgement.
     */
    private void provideActionCtrlAutoFoldMotor() {
        provideActionCtrlAutoFoldMotor(RcvActionCtrlAutoFoldMotorBbrlV2.success());
    }

    /**
     * Forwards the acknowledgement of a protect gear change.
     */
    private void provideActionCtrlMpuProtectGear() {
        provideActionCtrlMpuProtectGear(RcvActionCtrlMpuProtectGearBbrlV2.success());
    }

    /**
     * Forwards the children drive control acknowledgement.
     */
    private void provideActionBbrChildrenDriveControl() {
        provideActionBbrChildrenDriveControl(RcvActionBbrChildrenDriveControlBbrlV2.success());
    }

    /**
     * Forwards the acknowledgement of a BLE lock control frame.
     */
    private void provideActionCtrlBleLock() {
        provideActionCtrlBleLock(RcvActionCtrlBleLockBbrlV2.success());
    }

    /**
     * Forwards the hub motor control acknowledgement. Its detailed state comes through the
     * separate query-info reply.
     */
    private void provideActionCtrlHubMotor() {
        provideActionCtrlHubMotor(RcvActionCtrlHubMotorBbrlV2.success());
    }

    /**
     * Forwards the acknowledgement of the long-sit reminder control.
     */
    private void provideActionCtrlLongTimeSit() {
        provideActionCtrlLongTimeSit(RcvActionCtrlLongTimeSitBbrlV2.success());
    }

    /**
     * Forwards the acknowledgement of an accessory setting change. The installed accessories
     * themselves arrive through the separate query reply.
     */
    private void provideActionDeviceOptionalAccessoriesSetting() {
        provideActionDeviceOptionalAccessoriesSetting(RcvActionDeviceOptionalAccessoriesSettingBbrlV2.success());
    }

    /**
     * A single integer error code is forwarded as read. The extra parentheses around the getter
     * have no effect.
     */
    private void provideActionQueryErrorCodeWheelChair() {
        provideActionQueryErrorCodeWheelChair((RcvActionQueryErrorCodeWheelChairBbrlV2.getErrorCode()));
    }

    /**
     * High position, low position and gear-down value are passed in that order to consumers bound
     * through bindActionQueryFootPedalModelConsumer.
     */
    private void provideActionQueryCalibParamFakeFootplateMotor() {
        provideActionQueryCalibParamFakeFootplateMotor(RcvActionQueryCalibParamFakeFootplateMotorBbrlV2.getHightPos(), RcvActionQueryCalibParamFakeFootplateMotorBbrlV2.getLowPos(), RcvActionQueryCalibParamFakeFootplateMotorBbrlV2.getGearDown());
    }

    /**
     * The sensor node, success flag and array of pressure points are passed on. The array is
     * handed over as returned by the getter.
     */
    private void provideActionQueryFootPressureSensorData() {
        provideActionQueryFootPressureSensorData(RcvActionQueryFootPressureSensorDataBbrlV2.getSensorNodeAdd(), RcvActionQueryFootPressureSensorDataBbrlV2.success(), RcvActionQueryFootPressureSensorDataBbrlV2.getPressurePoints());
    }

    /**
     * Reads the country, enhance level and speed unit, then stores them through
     * provideActionGetCountryVersionSit instead of notifying consumers.
     */
    private void provideActionGetCountryVersion() {
        provideActionGetCountryVersionSit(RcvNetVersionCountryBbrlV2.getCountryVersion(),RcvNetVersionCountryBbrlV2.getEnhanceLevel(),RcvNetVersionCountryBbrlV2.getSpeedUnit());
    }

    /**
     * Writes directly into the SportDevice singleton's fields. Code that needs these values reads
     * them from SportDevice; no callback announces the change.
     */
    private void provideActionGetCountryVersionSit(int countryCode, int strongModelLevel,int speedUnit){
        SportDevice.getInstance().countryCode = countryCode;
        SportDevice.getInstance().strongModelLevel = strongModelLevel;
        SportDevice.getInstance().speedUnit = speedUnit;
    }

    /**
     * Battery type and SOC come first, followed by the charging, broken-line and error flags,
     * matching the five-parameter overload.
     */
    private void provideActionQueryInfoBattery() {
        provideActionQueryInfoBattery(RcvActionQueryInfoBatteryBbrlV2.getBatteryType(), RcvActionQueryInfoBatteryBbrlV2.getSOC(), RcvActionQueryInfoBatteryBbrlV2.isCharging(), RcvActionQueryInfoBatteryBbrlV2.isBrokenLine(), RcvActionQueryInfoBatteryBbrlV2.isError());
    }

    /**
     * Used when the fault frame's raw id is 0x16. Seventeen fields of one ride record are read in
     * a fixed order, and that order decides which consumer argument each value lands in.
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
     * Sends the ride record through consumeActionOneRideRecode to the fault-report list, the same
     * list that receives fault reports and scan records.
     */
    private void provideActionOneRideReport(String devid, int startCount, int currentRuntime, int dataStructureVersion, String upCtlSoftVersion, String upCtlHardVersion, String lowCtlSoftVersion, String lowCtlHardVersion, int startupBatteryLevel, int shutDownBatteryLevel, int keyConfiguration, int maxSpeed, int totalDistance, int nonZeroSpeedTime, int faultCode, int faultMillisecond, int faultFlag) {
        for (IDeviceModelConsumer s : actionReportFaultConsumers) {
            s.consumeActionOneRideRecode(devid,startCount,currentRuntime,dataStructureVersion,upCtlSoftVersion,upCtlHardVersion,lowCtlSoftVersion,lowCtlHardVersion,startupBatteryLevel,shutDownBatteryLevel,keyConfiguration,maxSpeed,totalDistance,nonZeroSpeedTime,faultCode,faultMillisecond,faultFlag);
        }
    }

    /**
     * Reads twenty-three accessory flags in a fixed order. The receiving method names its
     * parameters differently, so position alone maps each flag to a consumer argument; inserting a
     * flag here shifts every later one.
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
     * Reads thirty device state flags in a fixed order and passes them positionally. They reach
     * the list held in actionQueryInfoSystemModelConsumers. The overload's parameter names do not
     * match these getters, so keep the order intact.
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
     * Twenty hub motor and battery flags are followed by two integers, the speed gear and the
     * speed. Everything is positional, so the two ints must stay last.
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

    // Reads device state from received protocol messages and passes it on to the registered consumers.

    private void provideActionQueryInfoMPU()
    {
        LogUtil.logIDebug("更新数据：【f2//8//54//4->isTilted:"+RcvActionQueryInfoMPUBbrlV2.isTilted());
        // Nine values in the order the overload expects: the tilted, bumped and sharp-turn flags,
        // then pitch, roll and yaw angles, the protect gear, the protect-enable value and the
        // gear-down flag.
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
        // Node address and motor port come first, then the current position, then ten fault and
        // state flags, all positional.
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
        // The prompt-open flag and a duration read from getDurationMin are passed to the query
        // consumers.
        provideActionQueryLongTimeSit(
                RcvActionQueryLongTimeSitBbrlV2.isOpenPrompt(),
                RcvActionQueryLongTimeSitBbrlV2.getDurationMin()
        );
    }
    private void provideActionQueryParamHubMotor() {
        // Seven hub motor parameters in this order: max speed, speed gear, direction compensation,
        // acceleration, deceleration, turn speed and compensation mode.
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
    private void provideActionQuerySimICCID() {
        // The SIM ICCID string goes to the list bound through the SimICCID methods.
        provideActionQuerySimICCID(
                RcvActionQuerySimICCIDBbrlV2.getICCIDStr()
        );
    }
    private void provideActionQueryStateAudio() {
        LogUtil.logIDebug("声音大小更新:provider6");
        // Prompt state, alarm state and volume, in that order.
        provideActionQueryStateAudio(
                RcvActionQueryStateAudioBbrlV2.getAudioPromptOpenState(),
                RcvActionQueryStateAudioBbrlV2.getAudioAlarmOpenState(),
                RcvActionQueryStateAudioBbrlV2.getVolume()
        );
    }
    private void provideActionQueryStateBatteryCapacity() {
        // Four integer states in this order: capacity, battery light, wheel diameter and speed
        // compensation.
        provideActionQueryStateBatteryCapacity(
                RcvActionQueryStateBatteryCapacityBbrlV2.getBatteryCapacityState(),
                RcvActionQueryStateBatteryCapacityBbrlV2.getBatteryLightState(),
                RcvActionQueryStateBatteryCapacityBbrlV2.getWheelDiameterState(),
                RcvActionQueryStateBatteryCapacityBbrlV2.getSpeedCompensation()
        );
    }
    private void provideActionQueryStateLED() {
        // Open state, LED mode and colour, in that order.
        provideActionQueryStateLED(
                RcvActionQueryStateLEDBbrlV2.getOpenState(),
                RcvActionQueryStateLEDBbrlV2.getLedMode(),
                RcvActionQueryStateLEDBbrlV2.getColor()
        );
    }
    private void provideActionQueryStateLanguage() {
        // The single language state value goes to language consumers.
        provideActionQueryStateLanguage(
                RcvActionQueryStateLanguageBbrlV2.getLanguageState()
        );
    }
    private void provideActionQueryStateStandby() {
        // The single standby time state goes to standby consumers.
        provideActionQueryStateStandby(
                RcvActionQueryStateStandbyBbrlV2.getStandbyTimeState()
        );
    }
    private void provideActionQuerySwingArmSensorData() {
        // The sensor node and the potentiometer reading of the swing arm sensor.
        provideActionQuerySwingArmSensorData(
                RcvActionQuerySwingArmSensorDataBbrlV2.getSensorNodeAdd(),
                RcvActionQuerySwingArmSensorDataBbrlV2.getPotentiometerValue()
        );
    }
    private void provideActionQuerySwitchInfo() {
        // Electric fold, speed gear memory and remote switch flags, in that order.
        provideActionQuerySwitchInfo(
                RcvActionQuerySwitchInfoBbrlV2.isElectricFold(),
                RcvActionQuerySwitchInfoBbrlV2.isSpeedGearMemory(),
                RcvActionQuerySwitchInfoBbrlV2.isRemoteSwitch()
        );
    }
    private void provideActionReportFault() {
        // Used for raw id 0x11. The error code, the upper and lower boards' software and hardware
        // versions and the device id are read as six strings.
        provideActionReportFault(
                RcvActionReportFaultV2.getErrCode(),
                RcvActionReportFaultV2.getUpSoftVer(),
                RcvActionReportFaultV2.getUpHardVer(),
                RcvActionReportFaultV2.getDownSoftVer(),
                RcvActionReportFaultV2.getDownHardVer(),
                RcvActionReportFaultV2.getDevdid()
        );
    }
    private void provideActionScanRecode() {
        // Used for raw id 0x12. The records come as a boxed Integer array and are passed on
        // unchanged.
        provideActionScanReport(
                RcvActionReportFaultV2.getRecords()
        );
    }
    /**
     * Shares the fault-report list and reaches consumers through consumeActionQueryRideRecode.
     */
    private void provideActionScanReport(Integer[] records) {
        for(IDeviceModelConsumer consumer : actionReportFaultConsumers) {
            consumer.consumeActionQueryRideRecode(records);
        }
    }
    private void provideActionSelectBattery() {
        // Forwards whether the battery selection succeeded.
        provideActionSelectBattery(
                RcvActionSelectBatteryBbrlV2.success()
        );
    }
    private void provideActionSetParamHubMotor() {
        // Forwards whether the hub motor parameter write succeeded.
        provideActionSetParamHubMotor(
                RcvActionSetParamHubMotorBbrlV2.success()
        );
    }
    private void provideActionSetParamMotor() {
        // The motor parameter write reply names the node and port it applied to, plus the result.
        provideActionSetParamMotor(
                RcvActionSetParamMotorBbrlV2.getNodeAdd(),
                RcvActionSetParamMotorBbrlV2.getMotorPort(),
                RcvActionSetParamMotorBbrlV2.success()
        );
    }
    private void provideActionSpeedModeHubMotor() {
        // Forwards whether the speed mode change was accepted.
        provideActionSpeedModeHubMotor(
                RcvActionSpeedModeHubMotorbbrlV2.success()
        );
    }
    private void provideActionSquatTrain() {
        // The flag comes from the rehab-train reply class, even though it is delivered to
        // squat-train consumers.
        provideActionSquatTrain(
                RcvActionRehabTrainBbrlV2.success()
        );
    }
    private void provideActionSquatTrainCount() {
        // The squat count goes to consumers through the misspelled consumeActoinSquatTrainCount
        // callback.
        provideActionSquatTrainCount(
                RcvActionSquatTrainCountBbrlV2.getSquatTrainCount()
        );

    }
    private void provideActionSwitchCruise() {
        // Forwards whether the cruise switch was accepted.
        provideActionSwitchCruise(
                RcvActionSwitchCruiseBbrlV2.success()
        );
    }
    private void provideActionSwitchLED() {
        // Forwards whether the LED switch was accepted.
        provideActionSwitchLED(
                RcvActionSwitchLEDBbrlV2.success()
        );
    }
    private void provideActionSwitchSensorDataTransfer() {
        // The sensor node and whether its data transfer switch was applied.
        provideActionSwitchSensorDataTransfer(
                RcvActionSwitchSensorDataTransferBbrlV2.getSensorNodeAdd(),
                RcvActionSwitchSensorDataTransferBbrlV2.success()
        );
    }
    private void provideActionUnlockHubMotor() {
        // Forwards whether the hub motor unlock was accepted.
        provideActionUnlockHubMotor(
                RcvActionUnlockHubMotorBbrlV2.success()
        );
    }
    private void provideBatteryCanDisconn() {
        // Called from provideLocalInfo only when the disconnect check is true. That method has no
        // else branch, so it notifies nothing when the check is false.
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
        // Twelve V1 battery values: voltage, current, SOC, temperature, the high and low voltage,
        // current and temperature states, the FET state and the alarm. They are passed
        // positionally to an overload whose parameter names differ.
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
        // Chosen by provideLocalBleLowpower when its check is true.
        for(IDeviceModelConsumer consumer : bleLowpowerModelConsumers) {
            consumer.consumeBleLowpower();
        }
    }
    private void provideCalibElectricActuator() {
        // High-position success, low-position success and calibration-allowed flags, in that
        // order.
        provideCalibElectricActuator(
                RcvCalibElectricActuatorBbrlV1.checkCalibHighPosSuccess(),
                RcvCalibElectricActuatorBbrlV1.checkCalibLowPosSuccess(),
                RcvCalibElectricActuatorBbrlV1.checkCalibAllowed()
        );
    }
    private void provideCan485NetLost() {
        // provideLocalError calls this or the Normal counterpart below on every V1 error frame.
        for(IDeviceModelConsumer consumer : can485NetLostModelConsumers) {
            consumer.consumeCan485NetLost();
        }
    }
    private void provideCan485NetNormal() {
        // Fires whenever the 485 net check in provideLocalError is false.
        for(IDeviceModelConsumer consumer : can485NetNormalModelConsumers) {
            consumer.consumeCan485NetNormal();
        }
    }
    private void provideCanDriveLost() {
        // Paired with the Normal method below; exactly one of the two fires per V1 error frame.
        for(IDeviceModelConsumer consumer : canDriveLostModelConsumers) {
            consumer.consumeCanDriveLost();
        }
    }
    private void provideCanDriveNormal() {
        // Fires whenever the drive loss check is false.
        for(IDeviceModelConsumer consumer : canDriveNormalModelConsumers) {
            consumer.consumeCanDriveNormal();
        }
    }
    private void provideCanFlashLost() {
        // Paired with CanFlashNormal; exactly one fires per V1 error frame.
        for(IDeviceModelConsumer consumer : canFlashLostModelConsumers) {
            consumer.consumeCanFlashLost();
        }
    }
    private void provideCanFlashNormal() {
        // Fires whenever the flash loss check is false.
        for(IDeviceModelConsumer consumer : canFlashNormalModelConsumers) {
            consumer.consumeCanFlashNormal();
        }
    }
    private void provideCanGsmLost() {
        // Paired with CanGsmNormal; exactly one fires per V1 error frame.
        for(IDeviceModelConsumer consumer : canGsmLostModelConsumers) {
            consumer.consumeCanGsmLost();
        }
    }
    private void provideCanGsmNormal() {
        // Fires whenever the GSM loss check is false.
        for(IDeviceModelConsumer consumer : canGsmNormalModelConsumers) {
            consumer.consumeCanGsmNormal();
        }
    }
    private void provideCanXkLost() {
        // Paired with CanXkNormal; exactly one fires per V1 error frame.
        for(IDeviceModelConsumer consumer : canXkLostModelConsumers) {
            consumer.consumeCanXkLost();
        }
    }
    private void provideCanXkNormal() {
        // Fires whenever the Xk loss check is false.
        for(IDeviceModelConsumer consumer : canXkNormalModelConsumers) {
            consumer.consumeCanXkNormal();
        }
    }
    private void provideCancelSos() {
        // Reached only when the SOS frame's send check is false and its cancel check is true.
        for(IDeviceModelConsumer consumer : cancelSosModelConsumers) {
            consumer.consumeCancelSos();
        }
    }
    private void provideCheckElectricActuator() {
        // Forwards only the electric actuator check result.
        provideCheckElectricActuator(
                RcvCheckElectricActuatorBbrlV1.success()
        );
    }
    private void provideCtrlReleaseCtrl() {
        // Forwards whether the release of control succeeded.
        provideCtrlReleaseCtrl(
                RcvCtrlReleaseCtrlBbrlV2.success()
        );
    }
    private void provideCtrlRequestCtrl() {
        // Forwards whether the device allowed the request for control.
        provideCtrlRequestCtrl(
                RcvCtrlRequestCtrlBbrlV2.isAllowedCtrl()
        );
    }
    private void provideDeleteConnection() {
        // Forwards whether the connection was deleted.
        provideDeleteConnection(
                RcvNetDeleteConnectionBbrlV2.success()
        );
    }
    private void provideDepriveCtrl() {
        // Takes priority over the other three control states in provideLocalCtrl.
        for(IDeviceModelConsumer consumer : depriveCtrlModelConsumers) {
            consumer.consumeDepriveCtrl();
        }
    }
    private void provideDiYa() {
        // Paired with provideExitDiYa; exactly one fires per V1 info frame.
        for(IDeviceModelConsumer consumer : diYaModelConsumers) {
            consumer.consumeDiYa();
        }
    }
    private void provideDianBo() {
        // The first test in the gyro chain of provideLocalInfo, so it wins over QingXie and
        // JiZhuan when several checks are true.
        for(IDeviceModelConsumer consumer : dianBoModelConsumers) {
            consumer.consumeDianBo();
        }
    }
    private void provideExitBleLowpower() {
        // Chosen by provideLocalBleLowpower whenever the low-power check is false, so it fires
        // repeatedly while that state holds.
        for(IDeviceModelConsumer consumer : exitBleLowpowerModelConsumers) {
            consumer.consumeExitBleLowpower();
        }
    }
    private void provideExitDiYa() {
        // Fires on every V1 info frame whose DiYa check is false.
        for(IDeviceModelConsumer consumer : exitDiYaModelConsumers) {
            consumer.consumeExitDiYa();
        }
    }
    private void provideExitSuoDing() {
        // Fires on every V1 info frame whose SuoDing check is false.
        for(IDeviceModelConsumer consumer : exitSuoDingModelConsumers) {
            consumer.consumeExitSuoDing();
        }
    }
    private void provideExitTuiXing() {
        // Fires on every V1 info frame whose TuiXing check is false.
        for(IDeviceModelConsumer consumer : exitTuiXingModelConsumers) {
            consumer.consumeExitTuiXing();
        }
    }
    private void provideExitXianSu() {
        // Fires on every V1 info frame whose XianSu check is false.
        for(IDeviceModelConsumer consumer : exitXianSuModelConsumers) {
            consumer.consumeExitXianSu();
        }
    }

    /**
     * 模型信息提供者
     */


    private void provideFeedbackCalibMotor() {
        // 校准电机状态--成功
        if (FeedbackCalibMotorBbrlV1.checkCalibMotorSuccess()) {
            // One feedback frame can carry nine outcomes, tested in this order. Only the first
            // true check is dispatched, so a frame satisfying two checks reports only the earlier
            // one. Only the three motor calibration outcomes pass the calibration type; the
            // warning point and belt outcomes carry no data.
            provideFeedbackCalibMotorSuccess(FeedbackCalibMotorBbrlV1.getCalibType());
        }
        // 校准电机状态--失败
        else if (FeedbackCalibMotorBbrlV1.checkCalibMotorFailure()) {
            provideFeedbackCalibMotorFailure(FeedbackCalibMotorBbrlV1.getCalibType());
        }
        // 校准电机状态--等待中
        else if (FeedbackCalibMotorBbrlV1.checkCalibMotorWaiting()) {
            provideFeedbackCalibMotorWaiting(FeedbackCalibMotorBbrlV1.getCalibType());
        }
        // 设置报警阈值状态--成功
        else if (FeedbackCalibMotorBbrlV1.checkSetWaringPointSuccess()) {
            provideFeedbackSetWarningPointSuccess();
        }
        // 设置报警阈值状态--失败
        else if (FeedbackCalibMotorBbrlV1.checkSetWaringPointFailure()) {
            provideFeedbackSetWarningPointFailure();
        }
        // 设置报警阈值状态--等待中
        else if (FeedbackCalibMotorBbrlV1.checkSetWaringPointWaiting()) {
            provideFeedbackSetWarningPointWaiting();
        }
        // 开始皮带校准--成功
        else if (FeedbackCalibMotorBbrlV1.checkStartBeltCalibSuccess()) {
            provideFeedbackStartBeltCalibSuccess();
        }
        // 开始皮带校准--失败
        else if (FeedbackCalibMotorBbrlV1.checkStartBeltCalibFailure()) {
            provideFeedbackStartBeltCalibFailure();
        }
        // 开始皮带校准--等待中
        else if (FeedbackCalibMotorBbrlV1.checkStartBeltCalibWaiting()) {
            provideFeedbackStartBeltCalibWaiting();
        }
    }

    /**
     * The calibration type tells consumers which motor calibration failed.
     */
    private void provideFeedbackCalibMotorFailure(FeedbackCalibMotorBbrlV1.CALIB_MOTOR_TYPE calibMotorType) {
        for (IDeviceModelConsumer feedbackCalibMotorFailureModelConsumer : feedbackCalibMotorFailureModelConsumers) {
            feedbackCalibMotorFailureModelConsumer.consumeFeedbackCalibMotorFailure(calibMotorType);
        }
    }

    /**
     * The calibration type tells consumers which motor calibration succeeded.
     */
    private void provideFeedbackCalibMotorSuccess(FeedbackCalibMotorBbrlV1.CALIB_MOTOR_TYPE calibMotorType) {
        for (IDeviceModelConsumer feedbackCalibMotorSuccessModelConsumer : feedbackCalibMotorSuccessModelConsumers) {
            feedbackCalibMotorSuccessModelConsumer.consumeFeedbackCalibMotorSuccess(calibMotorType);
        }
    }

    /**
     * The calibration type tells consumers which motor calibration is still waiting.
     */
    private void provideFeedbackCalibMotorWaiting(FeedbackCalibMotorBbrlV1.CALIB_MOTOR_TYPE calibMotorType) {
        for (IDeviceModelConsumer feedbackCalibMotorWaitingModelConsumer : feedbackCalibMotorWaitingModelConsumers) {
            feedbackCalibMotorWaitingModelConsumer.consumeFeedbackCalibMotorWaiting(calibMotorType);
        }
    }

    private void provideFeedbackCalibPress() {
        // 校准压力传感器状态--成功
        if (FeedbackCalibPressBbrlV1.checkCalibSuccess()) {
            // Success is tested before failure and failure before waiting, so at most one of the
            // three pressure calibration lists is notified per frame.
            provideFeedbackCalibPressSuccess();
        }
        // 校准压力传感器状态--失败
        else if (FeedbackCalibPressBbrlV1.checkCalibFailure()) {
            provideFeedbackCalibPressFailure();
        }
        // 校准压力传感器状态--等待中
        else if (FeedbackCalibPressBbrlV1.checkCalibWaiting()) {
            provideFeedbackCalibPressWaiting();
        }
    }

    private void provideFeedbackCalibPressFailure() {
        // Reached only when the success check is false and the failure check is true.
        for (IDeviceModelConsumer feedbackCalibPressFailureModelConsumer : feedbackCalibPressFailureModelConsumers) {
            feedbackCalibPressFailureModelConsumer.consumeFeedbackCalibPressFailure();
        }
    }

    private void provideFeedbackCalibPressSuccess() {
        // Called from provideFeedbackCalibPress when the success check is true.
        for (IDeviceModelConsumer feedbackCalibPressSuccessModelConsumer : feedbackCalibPressSuccessModelConsumers) {
            feedbackCalibPressSuccessModelConsumer.consumeFeedbackCalibPressSuccess();
        }
    }

    private void provideFeedbackCalibPressWaiting() {
        // Called when neither the success nor the failure check is true and the waiting check is.
        for (IDeviceModelConsumer feedbackCalibPressWaitingModelConsumer : feedbackCalibPressWaitingModelConsumers) {
            feedbackCalibPressWaitingModelConsumer.consumeFeedbackCalibPressWaiting();
        }
    }

    private void provideFeedbackCtrl() {
        // 本地控制标志
        if (FeedbackCtrlBbrlV1.checkLocalCtrl()) {
            // Unlike the calibration feedback, these four tests are independent ifs. One frame can
            // notify zero to four lists, in the order local, remote, release, request.
            provideFeedbackLocalCtrl();
        }
        // 远程控制标志
        if (FeedbackCtrlBbrlV1.checkRemoteCtrl()) {
            provideFeedbackRemoteCtrl();
        }
        // 释放控制权
        if (FeedbackCtrlBbrlV1.checkReleaseSuccess()) {
            provideFeedbackReleaseSuccess();
        }
        // 请求控制权
        if (FeedbackCtrlBbrlV1.checkRequestSuccess()) {
            provideFeedbackRequestSuccess();
        }
    }

    private void provideFeedbackLightColor() {
        // 设置灯光颜色--成功
        if (FeedbackLightColorBbrlV1.checkSetSuccess()) {
            // Independent ifs again. If more than one check is true, success, failure and waiting
            // consumers are all notified, in that order.
            provideFeedbackSetLightColorSuccess();
        }
        // 设置灯光颜色--失败
        if (FeedbackLightColorBbrlV1.checkSetFailure()) {
            provideFeedbackSetLightColorFailure();
        }
        // 设置灯光颜色--等待中
        if (FeedbackLightColorBbrlV1.checkSetWaiting()) {
            provideFeedbackSetLightColorWaiting();
        }
    }

    private void provideFeedbackLocalCtrl() {
        // Reached whenever the control feedback's local check is true, regardless of the other
        // three checks.
        for (IDeviceModelConsumer feedbackLocalCtrlModelConsumer : feedbackLocalCtrlModelConsumers) {
            feedbackLocalCtrlModelConsumer.consumeFeedbackLocalCtrl();
        }
    }

    private void provideFeedbackQueryAlarmParams() {
        // Six alarm flags in this order: belt, press, seat, gyro, swing-down and battery cut-off.
        provideFeedbackQueryAlarmParams(
                FeedbackQueryAlarmParamsBbrlV1.isBeltAlarmOn(),
                FeedbackQueryAlarmParamsBbrlV1.isPressAlarmOn(),
                FeedbackQueryAlarmParamsBbrlV1.isSeatAlarmOn(),
                FeedbackQueryAlarmParamsBbrlV1.isGyroAlarmOn(),
                FeedbackQueryAlarmParamsBbrlV1.isSwingDownAlarmOn(),
                FeedbackQueryAlarmParamsBbrlV1.isBatteryCutOffAlarmOn());
    }

    private void provideFeedbackQueryFlash() {
        // The page number and the data array are forwarded together.
        provideFeedbackQueryFlash(FeedbackQueryFlashParamsBbrlV1.getNum(), FeedbackQueryFlashParamsBbrlV1.getData());
    }

    private void provideFeedbackQueryHardwareVercode() {
        // Eight version codes, in the order Sk, Xk, CAN drive, CAN 485 net, GPS, MPU6050, LED and
        // press, are packed into one varargs array.
        provideFeedbackQueryHardwareVercode(
                FeedbackQueryHardwareVercodeBbrlV1.getSkVercode(),
                FeedbackQueryHardwareVercodeBbrlV1.getXkVercode(),
                FeedbackQueryHardwareVercodeBbrlV1.getCanDriveVercode(),
                FeedbackQueryHardwareVercodeBbrlV1.getCan485NetVercode(),
                FeedbackQueryHardwareVercodeBbrlV1.getGpsVercode(),
                FeedbackQueryHardwareVercodeBbrlV1.getMpu6050Vercode(),
                FeedbackQueryHardwareVercodeBbrlV1.getLedVercode(),
                FeedbackQueryHardwareVercodeBbrlV1.getPressVercode()
        );
    }

    private void provideFeedbackQueryParams() {
        // Six motor parameters in this order: max speed, acceleration, deceleration, left and
        // right offset compensation, and turning speed.
        provideFeedbackQueryParams(
                FeedbackQueryMotorParamsBbrlV1.getMaxSpeed(),
                FeedbackQueryMotorParamsBbrlV1.getAcceleration(),
                FeedbackQueryMotorParamsBbrlV1.getDeceleration(),
                FeedbackQueryMotorParamsBbrlV1.getLeftOffsetComp(),
                FeedbackQueryMotorParamsBbrlV1.getRightOffsetComp(),
                FeedbackQueryMotorParamsBbrlV1.getTurningSpeed()
        );
    }

    private void provideFeedbackQueryProAndStand() {
        // The stand flag is passed first and the pro flag second, and consumers receive them in
        // that order.
        provideFeedbackQueryProAndStand(
                FeedbackQueryProAndStandBbrlV1.isStandVersion(),
                FeedbackQueryProAndStandBbrlV1.isProVersion());
    }

    private void provideFeedbackReleaseSuccess() {
        // Fires when the control feedback's release check is true. It can fire together with the
        // other control callbacks for the same frame.
        for (IDeviceModelConsumer feedbackReleaseSuccessModelConsumer : feedbackReleaseSuccessModelConsumers) {
            feedbackReleaseSuccessModelConsumer.consumeFeedbackReleaseSuccess();
        }
    }

    private void provideFeedbackRemoteCtrl() {
        // Fires when the remote control check is true, independently of the other control checks.
        for (IDeviceModelConsumer feedbackRemoteCtrlModelConsumer : feedbackRemoteCtrlModelConsumers) {
            feedbackRemoteCtrlModelConsumer.consumeFeedbackRemoteCtrl();
        }
    }

    private void provideFeedbackRequestSuccess() {
        // Fires when the request check is true. It is the last of the four control callbacks for a
        // frame.
        for (IDeviceModelConsumer feedbackRequestSuccessModelConsumer : feedbackRequestSuccessModelConsumers) {
            feedbackRequestSuccessModelConsumer.consumeFeedbackRequestSuccess();
        }
    }

    private void provideFeedbackSetLightColorFailure() {
        // Can fire alongside the success and waiting callbacks for the same frame, because the
        // light colour checks are independent.
        for (IDeviceModelConsumer feedbackSetLightColorFailureModelConsumer : feedbackSetLightColorFailureModelConsumers) {
            feedbackSetLightColorFailureModelConsumer.consumeFeedbackSetLightColorFailure();
        }
    }

    private void provideFeedbackSetLightColorSuccess() {
        // The first of the independent light colour callbacks.
        for (IDeviceModelConsumer feedbackSetLightColorSuccessModelConsumer : feedbackSetLightColorSuccessModelConsumers) {
            feedbackSetLightColorSuccessModelConsumer.consumeFeedbackSetLightColorSuccess();
        }
    }

    private void provideFeedbackSetLightColorWaiting() {
        // The last of the light colour callbacks for a frame.
        for (IDeviceModelConsumer feedbackSetLightColorWaitingModelConsumer : feedbackSetLightColorWaitingModelConsumers) {
            feedbackSetLightColorWaitingModelConsumer.consumeFeedbackSetLightColorWaiting();
        }
    }

    private void provideFeedbackSetParams() {
        // 设置参数--成功
        if (FeedbackSetParamsBbrlV1.checkSetSuccess()) {
            // Only success is dispatched. A set-params feedback frame that does not report success
            // notifies no consumer beyond the raw-frame callback.
            provideFeedbackSetParamsSuccess();
        }
    }

    private void provideFeedbackSetParamsSuccess() {
        // Consumers are told only that the parameter write succeeded; no values are attached.
        for (IDeviceModelConsumer feedbackSetParamsSuccessModelConsumer : feedbackSetParamsSuccessModelConsumers) {
            feedbackSetParamsSuccessModelConsumer.consumeFeedbackSetParamsSuccess();
        }
    }

    private void provideFeedbackSetWarningPointFailure() {
        // Fourth in the calibration feedback chain, reached only when none of the three motor
        // calibration outcomes matched.
        for (IDeviceModelConsumer feedbackSetWarningPointFailureModelConsumer : feedbackSetWarningPointFailureModelConsumers) {
            feedbackSetWarningPointFailureModelConsumer.consumeFeedbackSetWarningPointFailure();
        }
    }

    private void provideFeedbackSetWarningPointSuccess() {
        // Tested before the failure and waiting cases of the warning point.
        for (IDeviceModelConsumer feedbackSetWarningPointSuccessModelConsumer : feedbackSetWarningPointSuccessModelConsumers) {
            feedbackSetWarningPointSuccessModelConsumer.consumeFeedbackSetWarningPointSuccess();
        }
    }

    private void provideFeedbackSetWarningPointWaiting() {
        // The last warning point outcome tested before the belt calibration cases.
        for (IDeviceModelConsumer feedbackSetWarningPointWaitingModelConsumer : feedbackSetWarningPointWaitingModelConsumers) {
            feedbackSetWarningPointWaitingModelConsumer.consumeFeedbackSetWarningPointWaiting();
        }
    }

    private void provideFeedbackStartBeltCalibFailure() {
        // The second-to-last outcome in the calibration feedback chain.
        for (IDeviceModelConsumer feedbackStartBeltCalibFailureModelConsumer : feedbackStartBeltCalibFailureModelConsumers) {
            feedbackStartBeltCalibFailureModelConsumer.consumeFeedbackStartBeltCalibFailure();
        }
    }

    private void provideFeedbackStartBeltCalibSuccess() {
        // The first belt calibration outcome tested, after all six motor and warning point
        // outcomes.
        for (IDeviceModelConsumer feedbackStartBeltCalibSuccessModelConsumer : feedbackStartBeltCalibSuccessModelConsumers) {
            feedbackStartBeltCalibSuccessModelConsumer.consumeFeedbackStartBeltCalibSuccess();
        }
    }

    private void provideFeedbackStartBeltCalibWaiting() {
        // The last outcome in the calibration feedback chain, reached only when none of the
        // earlier eight checks is true.
        for (IDeviceModelConsumer feedbackStartBeltCalibWaitingModelConsumer : feedbackStartBeltCalibWaitingModelConsumers) {
            feedbackStartBeltCalibWaitingModelConsumer.consumeFeedbackStartBeltCalibWaiting();
        }
    }

    private void provideFeedbackTrainCnt() {
        // The training count from the V1 feedback frame goes through provideTrainCnt.
        provideTrainCnt(FeedbackTrainCntsBbrlV1.getCount());
    }

    private void provideGlobalException() {
        // Only the success flag of the global exception frame is passed on.
        provideGlobalException(RcvGlobalExceptionBbrlV2.success());
    }

    private void provideGroup1CloudDiagramSensorData(int realVal, int smoothVal, int iq, int riq) {
        for (IDeviceModelConsumer group1CloudDiagramSensorDataModelConsumer : group1CloudDiagramSensorDataModelConsumers) {
            group1CloudDiagramSensorDataModelConsumer.consumeGroup1CloudDiagramSensorData(realVal, smoothVal, iq, riq);
        }
    }

    private void provideGroup2CloudDiagramSensorData(int cur, int targetCur, int iq, int riq) {
        for (IDeviceModelConsumer group2CloudDiagramSensorDataModelConsumer : group2CloudDiagramSensorDataModelConsumers) {
            group2CloudDiagramSensorDataModelConsumer.consumeGroup2CloudDiagramSensorData(cur, targetCur, iq, riq);
        }
    }

    private void provideGyroNormal() {
        for (IDeviceModelConsumer gyroNormalModelConsumer : gyroNormalModelConsumers) {
            gyroNormalModelConsumer.consumeGyroNormal();
        }
    }

    private void provideHeartBeat() {
        // Passes the heartbeat value to consumers through consumeHeartbeat.
        provideHeartBeat(RcvNetHeartBeatBbrlV2.getHeartBeatVal());
    }

    private void provideIDQueryUniqueId() {
        // Passes the unique id string read from the reply.
        provideIDQueryUniqueId(RcvIDQueryUniqueIdBbrlV2.getUniqueId());
    }

    private void provideIDSetUniqueId() {
        // Passes whether setting the unique id succeeded.
        provideIDSetUniqueId(RcvIDSetUniqueIdBbrlV2.success());
    }

    private void provideInfo(int cpuTemp, int gpuTemp, int fanSpeedLow, int fanSpeedHigh, int run, int state) {
        // Called from provideLocalInfo with speed, power, left belt, right belt, seat and speed
        // gear as its six positional arguments, before any of the state checks run.
        for (IDeviceModelConsumer infoModelConsumer : infoModelConsumers) {
            infoModelConsumer.consumeInfo(cpuTemp, gpuTemp, fanSpeedLow, fanSpeedHigh, run, state);
        }
    }

    private void provideInterruptTurnoff() {
        // Lowest priority in provideLocalCtrl, reached only when the deprive, Xk timeout and Sk
        // idle checks are all false.
        for (IDeviceModelConsumer interruptTurnoffModelConsumer : interruptTurnoffModelConsumers) {
            interruptTurnoffModelConsumer.consumeInterruptTurnoff();
        }
    }

    private void provideJiZhuan() {
        // Third in the gyro chain, after DianBo and QingXie.
        for (IDeviceModelConsumer jiZhuanModelConsumer : jiZhuanModelConsumers) {
            jiZhuanModelConsumer.consumeJiZhuan();
        }
    }

    private void provideLeftMotorError() {
        // Paired with LeftMotorNormal; exactly one fires per V1 error frame.
        for (IDeviceModelConsumer leftMotorErrorModelConsumer : leftMotorErrorModelConsumers) {
            leftMotorErrorModelConsumer.consumeLeftMotorError();
        }
    }

    private void provideLeftMotorNormal() {
        // Fires on every V1 error frame whose left motor check is false.
        for (IDeviceModelConsumer leftMotorNormalModelConsumer : leftMotorNormalModelConsumers) {
            leftMotorNormalModelConsumer.consumeLeftMotorNormal();
        }
    }

    private void provideLeftPressure() {
        // Front and back pressure come first, then eight point values, passed positionally.
        provideLeftPressure(
                RcvLeftPressureBbrlV1.getPressureLF(),
                RcvLeftPressureBbrlV1.getPressureLB(),
                RcvLeftPressureBbrlV1.getPoint1Val(),
                RcvLeftPressureBbrlV1.getPoint2Val(),
                RcvLeftPressureBbrlV1.getPoint3Val(),
                RcvLeftPressureBbrlV1.getPoint4Val(),
                RcvLeftPressureBbrlV1.getPoint5Val(),
                RcvLeftPressureBbrlV1.getPoint6Val(),
                RcvLeftPressureBbrlV1.getPoint7Val(),
                RcvLeftPressureBbrlV1.getPoint8Val());
    }

    private void provideLocalBleLowpower() {
        // Binary choice: every BLE power frame notifies exactly one of the enter or exit lists.
        if (RcvBlepowerBbrlV1.checkBleLowpower()) {
            provideBleLowpower();
        } else {
            provideExitBleLowpower();
        }
    }

    private void provideLocalCtrl() {
        // 控制权被剥夺
        if (RcvCtrlBbrlV1.checkDepriveCtrl()) {
            provideDepriveCtrl();
        }
        // Xk 超时
        else if (RcvCtrlBbrlV1.checkXkTimeout()) {
            provideXkTimeout();
        }
        // Sk 空闲
        else if (RcvCtrlBbrlV1.checkSkIdle()) {
            provideSkIdle();
        }
        // 中断关机
        else if (RcvCtrlBbrlV1.checkInterruptTurnoff()) {
            provideInterruptTurnoff();
        }
    }


    private void provideLocalError() {
        // Twelve independent error and normal pairs. Each V1 error frame therefore notifies
        // exactly one list from every pair, giving consumers a full status snapshot on every frame
        // rather than just changes. Only the ZjDrive error carries a code.
        if (RcvErrorBbrlV1.checkZjDriveError()) {
            // The error code is read only in the error case; the normal case passes no value.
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

    private void provideLocalInfo() {
        // The six numeric fields are passed on first, then the state checks run. A single info
        // frame can notify up to seven lists.
        provideInfo(RcvInfoBbrlV1.getSpeed(), RcvInfoBbrlV1.getPower(), RcvInfoBbrlV1.getLeftBelt(),
                RcvInfoBbrlV1.getRightBelt(), RcvInfoBbrlV1.getSeat(), RcvInfoBbrlV1.getSpeedGear());

        // Press, no-press and long-press are tested in that order, and at most one fires. If none
        // matches, no press list is notified.
        if (RcvInfoBbrlV1.checkPress()) {
            providePress();
        } else if (RcvInfoBbrlV1.checkNoPress()) {
            provideNoPress();
        } else if (RcvInfoBbrlV1.checkLongPress()) {
            provideLongPress();
        }

        // Unlike the press chain, this one ends in an else, so every info frame notifies exactly
        // one of DianBo, QingXie, JiZhuan or GyroNormal.
        if (RcvInfoBbrlV1.checkDianBo()) {
            provideDianBo();
        } else if (RcvInfoBbrlV1.checkQingXie()) {
            provideQingXie();
        } else if (RcvInfoBbrlV1.checkJiZhuan()) {
            provideJiZhuan();
        } else {
            provideGyroNormal();
        }

        // The next four pairs each notify exactly one list per info frame.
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

        // Only the disconnect case is dispatched here; when the check is false, no battery CAN
        // list is notified.
        if (RcvInfoBbrlV1.checkBatteryCanDisconn()) {
            provideBatteryCanDisconn();
        }
    }

    private void provideLocalNeedCalib() {
        // The two calibration checks are independent, so one frame can notify both lists, or
        // neither.
        if (RcvNeedCalibBbrlV1.checkPressNeedCalib()) {
            providePressNeedCalib();
        }
        if (RcvNeedCalibBbrlV1.checkMotorNeedCalib()) {
            provideMotorNeedCalib();
        }
    }

    private void provideLocalSos() {
        // Send is tested before cancel; if both checks are true, only send fires.
        if (RcvSosBbrlV1.checkSendSos()) {
            provideSendSos();
        } else if (RcvSosBbrlV1.checkCancelSos()) {
            provideCancelSos();
        }
    }

    private void provideLongPress() {
        // Third in the press chain, reached only when neither the press nor the no-press check is
        // true.
        for (IDeviceModelConsumer consumer : longPressModelConsumers) {
            consumer.consumeLongPress();
        }
    }

    private void provideMotorNeedCalib() {
        // Fires whenever the motor calibration check is true, even if the press check also was.
        for (IDeviceModelConsumer consumer : motorNeedCalibModelConsumers) {
            consumer.consumeMotorNeedCalib();
        }
    }

    private void provideNetTurnOnOff() {
        // Passes whether the network on/off request succeeded.
        provideNetTurnOnOff(RcvNetTurnOnOffBbrlV2.success());
    }

    private void provideNoPress() {
        // Second in the press chain.
        for (IDeviceModelConsumer consumer : noPressModelConsumers) {
            consumer.consumeNoPress();
        }
    }

    private void provideNorlHaBatteryInfo() {
        // Reads the level from the Norlha hub-motor reply's SOC getter and sends it to battery
        // consumers through consumeNorlhaBatteryInfo.
        provideNorlhaBatteryInfo(RcvCtrlHubMotorBbrlNorlha.getSOC());
    }

    private void provideNorlhaBatteryInfo() {
        provideNorlhaBatteryInfo(RcvBatteryInfoBbrlV1.getSOC());
    }

    private void provideNorlhaDeviceInfo() {
        // Passes the parameter bytes of the get-info reply as returned by the getter.
        provideNorlhaDeviceInfo(RcvNetGetInfoBbrlNorlha.getParams());
    }

    private void provideNorlhaSetUpConnection() {
        // Nothing is read from the Norlha reply. Set-up consumers receive the constants 10, 0 and
        // 0 in the device-version, main-code and sub-code positions that the V2 set-up path fills
        // from the frame.
        provideSetUpConnection(10, 0, 0);
    }

    private void providePress() {
        // First in the press chain, so it wins whenever its check is true.
        for (IDeviceModelConsumer consumer : pressModelConsumers) {
            consumer.consumePress();
        }
    }

    private void providePressNeedCalib() {
        // Fires whenever the press calibration check is true, independently of the motor check.
        for (IDeviceModelConsumer consumer : pressNeedCalibModelConsumers) {
            consumer.consumePressNeedCalib();
        }
    }

    private void provideQingXie() {
        // Second in the gyro chain, reached only when DianBo did not match.
        for (IDeviceModelConsumer consumer : qingXieModelConsumers) {
            consumer.consumeQingXie();
        }
    }

    private void provideQueryVersion() {
        // Eleven values in this order: node address, parameter length, release flag, software
        // main, sub and fix, hardware main, sub and fix, then protocol main and sub. The
        // overload's parameter names list them differently, so only position links each getter to
        // its consumer argument.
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

    private void provideRcvFrame(byte[] frame) {
        // Each consumer receives the same array object, without copying. A consumer that changes
        // its contents affects every consumer after it and the handler's stored frame field.
        for (IDeviceModelConsumer consumer : rcvFrameModelConsumers) {
            consumer.consumeRcvFrame(frame);
        }
    }

    private void provideRemoteOpenTime() {
        // Open/close flag, days, hours and minutes are read and passed positionally.
        provideRemoteOpenTime(RcvRemoteOpenTimeBbrlV2.getOpenOrClose(),
                RcvRemoteOpenTimeBbrlV2.getDays(),
                RcvRemoteOpenTimeBbrlV2.getHours(),
                RcvRemoteOpenTimeBbrlV2.getMinutes());
    }

    private void provideRightMotorError() {
        // Paired with RightMotorNormal; exactly one fires per V1 error frame.
        for (IDeviceModelConsumer consumer : rightMotorErrorModelConsumers) {
            consumer.consumeRightMotorError();
        }
    }

    private void provideRightMotorNormal() {
        // Fires on every V1 error frame whose right motor check is false.
        for (IDeviceModelConsumer consumer : rightMotorNormalModelConsumers) {
            consumer.consumeRightMotorNormal();
        }
    }

    private void provideRightPressure() {
        // Front and back pressure come first, then eight point values, in the same layout as the
        // left side.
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
        // Passes the node address and whether the rollback succeeded.
        provideRollbackVersion(RcvVerRollbackVersionBbrlV2.getNodeAdd(), RcvVerRollbackVersionBbrlV2.rollbackSuccess());
    }

    private void provideSendFrame(byte[] frame) {
        // Send-frame consumers get the raw bytes without any parsing, and the array is shared with
        // all of them.
        for (IDeviceModelConsumer consumer : sendFrameModelConsumers) {
            consumer.consumeSendFrame(frame);
        }
    }

    private void provideSendSos() {
        // Takes priority over cancel in provideLocalSos.
        for (IDeviceModelConsumer consumer : sendSosModelConsumers) {
            consumer.consumeSendSos();
        }
    }

    private void provideSetUpConnection() {
        // Device version and protocol main and sub codes come from the V2 set-up reply, after the
        // protocol has already been selected.
        provideSetUpConnection(RcvNetSetUpConnectionBbrlV2.getDeviceVersion(),
                RcvNetSetUpConnectionBbrlV2.getProtocolVersionMainCode(),
                RcvNetSetUpConnectionBbrlV2.getProtocolVersionSubCode());
    }

    private void provideSkIdle() {
        // Third in the provideLocalCtrl priority chain.
        for (IDeviceModelConsumer consumer : skIdleModelConsumers) {
            consumer.consumeSkIdle();
        }
    }

    private void provideSuoDing() {
        // Fires on every V1 info frame whose SuoDing check is true.
        for (IDeviceModelConsumer consumer : suoDingModelConsumers) {
            consumer.consumeSuoDing();
        }
    }

    private void provideSwingArmData() {
        // The single swing arm value from the V1 frame is passed on.
        provideSwingArmData(RcvSwingArmDataBbrlV1.getSwingArmData());
    }

    private void provideTimeSetRTCTime() {
        // Passes whether the device clock was set.
        provideTimeSetRTCTime(RcvTimeSetRTCTimeBbrlV2.success());
    }

    private void provideTrainCnt(int cnt) {
        // Training count consumers receive a plain int with no other context.
        for (IDeviceModelConsumer consumer : trainCntModelConsumers) {
            consumer.consumeTrainCnt(cnt);
        }
    }

    private void provideTuiXing() {
        // Fires on every V1 info frame whose TuiXing check is true.
        for (IDeviceModelConsumer consumer : tuiXingModelConsumers) {
            consumer.consumeTuiXing();
        }
    }

    private void provideUpdateFileMD5() {
        // Passes whether the file MD5 check succeeded. Replies suppressed by the node-8 rule in
        // the V2 listener never reach here.
        provideUpdateFileMD5(RcvUpdateFileMD5BbrlV2.fileMD5CheckSuccess());
    }

    private void provideUpdatePackageData() {
        // Passes whether the package arrived and the number of the package the device expects
        // next.
        provideUpdatePackageData(RcvUpdatePackageDataBbrlV2.isPackageRcvSuccess(),
                RcvUpdatePackageDataBbrlV2.getTargetSendingPackageNum());
    }

    private void provideUpdateRequest() {
        // Passes whether the update is allowed and the target address for it.
        provideUpdateRequest(RcvUpdateRequestBbrlV2.isUpdateAllowed(),
                RcvUpdateRequestBbrlV2.getTargetUpdateAddress());
    }

    private void provideXianSu() {
        // Fires on every V1 info frame whose XianSu check is true.
        for (IDeviceModelConsumer consumer : xianSuModelConsumers) {
            consumer.consumeXianSu();
        }
    }

    private void provideXkTimeout() {
        // Second in the provideLocalCtrl priority chain, reached only when control was not
        // deprived.
        for (IDeviceModelConsumer consumer : xkTimeoutModelConsumers) {
            consumer.consumeXkTimeout();
        }
    }

    private void provideZjDriveError(int code) {
        // The error code comes from the V1 error frame and is forwarded unchanged.
        for (IDeviceModelConsumer consumer : zjDriveErrorModelConsumers) {
            consumer.consumeZjDriveError(code);
        }
    }

    private void provideZjDriveNormal() {
        // Fires on every V1 error frame whose ZjDrive check is false.
        for (IDeviceModelConsumer consumer : zjDriveNormalModelConsumers) {
            consumer.consumeZjDriveNormal();
        }
    }

    public void bind485Addr01LostModelConsumer(IDeviceModelConsumer consumer) {
        // Every bind method follows this pattern. The contains check stops a consumer from being
        // called twice for one event, comparing with equals, which is identity unless the consumer
        // overrides it. ArrayList keeps insertion order, so consumers are called in the order they
        // were bound.
        if (!_485Addr01LostModelConsumers.contains(consumer)) {
            _485Addr01LostModelConsumers.add(consumer);
        }
    }

    public void bind485Addr01NormalModelConsumer(IDeviceModelConsumer consumer) {
        // Same duplicate-free registration. This list is notified on every V1 error frame where
        // address 01 is not lost.
        if (!_485Addr01NormalModelConsumers.contains(consumer)) {
            _485Addr01NormalModelConsumers.add(consumer);
        }
    }

    public void bind485Addr02LostModelConsumer(IDeviceModelConsumer consumer) {
        // Duplicate-free registration for the address-02 loss list.
        if (!_485Addr02LostModelConsumers.contains(consumer)) {
            _485Addr02LostModelConsumers.add(consumer);
        }
    }

    public void bind485Addr02NormalModelConsumer(IDeviceModelConsumer consumer) {
        // Duplicate-free registration for the address-02 normal list.
        if (!_485Addr02NormalModelConsumers.contains(consumer)) {
            _485Addr02NormalModelConsumers.add(consumer);
        }
    }

    public void bind485Addr03LostModelConsumer(IDeviceModelConsumer consumer) {
        // Duplicate-free registration for the address-03 loss list.
        if (!_485Addr03LostModelConsumers.contains(consumer)) {
            _485Addr03LostModelConsumers.add(consumer);
        }
    }

    public void bind485Addr03NormalModelConsumer(IDeviceModelConsumer consumer) {
        // Duplicate-free registration for the address-03 normal list.
        if (!_485Addr03NormalModelConsumers.contains(consumer)) {
            _485Addr03NormalModelConsumers.add(consumer);
        }
    }

    public void bind485Addr04LostModelConsumer(IDeviceModelConsumer consumer) {
        // Duplicate-free registration for the address-04 loss list.
        if (!_485Addr04LostModelConsumers.contains(consumer)) {
            _485Addr04LostModelConsumers.add(consumer);
        }
    }

    public void bind485Addr04NormalModelConsumer(IDeviceModelConsumer consumer) {
        // Duplicate-free registration for the address-04 normal list.
        if (!_485Addr04NormalModelConsumers.contains(consumer)) {
            _485Addr04NormalModelConsumers.add(consumer);
        }
    }

    public void bindActionCalibFakeFootplateModelConsumer(IDeviceModelConsumer consumer) {
        // Fills actionFakeFootplateModelConsumers, the list that
        // provideActionCalibFakeFootplateMotor iterates.
        if (!actionFakeFootplateModelConsumers.contains(consumer)) {
            actionFakeFootplateModelConsumers.add(consumer);
        }
    }

    public void bindActionCalibFootPressureZeroPosModelConsumer(IDeviceModelConsumer consumer) {
        // Consumers here receive the sensor node and result of foot pressure zero calibration.
        if (!actionCalibFootPressureZeroPosModelConsumers.contains(consumer)) {
            actionCalibFootPressureZeroPosModelConsumers.add(consumer);
        }
    }

    public void bindActionCalibMPUZeroPosModelConsumer(IDeviceModelConsumer consumer) {
        // Consumers here receive only a result flag for MPU zero calibration.
        if (!actionCalibMPUZeroPosModelConsumers.contains(consumer)) {
            actionCalibMPUZeroPosModelConsumers.add(consumer);
        }
    }

    public void bindActionCalibMotorZeroPositionModelConsumer(IDeviceModelConsumer consumer) {
        // Consumers here receive node address, motor port and result for motor zero calibration.
        if (!actionCalibMotorZeroPositionModelConsumers.contains(consumer)) {
            actionCalibMotorZeroPositionModelConsumers.add(consumer);
        }
    }

    public void bindActionCalibSwingArmModelConsumer(IDeviceModelConsumer consumer) {
        // Consumers here receive node address, motor port and result for swing arm calibration.
        if (!actionCalibSwingArmModelConsumers.contains(consumer)) {
            actionCalibSwingArmModelConsumers.add(consumer);
        }
    }

    public void bindActionConfigLEDModelConsumer(IDeviceModelConsumer consumer) {
        // Consumers here receive the LED configuration acknowledgement.
        if (!actionConfigLEDModelConsumers.contains(consumer)) {
            actionConfigLEDModelConsumers.add(consumer);
        }
    }

    public void bindActionCtrlAudioModelConsumer(IDeviceModelConsumer consumer) {
        // Consumers here receive the audio control acknowledgement.
        if (!actionCtrlAudioModelConsumers.contains(consumer)) {
            actionCtrlAudioModelConsumers.add(consumer);
        }
    }

    public void bindActionBbrChildrenDriveControlModelConsumer(IDeviceModelConsumer consumer) {
        // Consumers here receive the children drive control acknowledgement.
        if (!mActionBbrChildrenDriveControlModelConsumers.contains(consumer)) {
            mActionBbrChildrenDriveControlModelConsumers.add(consumer);
        }
    }

    /**
     * 底盘类条目
     */

    //底盘故障
    //电推头零点标定
    //电池信息
    //离线报警
    //底盘can 握手信息
    //底盘can 断开信息
    //底盘电机控制
    //底盘电机设置参数
    //底盘电机查询参数
    //底盘电机查询信息
    //底盘轮毂电机控制
    //底盘轮毂电机速度模式控制
    //底盘轮毂电机解锁
    //底盘轮毂电机设置参数
    //底盘轮毂电机查询参数
    //底盘轮毂电机查询信息
    //底盘led 开关
    //底盘 巡航 开关
    //底盘led 查询
    //底盘 查询当前使用电池信息
    //底盘 选择电池
    //底盘 查询mpu信息
    //底盘 查询系统信息
    //底盘 相关开关信息,例:长时间久坐提醒
    //底盘 起身动作训练
    //底盘 起身训练计数
    //底盘 外设开关配置
    //底盘 查询外设安装信息
    //底盘 查询sim卡imei
    //底盘 换辅减速档位
    //底盘 查询音频信息
    //底盘被动模式信息
    //底盘电池满电容量
    //底盘语言信息
    // 底盘外挂flash擦除回复
    // 底盘传感器传输开关
    // 脚压传感器采样率
    // 摆臂传感器采样率
    // 查询设备的脚踏模式状态
    //轮椅错误码
    //控制，锁操作
    // 底盘自动折叠
    //查询长时间静坐提醒功能开关（无线遥控）
    //控制长时间静坐提醒功能开关（无线遥控）

    /**
     * 绑定故障上报
     * @param consumer consumer
     */
    public void bindActionReportFaultConsumer(IDeviceModelConsumer consumer) {
       // A consumer bound here receives all three report kinds carried by the fault frame: fault
       // reports, scan records and one-ride details.
       if (!actionReportFaultConsumers.contains(consumer)) {
           actionReportFaultConsumers.add(consumer);
       }
    }

    /**
     * can485联网上报
     *
     */
    public void bindCan485NetNormalModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers here are called on every V1 error frame whose 485 net check is false, not only
       // when the state changes.
       if (!can485NetNormalModelConsumers.contains(consumer)) {
           can485NetNormalModelConsumers.add(consumer);
       }
    }
    /**
     * can485断网上报
     *
     */
    public void bindCan485NetLostModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers here are called on every V1 error frame whose 485 net check is true.
       if (!can485NetLostModelConsumers.contains(consumer)) {
           can485NetLostModelConsumers.add(consumer);
       }
    }

    /**
     * 高低压断开上报
     * @param consumer consumer
     */
    public void bindDianBoModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers here fire only when DianBo wins the gyro chain in provideLocalInfo.
       if (!dianBoModelConsumers.contains(consumer)) {
           dianBoModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘can联网上报
     *
     */
    public void bindCanGsmNormalModelConsumer(IDeviceModelConsumer consumer) {
       // Called on every V1 error frame whose GSM loss check is false.
       if (!canGsmNormalModelConsumers.contains(consumer)) {
           canGsmNormalModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘can断网上报
     *
     */
    public void bindCanGsmLostModelConsumer(IDeviceModelConsumer consumer) {
       // Called on every V1 error frame whose GSM loss check is true.
       if (!canGsmLostModelConsumers.contains(consumer)) {
           canGsmLostModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘can联网上报
     *
     */
    public void bindCanFlashNormalModelConsumer(IDeviceModelConsumer consumer) {
       // Called on every V1 error frame whose flash loss check is false.
       if (!canFlashNormalModelConsumers.contains(consumer)) {
           canFlashNormalModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘can断网上报
     *
     */
    public void bindCanFlashLostModelConsumer(IDeviceModelConsumer consumer) {
       // Called on every V1 error frame whose flash loss check is true.
       if (!canFlashLostModelConsumers.contains(consumer)) {
           canFlashLostModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘can联网上报
     *
     */
    public void bindCanDriveNormalModelConsumer(IDeviceModelConsumer consumer) {
       // Called on every V1 error frame whose drive loss check is false.
       if (!canDriveNormalModelConsumers.contains(consumer)) {
           canDriveNormalModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘can断网上报
     *
     */
    public void bindCanDriveLostModelConsumer(IDeviceModelConsumer consumer) {
       // Called on every V1 error frame whose drive loss check is true.
       if (!canDriveLostModelConsumers.contains(consumer)) {
           canDriveLostModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘can联网上报
     *
     */
    public void bindCanXkNormalModelConsumer(IDeviceModelConsumer consumer) {
       // Called on every V1 error frame whose Xk loss check is false.
       if (!canXkNormalModelConsumers.contains(consumer)) {
           canXkNormalModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘can断网上报
     *
     */
    public void bindCanXkLostModelConsumer(IDeviceModelConsumer consumer) {
       // Called on every V1 error frame whose Xk loss check is true.
       if (!canXkLostModelConsumers.contains(consumer)) {
           canXkLostModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘启动助力底压上报
     *
     */
    public void bindDiYaModelConsumer(IDeviceModelConsumer consumer) {
       // Called on every V1 info frame whose DiYa check is true.
       if (!diYaModelConsumers.contains(consumer)) {
           diYaModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘退出底压上报
     *
     */
    public void bindExitDiYaModelConsumer(IDeviceModelConsumer consumer) {
       // Called on every V1 info frame whose DiYa check is false.
       if (!exitDiYaModelConsumers.contains(consumer)) {
           exitDiYaModelConsumers.add(consumer);
       }
    }
    /**
     * 底盘退出锁定上报
     *
     */
    public void bindExitSuoDingModelConsumer(IDeviceModelConsumer consumer) {
       // Called on every V1 info frame whose SuoDing check is false.
       if (!exitSuoDingModelConsumers.contains(consumer)) {
           exitSuoDingModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘已经被控
     */
    public void bindDepriveCtrlModelConsumer(IDeviceModelConsumer consumer) {
       // Called when the V1 control frame's deprive check is true, which outranks the other
       // control states.
       if (!depriveCtrlModelConsumers.contains(consumer)) {
           depriveCtrlModelConsumers.add(consumer);
       }
    }

    /**
     * 电推杆校准上报监听
    */
    public void bindCalibElectricActuatorModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive the high-position, low-position and allowed flags of actuator
       // calibration.
       if (!calibElectricActuatorModelConsumers.contains(consumer)) {
           calibElectricActuatorModelConsumers.add(consumer);
       }
    }

    /**
     * 电池信息上报监听
     */
    public void bindBatteryInfoModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers bound here must implement both consumeBatteryInfo for V1 frames and
       // consumeNorlhaBatteryInfo for Norlha frames, because both paths use this list.
       if (!batteryInfoModelConsumers.contains(consumer)) {
           batteryInfoModelConsumers.add(consumer);
       }
    }

    /**
     * 离线报警
     */
    public void bindBleLowpowerModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers are called when the BLE power frame reports low power; the exit list covers the
       // other case.
       if (!bleLowpowerModelConsumers.contains(consumer)) {
           bleLowpowerModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘联网上报监听
     */
    public void bindBatteryCanNormalModelConsumer(IDeviceModelConsumer consumer) {
       if (!batteryCanNormalModelConsumers.contains(consumer)) {
           batteryCanNormalModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘断网上报监听
     */
    public void bindBatteryCanDisconnModelConsumer(IDeviceModelConsumer consumer) {
       if (!batteryCanDisconnModelConsumers.contains(consumer)) {
           // Called only when provideLocalInfo finds its battery CAN disconnect check true.
           batteryCanDisconnModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘电机控制上报监听
     */
    public void bindActionCtrlMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionCtrlMotorModelConsumers.contains(consumer)) {
           // Consumers receive node address, motor port and result of motor control replies.
           actionCtrlMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘电机设置参数上报监听
     */
    public void bindActionSetParamMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionSetParamMotorModelConsumers.contains(consumer)) {
           // Consumers receive node address, motor port and result of motor parameter writes.
           actionSetParamMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘电机查询参数上报监听
     */
    public void bindActionQueryParamMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryParamMotorModelConsumers.contains(consumer)) {
           // Consumers receive node address, motor port and twelve motor parameters.
           actionQueryParamMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘电机查询信息上报监听
     */
    public void bindActionQueryInfoMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryInfoMotorModelConsumers.contains(consumer)) {
           // Consumers receive node address, motor port, position and ten motor state flags.
           actionQueryInfoMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘轮毂电机控制上报监听
     */
    public void bindActionCtrlHubMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionCtrlHubMotorModelConsumers.contains(consumer)) {
           // Consumers receive the hub motor control acknowledgement.
           actionCtrlHubMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘轮毂电机速度模式控制上报监听
     */
    public void bindActionSpeedModeHubMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionSpeedModeHubMotorModelConsumers.contains(consumer)) {
           // Consumers receive the speed mode change result.
           actionSpeedModeHubMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘轮毂电机解锁上报监听
     */
    public void bindActionUnlockHubMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionUnlockHubMotorModelConsumers.contains(consumer)) {
           // Consumers receive the unlock result.
           actionUnlockHubMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘轮毂电机设置参数上报监听
     */
    public void bindActionSetParamHubMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionSetParamHubMotorModelConsumers.contains(consumer)) {
           // Consumers receive the hub motor parameter write result.
           actionSetParamHubMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘轮毂电机查询参数上报监听
     */
    public void bindActionQueryParamHubMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryParamHubMotorModelConsumers.contains(consumer)) {
           // Consumers receive seven hub motor parameters.
           actionQueryParamHubMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘轮毂电机查询信息上报监听
     */
    public void bindActionQueryInfoHubMotorModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryInfoHubMotorModelConsumers.contains(consumer)) {
           // Consumers receive twenty hub motor flags followed by speed gear and speed.
           actionQueryInfoHubMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘led开关上报监听
     */
    public void bindActionSwitchLEDModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionSwitchLEDModelConsumers.contains(consumer)) {
           // Consumers receive the LED switch result.
           actionSwitchLEDModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘巡航开关监听
     */
    public void bindActionSwitchCruiseModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionSwitchCruiseModelConsumers.contains(consumer)) {
           // Consumers receive the cruise switch result.
           actionSwitchCruiseModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘led查询上报监听
     */
    public void bindActionQueryStateLEDModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryStateLEDModelConsumers.contains(consumer)) {
           // Consumers receive LED open state, mode and colour.
           actionQueryStateLEDModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 查询当前使用电池信息上报监听
     */
    public void bindActionQueryInfoBatteryModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryInfoBatteryModelConsumers.contains(consumer)) {
           // Consumers receive battery type, SOC and three state flags.
           actionQueryInfoBatteryModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 选择电池上报监听
     */
    public void bindActionSelectBatteryModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionSelectBatteryModelConsumers.contains(consumer)) {
           // Consumers receive the battery selection result.
           actionSelectBatteryModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 查询mpu信息上报监听
     */
    public void bindActionQueryInfoMPUModelConsumer(IDeviceModelConsumer consumer) {
       if (!actionQueryInfoMPUModelConsumers.contains(consumer)) {
           // Consumers receive three MPU flags, three angles, protect gear, protect-enable and
           // gear-down.
           actionQueryInfoMPUModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 查询系统信息上报监听
     */
    public void bindActionQueryInfoDeviceModelConsumer(IDeviceModelConsumer consumer) {
       // Fills actionQueryInfoSystemModelConsumers, which provideActionQueryInfoDevice reads to
       // deliver the thirty device flags.
       if (!actionQueryInfoSystemModelConsumers.contains(consumer)) {
           actionQueryInfoSystemModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 相关开关信息上报监听
     */
    public void bindActionQuerySwitchInfoModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive the electric fold, speed gear memory and remote switch flags.
       if (!actionQuerySwitchInfoModelConsumers.contains(consumer)) {
           actionQuerySwitchInfoModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 起身动作训练上报监听
     */
    public void bindActionSquatTrainModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive the rehab-train reply's success flag.
       if (!actionSquatTrainModelConsumers.contains(consumer)) {
           actionSquatTrainModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 起身训练计数上报监听
     */
    public void bindActoinSquatTrainCountModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive the squat count through consumeActoinSquatTrainCount.
       if (!actionSquatTrainCountModelConsumers.contains(consumer)) {
           actionSquatTrainCountModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 外设开关配置上报监听
     */
    public void bindActionDeviceOptionalAccessoriesSettingModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive the accessory setting acknowledgement.
       if (!actionDeviceOptionalAccessoriesSettingModelConsumers.contains(consumer)) {
           actionDeviceOptionalAccessoriesSettingModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 查询外设安装信息上报监听
     */
    public void bindActionQueryDeviceOptionalAccessoriesModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive twenty-three accessory flags, positionally.
       if (!actionQueryDeviceOptionalAccessoriesModelConsumers.contains(consumer)) {
           actionQueryDeviceOptionalAccessoriesModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 查询sim卡ICCID信息上报监听
     */
    public void bindActionQuerySimICCIDModelConsumer(IDeviceModelConsumer consumer) {
       // Fills actionQuerySIMIMEIModelConsumers, which receives the ICCID string.
       if (!actionQuerySIMIMEIModelConsumers.contains(consumer)) {
           actionQuerySIMIMEIModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 换辅减速档位上报监听
     */
    public void bindActionCtrlMpuProtectGearModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive the protect gear change acknowledgement.
       if (!mActionCtrlMpuProtectGearModelConsumers.contains(consumer)) {
           mActionCtrlMpuProtectGearModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 查询音频信息上报监听
     */
    public void bindActionQueryStateAudioModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive prompt state, alarm state and volume.
       if (!actionQueryStateAudioModelConsumers.contains(consumer)) {
           actionQueryStateAudioModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 被动模式信息上报监听
     */
    public void bindActionQueryStateStandbyModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive the standby time state.
       if (!actionQueryStateStandbyModelConsumers.contains(consumer)) {
           actionQueryStateStandbyModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 电池满电容量上报监听
     */
    public void bindActionQueryStateBatteryCapacityModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive capacity, battery light, wheel diameter and speed compensation states.
       if (!actionQueryStateBatteryCapacityModelConsumers.contains(consumer)) {
           actionQueryStateBatteryCapacityModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 语言信息上报监听
     */
    public void bindActionQueryStateLanguageModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive the language state.
       if (!actionQueryStateLanguageModelConsumers.contains(consumer)) {
           actionQueryStateLanguageModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 外挂flash擦除回复消息上报监听
     */
    public void bindActionEraseExternalFlashModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive the external flash erase result.
       if (!actionEraseExternalFlashModelConsumers.contains(consumer)) {
           actionEraseExternalFlashModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 传感器传输开关上报监听
     */
    public void bindActionSwitchSensorDataTransferModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive the sensor node and transfer switch result.
       if (!actionSwitchSensorDataTransferModelConsumers.contains(consumer)) {
           actionSwitchSensorDataTransferModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 脚压传感器采样率上报监听
     */
    public void bindActionQueryFootPressureSensorDataModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive the sensor node, a success flag and the pressure array.
       if (!actionQueryFootPressureSensorDataModelConsumers.contains(consumer)) {
           actionQueryFootPressureSensorDataModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 摆臂传感器采样率上报监听
     */
    public void bindActionQuerySwingArmSensorDataModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive the sensor node and potentiometer reading.
       if (!actionQuerySwingArmSensorDataModelConsumers.contains(consumer)) {
           actionQuerySwingArmSensorDataModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 查询设备的脚踏模式状态
     */
    public void bindActionQueryFootPedalModelConsumer(IDeviceModelConsumer consumer) {
       // Fills actionQueryFootPedalModelConsumers, the list that receives fake footplate motor
       // calibration parameters.
       if (!actionQueryFootPedalModelConsumers.contains(consumer)) {
           actionQueryFootPedalModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘轮椅错误代码上报
     *
     */
    public void bindActionQueryErrorCodeWheelChairModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive the single wheelchair error code.
       if (!mActionQueryErrorCodeWheelChairModelConsumers.contains(consumer)) {
           mActionQueryErrorCodeWheelChairModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘锁定操作上报
     *
     */
    public void bindActionCtrlBleLockModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive the BLE lock control acknowledgement.
       if (!mActionCtrlBleLockModelConsumers.contains(consumer)) {
           mActionCtrlBleLockModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘折叠电机反馈
     */
    public void bindActionCtrlAutoFoldMotorModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive the auto-fold motor acknowledgement.
       if (!mActionCtrlAutoFoldMotorModelConsumers.contains(consumer)) {
           mActionCtrlAutoFoldMotorModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 查询长时间静坐提醒功能开关（无线遥控）
     */
    public void bindActionQueryLongTimeSitModelConsumer(IDeviceModelConsumer consumer) {
       // Consumers receive the reminder's open flag and duration.
       if (!mActionQueryLongTimeSitModelConsumers.contains(consumer)) {
           mActionQueryLongTimeSitModelConsumers.add(consumer);
       }
    }

    /**
     * 底盘 控制长时间静坐提醒功能开关（无线遥控）
     */
    public void bindActionCtrlLongTimeSitModelConsumer(IDeviceModelConsumer consumer) {
       if (!mActionCtrlLongTimeSitModelConsumers.contains(consumer)) {
           // Consumers receive the reminder control acknowledgement.
           mActionCtrlLongTimeSitModelConsumers.add(consumer);
       }
    }

    /**
     * 绑定退出蓝牙低功耗上报；
     * @param cosumer consumer
     */
    public void bindExitBleLowpowerModelConsumer(IDeviceModelConsumer cosumer) {
       if (!exitBleLowpowerModelConsumers.contains(cosumer)) {
           // Consumers are called on every BLE power frame that does not report low power.
           exitBleLowpowerModelConsumers.add(cosumer);
       }
    }

    /**
     * 绑定退出推行上报；
     * @param cosumer cosumer
     */
    public void bindExitTuiXingModelConsumer(IDeviceModelConsumer cosumer) {
       if (!exitTuiXingModelConsumers.contains(cosumer)) {
           // Consumers are called on every V1 info frame whose TuiXing check is false.
           exitTuiXingModelConsumers.add(cosumer);
       }
    }

    /**
     * 绑定sos退出；
     * @param cosumer cosumer
     */
    public void bindCancelSosModelConsumer(IDeviceModelConsumer cosumer) {
       if (!cancelSosModelConsumers.contains(cosumer)) {
           // Consumers are called when an SOS frame reports cancel and not send.
           cancelSosModelConsumers.add(cosumer);
       }
    }
    /**
     * 绑定电推杆检测
     */
    public void bindCheckElectricActuatorModelConsumer(IDeviceModelConsumer consumer) {
        if (!checkElectricActuatorModelConsumers.contains(consumer)) {
            // Consumers receive the electric actuator check result.
            checkElectricActuatorModelConsumers.add(consumer);
        }
     }
    /**
     * 底盘删除连接；
     * @param cosumer cosumer
     */
    public void bindDeleteConnectionModelConsumer(IDeviceModelConsumer cosumer) {
       if (!deleteConnectionModelConsumers.contains(cosumer)) {
           // Consumers receive whether the connection was deleted.
           deleteConnectionModelConsumers.add(cosumer);
       }
    }
    /**
     * 底盘请求控车；
     * @param cosumer cosumer
     */
    public void bindCtrlRequestCtrlModelConsumer(IDeviceModelConsumer cosumer) {
       if (!ctrlRequestCtrlModelConsumers.contains(cosumer)) {
           // Consumers receive whether control was granted.
           ctrlRequestCtrlModelConsumers.add(cosumer);
       }
    }
    /**
     * 底盘释放控车；
     * @param cosumer cosumer
     */
    public void bindCtrlReleaseCtrlModelConsumer(IDeviceModelConsumer cosumer) {
       if (!ctrlReleaseCtrlModelConsumers.contains(cosumer)) {
           // Consumers receive whether control was released.
           ctrlReleaseCtrlModelConsumers.add(cosumer);
       }
    }


    /**********************************发送数据帧对外回调**************************************************/

    /**********************************键值命令集对外回调**************************************************/
    /**********************************R9命令集对外回调**************************************************/

    /***************************心跳包命令****************************************/

    /***************************身份认证命令****************************************/

    /***************************认证设备信息命令****************************************/

    public void bindExitXianSuModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Same duplicate-free registration written on one line. Consumers here are called on every
        // V1 info frame whose XianSu check is false.
        if(!exitXianSuModelConsumers.contains(deviceModelConsumer))exitXianSuModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackCalibMotorFailureModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Failure callbacks carry the calibration type.
        if(!feedbackCalibMotorFailureModelConsumers.contains(deviceModelConsumer))feedbackCalibMotorFailureModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackCalibMotorSuccessModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Success callbacks carry the calibration type.
        if(!feedbackCalibMotorSuccessModelConsumers.contains(deviceModelConsumer))feedbackCalibMotorSuccessModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackCalibMotorWaitingModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Waiting callbacks carry the calibration type.
        if(!feedbackCalibMotorWaitingModelConsumers.contains(deviceModelConsumer))feedbackCalibMotorWaitingModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackCalibPressFailureModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called when a pressure calibration feedback reports failure and not success.
        if(!feedbackCalibPressFailureModelConsumers.contains(deviceModelConsumer))feedbackCalibPressFailureModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackCalibPressSuccessModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called when a pressure calibration feedback reports success.
        if(!feedbackCalibPressSuccessModelConsumers.contains(deviceModelConsumer))feedbackCalibPressSuccessModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackCalibPressWaitingModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called when a pressure calibration feedback reports neither success nor failure but
        // waiting.
        if(!feedbackCalibPressWaitingModelConsumers.contains(deviceModelConsumer))feedbackCalibPressWaitingModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackLocalCtrlModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Can be called together with the remote, release and request callbacks for one frame.
        if(!feedbackLocalCtrlModelConsumers.contains(deviceModelConsumer))feedbackLocalCtrlModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackQueryAlarmParamsModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive six alarm flags.
        if(!feedbackQueryAlarmParamsModelConsumers.contains(deviceModelConsumer))feedbackQueryAlarmParamsModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackQueryFlashModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive a page number and a data array.
        if(!feedbackQueryFlashModelConsumers.contains(deviceModelConsumer))feedbackQueryFlashModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackQueryHardwareVercodeModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive the eight version codes as one int array.
        if(!feedbackQueryHardwareVercodeModelConsumers.contains(deviceModelConsumer))feedbackQueryHardwareVercodeModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackQueryParamsModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive six motor parameters.
        if(!feedbackQueryParamsModelConsumers.contains(deviceModelConsumer))feedbackQueryParamsModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackQueryProAndStandModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive the stand flag first and the pro flag second.
        if(!feedbackQueryProAndStandModelConsumers.contains(deviceModelConsumer))feedbackQueryProAndStandModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackReleaseSuccessModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called when the control feedback's release check is true.
        if(!feedbackReleaseSuccessModelConsumers.contains(deviceModelConsumer))feedbackReleaseSuccessModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackRemoteCtrlModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called when the control feedback's remote check is true.
        if(!feedbackRemoteCtrlModelConsumers.contains(deviceModelConsumer))feedbackRemoteCtrlModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackRequestSuccessModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called when the control feedback's request check is true.
        if(!feedbackRequestSuccessModelConsumers.contains(deviceModelConsumer))feedbackRequestSuccessModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackSetLightColorFailureModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Can be called together with the success and waiting callbacks for one frame.
        if(!feedbackSetLightColorFailureModelConsumers.contains(deviceModelConsumer))feedbackSetLightColorFailureModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackSetLightColorSuccessModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // The first of the three independent light colour callbacks.
        if(!feedbackSetLightColorSuccessModelConsumers.contains(deviceModelConsumer))feedbackSetLightColorSuccessModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackSetLightColorWaitingModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // The last of the three independent light colour callbacks.
        if(!feedbackSetLightColorWaitingModelConsumers.contains(deviceModelConsumer))feedbackSetLightColorWaitingModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackSetParamsSuccessModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Only success is ever reported for parameter writes.
        if(!feedbackSetParamsSuccessModelConsumers.contains(deviceModelConsumer))feedbackSetParamsSuccessModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackSetWarningPointFailureModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Warning point failure, reached after the motor calibration outcomes are ruled out.
        if(!feedbackSetWarningPointFailureModelConsumers.contains(deviceModelConsumer))feedbackSetWarningPointFailureModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackSetWarningPointSuccessModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Warning point success, tested before its failure and waiting cases.
        if(!feedbackSetWarningPointSuccessModelConsumers.contains(deviceModelConsumer))feedbackSetWarningPointSuccessModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackSetWarningPointWaitingModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Warning point waiting, the last warning point outcome.
        if(!feedbackSetWarningPointWaitingModelConsumers.contains(deviceModelConsumer))feedbackSetWarningPointWaitingModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackStartBeltCalibFailureModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Belt calibration failure, the eighth outcome in the chain.
        if(!feedbackStartBeltCalibFailureModelConsumers.contains(deviceModelConsumer))feedbackStartBeltCalibFailureModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackStartBeltCalibSuccessModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Belt calibration success, the seventh outcome in the chain.
        if(!feedbackStartBeltCalibSuccessModelConsumers.contains(deviceModelConsumer))feedbackStartBeltCalibSuccessModelConsumers.add(deviceModelConsumer);
    }

    public void bindFeedbackStartBeltCalibWaitingModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Belt calibration waiting, the final outcome in the chain.
        if(!feedbackStartBeltCalibWaitingModelConsumers.contains(deviceModelConsumer))feedbackStartBeltCalibWaitingModelConsumers.add(deviceModelConsumer);
    }

    public void bindGlobalExceptionModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive the global exception frame's success flag.
        if(!globalExceptionModelConsumers.contains(deviceModelConsumer))globalExceptionModelConsumers.add(deviceModelConsumer);
    }

    public void bindGroup1CloudDiagramSensorDataModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!group1CloudDiagramSensorDataModelConsumers.contains(deviceModelConsumer))group1CloudDiagramSensorDataModelConsumers.add(deviceModelConsumer);
    }

    public void bindGroup2CloudDiagramSensorDataModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        if(!group2CloudDiagramSensorDataModelConsumers.contains(deviceModelConsumer))group2CloudDiagramSensorDataModelConsumers.add(deviceModelConsumer);
    }

    public void bindGyroNormalModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called on every V1 info frame where none of DianBo, QingXie or JiZhuan matched.
        if(!gyroNormalModelConsumers.contains(deviceModelConsumer))gyroNormalModelConsumers.add(deviceModelConsumer);
    }

    public void bindHeartBeatModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive the heartbeat value.
        if(!heartBeatModelConsumers.contains(deviceModelConsumer))heartBeatModelConsumers.add(deviceModelConsumer);
    }

    public void bindIDQueryUniqueIdModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive the unique id string.
        if(!idQueryUniqueIdModelConsumers.contains(deviceModelConsumer))idQueryUniqueIdModelConsumers.add(deviceModelConsumer);
    }

    public void bindIDSetUniqueIdModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive whether the unique id was set.
        if(!idSetUniqueIdModelConsumers.contains(deviceModelConsumer))idSetUniqueIdModelConsumers.add(deviceModelConsumer);
    }

    public void bindInfoModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive the six numeric fields of each V1 info frame.
        if(!infoModelConsumers.contains(deviceModelConsumer))infoModelConsumers.add(deviceModelConsumer);
    }

    public void bindInterruptTurnoffModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called when the control frame reports interrupt turnoff and no higher-priority state.
        if(!interruptTurnoffModelConsumers.contains(deviceModelConsumer))interruptTurnoffModelConsumers.add(deviceModelConsumer);
    }

    public void bindJiZhuanModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called when JiZhuan is the first matching gyro state.
        if(!jiZhuanModelConsumers.contains(deviceModelConsumer))jiZhuanModelConsumers.add(deviceModelConsumer);
    }

    public void bindLeftMotorErrorModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called on every V1 error frame whose left motor check is true.
        if(!leftMotorErrorModelConsumers.contains(deviceModelConsumer))leftMotorErrorModelConsumers.add(deviceModelConsumer);
    }

    public void bindLeftMotorNormalModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called on every V1 error frame whose left motor check is false.
        if(!leftMotorNormalModelConsumers.contains(deviceModelConsumer))leftMotorNormalModelConsumers.add(deviceModelConsumer);
    }

    public void bindLeftPressureModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive ten left pressure values.
        if(!leftPressureModelConsumers.contains(deviceModelConsumer))leftPressureModelConsumers.add(deviceModelConsumer);
    }

    public void bindLongPressModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called when only the long-press check matches.
        if(!longPressModelConsumers.contains(deviceModelConsumer))longPressModelConsumers.add(deviceModelConsumer);
    }

    public void bindMotorNeedCalibModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called whenever the motor calibration check is true.
        if(!motorNeedCalibModelConsumers.contains(deviceModelConsumer))motorNeedCalibModelConsumers.add(deviceModelConsumer);
    }

    public void bindNetTurnOnOffModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive the network on/off result.
        if(!netTurnOnOffModelConsumers.contains(deviceModelConsumer))netTurnOnOffModelConsumers.add(deviceModelConsumer);
    }

    public void bindNoPressModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called when the no-press check matches and the press check did not.
        if(!noPressModelConsumers.contains(deviceModelConsumer))noPressModelConsumers.add(deviceModelConsumer);
    }

    public void bindNorlhaDeviceInfoModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive raw Norlha get-info parameter bytes.
        if(!norlhaDeviceInfoModelConsumers.contains(deviceModelConsumer))norlhaDeviceInfoModelConsumers.add(deviceModelConsumer);
    }

    public void bindPressModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called when the press check matches.
        if(!pressModelConsumers.contains(deviceModelConsumer))pressModelConsumers.add(deviceModelConsumer);
    }

    public void bindPressNeedCalibModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called whenever the press calibration check is true.
        if(!pressNeedCalibModelConsumers.contains(deviceModelConsumer))pressNeedCalibModelConsumers.add(deviceModelConsumer);
    }

    public void bindQingXieModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called when QingXie is the first matching gyro state.
        if(!qingXieModelConsumers.contains(deviceModelConsumer))qingXieModelConsumers.add(deviceModelConsumer);
    }

    public void bindQueryVersionModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive the node address and eleven version fields of each version reply.
        if(!queryVersionModelConsumers.contains(deviceModelConsumer))queryVersionModelConsumers.add(deviceModelConsumer);
    }

    public void bindRcvFrameModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Raw-frame consumers see every valid received frame from all three protocols, before
        // typed dispatch.
        if(!rcvFrameModelConsumers.contains(deviceModelConsumer))rcvFrameModelConsumers.add(deviceModelConsumer);
    }

    public void bindRightMotorErrorModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called on every V1 error frame whose right motor check is true.
        if(!rightMotorErrorModelConsumers.contains(deviceModelConsumer))rightMotorErrorModelConsumers.add(deviceModelConsumer);
    }

    public void bindRightMotorNormalModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called on every V1 error frame whose right motor check is false.
        if(!rightMotorNormalModelConsumers.contains(deviceModelConsumer))rightMotorNormalModelConsumers.add(deviceModelConsumer);
    }

    public void bindRightPressureModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive ten right pressure values.
        if(!rightPressureModelConsumers.contains(deviceModelConsumer))rightPressureModelConsumers.add(deviceModelConsumer);
    }

    public void bindRollbackVersionModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive the node address and rollback result.
        if(!rollbackVersionModelConsumers.contains(deviceModelConsumer))rollbackVersionModelConsumers.add(deviceModelConsumer);
    }

    public void bindSendFrameModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers see every frame reported as sent, for all protocols.
        if(!sendFrameModelConsumers.contains(deviceModelConsumer))sendFrameModelConsumers.add(deviceModelConsumer);
    }

    public void bindSendSosModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called when an SOS frame's send check is true.
        if(!sendSosModelConsumers.contains(deviceModelConsumer))sendSosModelConsumers.add(deviceModelConsumer);
    }

    public void bindSetUpConnectionModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Set-up consumers are called from both the V2 reply and the Norlha reply, the latter with
        // fixed values.
        if(!setUpConnectionModelConsumers.contains(deviceModelConsumer))setUpConnectionModelConsumers.add(deviceModelConsumer);
    }

    public void bindSkIdleModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called when the control frame reports Sk idle and no higher-priority state.
        if(!skIdleModelConsumers.contains(deviceModelConsumer))skIdleModelConsumers.add(deviceModelConsumer);
    }

    public void bindSuoDingModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called on every V1 info frame whose SuoDing check is true.
        if(!suoDingModelConsumers.contains(deviceModelConsumer))suoDingModelConsumers.add(deviceModelConsumer);
    }

    public void bindSwingArmDataModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive the single swing arm value.
        if(!swingArmDataModelConsumers.contains(deviceModelConsumer))swingArmDataModelConsumers.add(deviceModelConsumer);
    }

    public void bindTimeSetRTCTimeModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive the clock-setting result.
        if(!timeSetRTCTimeModelConsumers.contains(deviceModelConsumer))timeSetRTCTimeModelConsumers.add(deviceModelConsumer);
    }

    public void bindTrainCntModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive the V1 training count.
        if(!trainCntModelConsumers.contains(deviceModelConsumer))trainCntModelConsumers.add(deviceModelConsumer);
    }

    public void bindTuiXingModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called on every V1 info frame whose TuiXing check is true.
        if(!tuiXingModelConsumers.contains(deviceModelConsumer))tuiXingModelConsumers.add(deviceModelConsumer);
    }

    public void bindUpdateFileMD5ModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive the MD5 result, except for replies suppressed by the node-8 rule.
        if(!updateFileMD5ModelConsumers.contains(deviceModelConsumer))updateFileMD5ModelConsumers.add(deviceModelConsumer);
    }

    public void bindUpdatePackageDataModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive the package result and the next expected package number.
        if(!updatePackageDataModelConsumers.contains(deviceModelConsumer))updatePackageDataModelConsumers.add(deviceModelConsumer);
    }

    public void bindUpdateRequestModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Consumers receive whether the update is allowed and the target address.
        if(!updateRequestModelConsumers.contains(deviceModelConsumer))updateRequestModelConsumers.add(deviceModelConsumer);
    }

    public void bindXianSuModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called on every V1 info frame whose XianSu check is true.
        if(!xianSuModelConsumers.contains(deviceModelConsumer))xianSuModelConsumers.add(deviceModelConsumer);
    }

    public void bindXkTimeoutModelConsumer(IDeviceModelConsumer deviceModelConsumer){
        // Called when the control frame reports Xk timeout and control was not deprived.
        if(!xkTimeoutModelConsumers.contains(deviceModelConsumer))xkTimeoutModelConsumers.add(deviceModelConsumer);
    }




	/**
	 * Entry point for every frame broadcast. The currently selected protocol decides the parser:
	 * V1 is checked first, then Norlha, and V2 handles anything else. Any exception thrown while
	 * extracting, parsing or dispatching is caught below and logged, so a bad frame or a failing
	 * consumer stops only the rest of that frame's dispatch.
	 */
	@Override
	public void onReceiveFrame(Intent intent) {
		try {
			// extractByteArray is inherited and pulls the frame bytes out of the Intent. The same
			// array is later shared with consumers.
			byte[] frame = extractByteArray(intent);
			StringUtil.bytesToHexString(frame);
			// The protocol is queried per frame. A selection made while handling one frame, as in
			// the V2 set-up branch, therefore changes the parser for the next.
			if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
				// The action opt distinguishes frames the app sent from frames it received. Frames
				// with any other value are ignored.
				int actionOpt = extractActionOpt(intent);
				// The sent opt marks a frame the app sent, which is provided as-is without parsing.
				// The received opt marks a received frame. Any other value is ignored.
				if (actionOpt == ActionOpts.ACTION_OPT_FRAME_SENDED) {//发送
					provideSendFrame(frame);
				} else if (actionOpt == ActionOpts.ACTION_OPT_FRAME_RECEIVED) {//接收
					// V1 parsing is inline: the handler's flags and body are read straight after
					// rcv. The V2 and Norlha paths instead dispatch from the listeners their init
					// methods install.
					this.frameV1Handler.rcv(frame);
					// Invalid frames return before raw-frame consumers are told, as in the other
					// two protocols.
					if (!this.frameV1Handler.hasNoError())
						return;
					if (!this.frameV1Handler.isRcvFrameSuccess())
						return;

					// Every isTargetFrame test below receives this parsed body.
					FrameV1Body rcvPayload = this.frameV1Handler.getFrameBody();
					// Raw-frame consumers are notified before typed dispatch, so they also see
					// valid frames that match none of the tests.
					provideRcvFrame(frame);
					// First match wins. Several of the called methods test more flags and can
					// notify many lists for one frame; provideLocalError, for example, notifies
					// twelve.
					if (RcvCtrlBbrlV1.isTargetFrame(rcvPayload)) {
						provideLocalCtrl();
					} else if (RcvInfoBbrlV1.isTargetFrame(rcvPayload)) {
						provideLocalInfo();
					} else if (RcvErrorBbrlV1.isTargetFrame(rcvPayload)) {
						provideLocalError();
					} else if (RcvSosBbrlV1.isTargetFrame(rcvPayload)) {
						provideLocalSos();
					} else if (RcvBlepowerBbrlV1.isTargetFrame(rcvPayload)) {
						provideLocalBleLowpower();
					} else if (RcvNeedCalibBbrlV1.isTargetFrame(rcvPayload)) {
						provideLocalNeedCalib();
					} else if (RcvBatteryInfoBbrlV1.isTargetFrame(rcvPayload)) {
						provideBatteryInfo();
					} else if (RcvCalibElectricActuatorBbrlV1.isTargetFrame(rcvPayload)) {
						provideCalibElectricActuator();
					} else if (RcvLeftPressureBbrlV1.isTargetFrame(rcvPayload)) {
						provideLeftPressure();
					} else if (RcvRightPressureBbrlV1.isTargetFrame(rcvPayload)) {
						provideRightPressure();
					} else if (RcvSwingArmDataBbrlV1.isTargetFrame(rcvPayload)) {
						provideSwingArmData();
					} else if (FeedbackCtrlBbrlV1.isTargetFrame(rcvPayload)) {
						provideFeedbackCtrl();
					} else if (FeedbackSetParamsBbrlV1.isTargetFrame(rcvPayload)) {
						provideFeedbackSetParams();
					} else if (FeedbackQueryMotorParamsBbrlV1.isTargetFrame(rcvPayload)) {
						provideFeedbackQueryParams();
					} else if (FeedbackTrainCntsBbrlV1.isTargetFrame(rcvPayload)) {
						provideFeedbackTrainCnt();
					} else if (FeedbackCalibPressBbrlV1.isTargetFrame(rcvPayload)) {
						provideFeedbackCalibPress();
					} else if (FeedbackCalibMotorBbrlV1.isTargetFrame(rcvPayload)) {
						provideFeedbackCalibMotor();
					} else if (FeedbackLightColorBbrlV1.isTargetFrame(rcvPayload)) {
						provideFeedbackLightColor();
					} else if (FeedbackQueryFlashParamsBbrlV1.isTargetFrame(rcvPayload)) {
						provideFeedbackQueryFlash();
					} else if (FeedbackQueryHardwareVercodeBbrlV1.isTargetFrame(rcvPayload)) {
						provideFeedbackQueryHardwareVercode();
					} else if (FeedbackQueryAlarmParamsBbrlV1.isTargetFrame(rcvPayload)) {
						provideFeedbackQueryAlarmParams();
					} else if (RcvCheckElectricActuatorBbrlV1.isTargetFrame(rcvPayload)) {
						provideCheckElectricActuator();
					}else if (FeedbackQueryProAndStandBbrlV1.isTargetFrame(rcvPayload)) {
						provideFeedbackQueryProAndStand();
					}

				}
			} else if (ProtocolVersionHelper.getInstance().isNorlhaProtocol()) {
				LogUtil.logIDebug("通知协议:2"+frame);
				// Norlha frames use the same sent-or-received split as the other protocols.
				int actionOpt = extractActionOpt(intent);
				if (actionOpt == ActionOpts.ACTION_OPT_FRAME_SENDED) {//发送
					provideSendFrame(frame);
				} else if (actionOpt == ActionOpts.ACTION_OPT_FRAME_RECEIVED) {//接收
					// Must come before rcv. It creates norlhaHandler on first use and records the
					// bytes that the listener passes to raw-frame consumers.
					initFrameNorlha(frame);
					// Typed dispatch for Norlha happens in the listener installed by
					// initFrameNorlha, not in this method.
					norlhaHandler.rcv(frame);

				}
			} else {
				// The fallback branch handles V2 frames, including those arriving before any
				// V2-level protocol has been selected.
				int actionOpt = extractActionOpt(intent);
				if (actionOpt == ActionOpts.ACTION_OPT_FRAME_SENDED) {//发送
					provideSendFrame(frame);
				} else if (actionOpt == ActionOpts.ACTION_OPT_FRAME_RECEIVED) {//接收
					LogUtil.logIDebug("通知协议:32"+frame);
					// Must come before rcv for the same reason as the Norlha path: it creates the
					// handler on the first frame and records the raw bytes.
					initFrameV2Handler(frame);
					// V2 dispatch, including protocol selection on the set-up reply, runs in the
					// listener installed by initFrameV2Handler.
					frameV2Handler.rcv(frame);

				}
			}
		} catch (Exception e) {

			// Only the exception text is logged. No consumer is told that handling of the frame
			// stopped.
			LogUtil.logIDebug("modelreceiver->frame"+e.toString());
			e.printStackTrace();
		}
	}

	public void bindZjDriveNormalModelConsumer(IDeviceModelConsumer consumer) {
		// Consumers are called on every V1 error frame whose ZjDrive check is false.
		if (!this.zjDriveNormalModelConsumers.contains(consumer)) {
			this.zjDriveNormalModelConsumers.add(consumer);
		}
	}

	public void bindZjDriveErrorModelConsumer(IDeviceModelConsumer consumer) {
		// Consumers receive the ZjDrive error code whenever that check is true.
		if (!this.zjDriveErrorModelConsumers.contains(consumer)) {
			this.zjDriveErrorModelConsumers.add(consumer);
		}
	}

	public void bindremoteOpenTimeConsumer(IDeviceModelConsumer consumer) {
		// Consumers receive the open/close flag, days, hours and minutes through remoteOpenTime.
		if (!this.remoteOpenTimeConsumers.contains(consumer)) {
			this.remoteOpenTimeConsumers.add(consumer);
		}
	}

	public void unbindActionCalibMotorZeroPositionModelConsumer(IDeviceModelConsumer consumer) {
		// Every unbind method follows this pattern. remove(Object) drops the first equal element,
		// which is the only one because bind refuses duplicates. Unbinding a consumer that was
		// never bound changes nothing.
		if (this.actionCalibMotorZeroPositionModelConsumers.contains(consumer)) {
			this.actionCalibMotorZeroPositionModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCalibSwingArmModelConsumer(IDeviceModelConsumer consumer) {
		// Removes a swing arm calibration consumer; later replies no longer reach it.
		if (this.actionCalibSwingArmModelConsumers.contains(consumer)) {
			this.actionCalibSwingArmModelConsumers.remove(consumer);
		}
	}

	@Override
	public void destroy() {

	}

	public void unbind485Addr01LostModelConsumer(IDeviceModelConsumer consumer) {
		// After this, the consumer stops receiving the address-01 loss callback but may still be
		// bound to the normal list.
		if (this._485Addr01LostModelConsumers.contains(consumer)) {
			this._485Addr01LostModelConsumers.remove(consumer);
		}
	}

	public void unbind485Addr01NormalModelConsumer(IDeviceModelConsumer consumer) {
		// Each list of a pair is unbound separately.
		if (this._485Addr01NormalModelConsumers.contains(consumer)) {
			this._485Addr01NormalModelConsumers.remove(consumer);
		}
	}

	public void unbind485Addr02LostModelConsumer(IDeviceModelConsumer consumer) {
		// Removes from the address-02 loss list only.
		if (this._485Addr02LostModelConsumers.contains(consumer)) {
			this._485Addr02LostModelConsumers.remove(consumer);
		}
	}

	public void unbind485Addr02NormalModelConsumer(IDeviceModelConsumer consumer) {
		// Removes from the address-02 normal list only.
		if (this._485Addr02NormalModelConsumers.contains(consumer)) {
			this._485Addr02NormalModelConsumers.remove(consumer);
		}
	}

	public void unbind485Addr03LostModelConsumer(IDeviceModelConsumer consumer) {
		// Removes from the address-03 loss list only.
		if (this._485Addr03LostModelConsumers.contains(consumer)) {
			this._485Addr03LostModelConsumers.remove(consumer);
		}
	}

	public void unbind485Addr03NormalModelConsumer(IDeviceModelConsumer consumer) {
		// Removes from the address-03 normal list only.
		if (this._485Addr03NormalModelConsumers.contains(consumer)) {
			this._485Addr03NormalModelConsumers.remove(consumer);
		}
	}

	public void unbind485Addr04LostModelConsumer(IDeviceModelConsumer consumer) {
		// Removes from the address-04 loss list only.
		if (this._485Addr04LostModelConsumers.contains(consumer)) {
			this._485Addr04LostModelConsumers.remove(consumer);
		}
	}

	public void unbind485Addr04NormalModelConsumer(IDeviceModelConsumer consumer) {
		// Removes from the address-04 normal list only.
		if (this._485Addr04NormalModelConsumers.contains(consumer)) {
			this._485Addr04NormalModelConsumers.remove(consumer);
		}
	}

	public void unbindActionConfigLEDModelConsumer(IDeviceModelConsumer consumer) {
		// Stops LED configuration acknowledgements for this consumer.
		if (this.actionConfigLEDModelConsumers.contains(consumer)) {
			this.actionConfigLEDModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCtrlHubMotorModelConsumer(IDeviceModelConsumer consumer) {
		// Stops hub motor control acknowledgements for this consumer.
		if (this.actionCtrlHubMotorModelConsumers.contains(consumer)) {
			this.actionCtrlHubMotorModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCalibMPUZeroPosModelConsumer(IDeviceModelConsumer consumer) {
		// Stops MPU zero calibration results for this consumer.
		if (this.actionCalibMPUZeroPosModelConsumers.contains(consumer)) {
			this.actionCalibMPUZeroPosModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCtrlMotorModelConsumer(IDeviceModelConsumer consumer) {
		// Stops motor control replies for this consumer.
		if (this.actionCtrlMotorModelConsumers.contains(consumer)) {
			this.actionCtrlMotorModelConsumers.remove(consumer);
		}
	}

	public void unbindActionQueryInfoDeviceModelConsumer(IDeviceModelConsumer consumer) {
		// Removes from actionQueryInfoSystemModelConsumers, the list that
		// bindActionQueryInfoDeviceModelConsumer fills.
		if (this.actionQueryInfoSystemModelConsumers.contains(consumer)) {
			this.actionQueryInfoSystemModelConsumers.remove(consumer);
		}
	}

	public void unbindActionQueryInfoBatteryModelConsumer(IDeviceModelConsumer consumer) {
		// Stops battery info query replies for this consumer.
		if (this.actionQueryInfoBatteryModelConsumers.contains(consumer)) {
			this.actionQueryInfoBatteryModelConsumers.remove(consumer);
		}
	}

	public void unbindActionDeviceOptionalAccessoriesSettingModelConsumer(IDeviceModelConsumer consumer) {
		// Stops accessory setting acknowledgements for this consumer.
		if (this.actionDeviceOptionalAccessoriesSettingModelConsumers.contains(consumer)) {
			this.actionDeviceOptionalAccessoriesSettingModelConsumers.remove(consumer);
		}
	}

	public void unbindActionQueryDeviceOptionalAccessoriesModelConsumer(IDeviceModelConsumer consumer) {
		// Stops accessory query replies for this consumer.
		if (this.actionQueryDeviceOptionalAccessoriesModelConsumers.contains(consumer)) {
			this.actionQueryDeviceOptionalAccessoriesModelConsumers.remove(consumer);
		}
	}

	public void unbindActionQueryInfoHubMotorModelConsumer(IDeviceModelConsumer consumer) {
		// Stops hub motor info replies for this consumer.
		if (this.actionQueryInfoHubMotorModelConsumers.contains(consumer)) {
			this.actionQueryInfoHubMotorModelConsumers.remove(consumer);
		}
	}

	public void unbindActionEraseExternalFlashModelConsumer(IDeviceModelConsumer consumer) {
		// Stops flash erase results for this consumer.
		if (this.actionEraseExternalFlashModelConsumers.contains(consumer)) {
			this.actionEraseExternalFlashModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCtrlMpuProtectGearModelConsumer(IDeviceModelConsumer consumer) {
		// Stops protect gear acknowledgements for this consumer.
		if (this.mActionCtrlMpuProtectGearModelConsumers.contains(consumer)) {
			this.mActionCtrlMpuProtectGearModelConsumers.remove(consumer);
		}
	}

	public void unbindActionQueryFootPressureSensorDataModelConsumer(IDeviceModelConsumer consumer) {
		// Stops foot pressure data replies for this consumer.
		if (this.actionQueryFootPressureSensorDataModelConsumers.contains(consumer)) {
			this.actionQueryFootPressureSensorDataModelConsumers.remove(consumer);
		}
	}

	public void unbindActionQueryFootPedalModelConsumer(IDeviceModelConsumer consumer) {
		// Removes from the list that receives fake footplate motor calibration parameters.
		if (this.actionQueryFootPedalModelConsumers.contains(consumer)) {
			this.actionQueryFootPedalModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCalibFootPressureZeroPosModelConsumer(IDeviceModelConsumer consumer) {
		// Stops foot pressure zero calibration results for this consumer.
		if (this.actionCalibFootPressureZeroPosModelConsumers.contains(consumer)) {
			this.actionCalibFootPressureZeroPosModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCalibFakeFootplateModelConsumer(IDeviceModelConsumer consumer) {
		// Removes from actionFakeFootplateModelConsumers, which receives fake footplate
		// calibration results.
		if (this.actionFakeFootplateModelConsumers.contains(consumer)) {
			this.actionFakeFootplateModelConsumers.remove(consumer);
		}
	}

	public void unbindActionQueryErrorCodeWheelChairModelConsumer(IDeviceModelConsumer consumer) {
		// Stops wheelchair error codes for this consumer.
		if (mActionQueryErrorCodeWheelChairModelConsumers.contains(consumer)) {
			mActionQueryErrorCodeWheelChairModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCtrlBleLockModelConsumer(IDeviceModelConsumer consumer) {
		// Stops BLE lock acknowledgements for this consumer.
		if (mActionCtrlBleLockModelConsumers.contains(consumer)) {
			mActionCtrlBleLockModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCtrlAudioModelConsumer(IDeviceModelConsumer consumer) {
		// Stops audio control acknowledgements for this consumer.
		if (actionCtrlAudioModelConsumers.contains(consumer)) {
			actionCtrlAudioModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCtrlAutoFoldMotorModelConsumer(IDeviceModelConsumer consumer) {
		// Stops auto-fold motor acknowledgements for this consumer.
		if (mActionCtrlAutoFoldMotorModelConsumers.contains(consumer)) {
			mActionCtrlAutoFoldMotorModelConsumers.remove(consumer);
		}
	}

	public void unbindActionBbrChildrenDriveControlModelConsumer(IDeviceModelConsumer consumer) {
		// Stops children drive control acknowledgements for this consumer.
		if (mActionBbrChildrenDriveControlModelConsumers.contains(consumer)) {
			mActionBbrChildrenDriveControlModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCtrlLongTimeSitModelConsumer(IDeviceModelConsumer consumer) {
		// Stops long-sit reminder control acknowledgements for this consumer.
		if (mActionCtrlLongTimeSitModelConsumers.contains(consumer)) {
			mActionCtrlLongTimeSitModelConsumers.remove(consumer);
		}
	}


    public void unbindExitTuiXingModelConsumer(IDeviceModelConsumer iRespTuiXingModelConsumer) {
        // Removes from the TuiXing exit list only; the consumer may still be bound to the TuiXing
        // list.
        if (exitTuiXingModelConsumers.contains(iRespTuiXingModelConsumer)) {
            exitTuiXingModelConsumers.remove(iRespTuiXingModelConsumer);
        }
    }

    public void unbindFeedbackSetLightColorFailureModelConsumer(IDeviceModelConsumer iFeedbackSetLightColorFailureModelConsumer) {
        // Removes only from the failure list; the success and waiting light colour lists are
        // unbound separately.
        if (feedbackSetLightColorFailureModelConsumers.contains(iFeedbackSetLightColorFailureModelConsumer)) {
            feedbackSetLightColorFailureModelConsumers.remove(iFeedbackSetLightColorFailureModelConsumer);
        }
    }

    public void unbindFeedbackQueryParamsModelConsumer(IDeviceModelConsumer iFeedbackQueryParamsModelConsumer) {
        // Stops motor parameter feedback for this consumer.
        if (feedbackQueryParamsModelConsumers.contains(iFeedbackQueryParamsModelConsumer)) {
            feedbackQueryParamsModelConsumers.remove(iFeedbackQueryParamsModelConsumer);
        }
    }

    public void unbindFeedbackCalibPressWaitingModelConsumer(IDeviceModelConsumer iCalibPressWaitingModelConsumer) {
        // Removes only the waiting case of pressure calibration.
        if (feedbackCalibPressWaitingModelConsumers.contains(iCalibPressWaitingModelConsumer)) {
            feedbackCalibPressWaitingModelConsumers.remove(iCalibPressWaitingModelConsumer);
        }
    }

    public void unbindFeedbackQueryProAndStandModelConsumer(IDeviceModelConsumer iDeviceModelConsumer) {
        // Stops stand and pro feedback for this consumer.
        if (feedbackQueryProAndStandModelConsumers.contains(iDeviceModelConsumer)) {
            feedbackQueryProAndStandModelConsumers.remove(iDeviceModelConsumer);
        }
    }

    public void unbindFeedbackQueryHardwareVercodeModelConsumer(IDeviceModelConsumer iFeedbackQueryHardwareVercodeModelConsumer) {
        // Stops hardware version code feedback for this consumer.
        if (feedbackQueryHardwareVercodeModelConsumers.contains(iFeedbackQueryHardwareVercodeModelConsumer)) {
            feedbackQueryHardwareVercodeModelConsumers.remove(iFeedbackQueryHardwareVercodeModelConsumer);
        }
    }

    public void unbindFeedbackCalibMotorFailureModelConsumer(IDeviceModelConsumer iCalibMotorFailureModelConsumer) {
        // Removes only the failure case of motor calibration.
        if (feedbackCalibMotorFailureModelConsumers.contains(iCalibMotorFailureModelConsumer)) {
            feedbackCalibMotorFailureModelConsumers.remove(iCalibMotorFailureModelConsumer);
        }
    }

    public void unbindFeedbackCalibMotorWaitingModelConsumer(IDeviceModelConsumer iCalibMotorWaitingModelConsumer) {
        // Removes only the waiting case of motor calibration.
        if (feedbackCalibMotorWaitingModelConsumers.contains(iCalibMotorWaitingModelConsumer)) {
            feedbackCalibMotorWaitingModelConsumers.remove(iCalibMotorWaitingModelConsumer);
        }
    }

    public void unbindFeedbackQueryFlashModelConsumer(IDeviceModelConsumer iFeedbackQueryFlashModelConsumer) {
        // Stops flash query feedback for this consumer.
        if (feedbackQueryFlashModelConsumers.contains(iFeedbackQueryFlashModelConsumer)) {
            feedbackQueryFlashModelConsumers.remove(iFeedbackQueryFlashModelConsumer);
        }
    }

    public void unbindExitDiYaModelConsumer(IDeviceModelConsumer iExitDiYaModelConsumer) {
        // Removes from the DiYa exit list only.
        if (exitDiYaModelConsumers.contains(iExitDiYaModelConsumer)) {
            exitDiYaModelConsumers.remove(iExitDiYaModelConsumer);
        }

    }

    public void unbindFeedbackRequestSuccessModelConsumer(IDeviceModelConsumer iFeedbackRequestSuccessModelConsumer) {
        // Stops request success feedback for this consumer.
        if (feedbackRequestSuccessModelConsumers.contains(iFeedbackRequestSuccessModelConsumer)) {
            feedbackRequestSuccessModelConsumers.remove(iFeedbackRequestSuccessModelConsumer);
        }
    }

    public void unbindFeedbackSetLightColorSuccessModelConsumer(IDeviceModelConsumer iRespSetLightModelConsumer) {
        // Removes only the success case of light colour feedback.
        if (feedbackSetLightColorSuccessModelConsumers.contains(iRespSetLightModelConsumer)) {
            feedbackSetLightColorSuccessModelConsumers.remove(iRespSetLightModelConsumer);
        }
    }

    public void unbindFeedbackCalibPressFailureModelConsumer(IDeviceModelConsumer iCalibPressFailureModelConsumer) {
        // Removes only the failure case of pressure calibration.
        if (feedbackCalibPressFailureModelConsumers.contains(iCalibPressFailureModelConsumer)) {
            feedbackCalibPressFailureModelConsumers.remove(iCalibPressFailureModelConsumer);
        }
    }

    public void unbindFeedbackQueryAlarmParamsModelConsumer(IDeviceModelConsumer iFeedbackQueryAlarmParamsModelConsumer) {
        // Stops alarm parameter feedback for this consumer.
        if (feedbackQueryAlarmParamsModelConsumers.contains(iFeedbackQueryAlarmParamsModelConsumer)) {
            feedbackQueryAlarmParamsModelConsumers.remove(iFeedbackQueryAlarmParamsModelConsumer);
        }
    }

    public void unbindExitSuoDingModelConsumer(IDeviceModelConsumer iExitSuoDingModelConsumer) {
        // Removes from the SuoDing exit list only.
        if (exitSuoDingModelConsumers.contains(iExitSuoDingModelConsumer)) {
            exitSuoDingModelConsumers.remove(iExitSuoDingModelConsumer);
        }
    }

    public void unbindFeedbackCalibMotorSuccessModelConsumer(IDeviceModelConsumer iCalibMotorSuccessModelConsumer) {
        // Removes only the success case of motor calibration.
        if (feedbackCalibMotorSuccessModelConsumers.contains(iCalibMotorSuccessModelConsumer)) {
            feedbackCalibMotorSuccessModelConsumers.remove(iCalibMotorSuccessModelConsumer);
        }
    }

    public void unbindFeedbackCalibPressSuccessModelConsumer(IDeviceModelConsumer iCalibPressSuccessModelConsumer) {
        // Removes only the success case of pressure calibration.
        if (feedbackCalibPressSuccessModelConsumers.contains(iCalibPressSuccessModelConsumer)) {
            feedbackCalibPressSuccessModelConsumers.remove(iCalibPressSuccessModelConsumer);
        }
    }

    public void unbindExitXianSuModelConsumer(IDeviceModelConsumer iExitXianSuModelConsumer) {
        // Removes from the XianSu exit list only.
        if (exitXianSuModelConsumers.contains(iExitXianSuModelConsumer)) {
            exitXianSuModelConsumers.remove(iExitXianSuModelConsumer);
        }
    }

    public void unbindCalibElectricActuatorModelConsumer(IDeviceModelConsumer iCalibElectricActuatorModelConsumer) {
        // Stops actuator calibration reports for this consumer.
        if (calibElectricActuatorModelConsumers.contains(iCalibElectricActuatorModelConsumer)) {
            calibElectricActuatorModelConsumers.remove(iCalibElectricActuatorModelConsumer);
        }
    }

    public void unbindBatteryInfoModelConsumer(IDeviceModelConsumer iBatteryInfoModelConsumer) {
        // Removes the consumer from both battery paths, since V1 and Norlha battery reports share
        // this list.
        if (batteryInfoModelConsumers.contains(iBatteryInfoModelConsumer)) {
            batteryInfoModelConsumers.remove(iBatteryInfoModelConsumer);
        }
    }

    public void unbindActionReportFaultConsumer(IDeviceModelConsumer iRespFaultInfoModelConsumer) {
        // Removes the consumer from all three report kinds at once: faults, scan records and ride
        // details.
        if (actionReportFaultConsumers.contains(iRespFaultInfoModelConsumer)) {
            actionReportFaultConsumers.remove(iRespFaultInfoModelConsumer);
        }
    }

    public void unbindBleLowpowerModelConsumer(IDeviceModelConsumer iBleLowpowerModelConsumer) {
        // Removes only the low-power case; the exit case has its own list.
        if (bleLowpowerModelConsumers.contains(iBleLowpowerModelConsumer)) {
            bleLowpowerModelConsumers.remove(iBleLowpowerModelConsumer);
        }
    }

    public void unbindExitBleLowpowerModelConsumer(IDeviceModelConsumer iExitBleLowpowerModelConsumer) {
        // Removes only the exit case of BLE low power.
        if (exitBleLowpowerModelConsumers.contains(iExitBleLowpowerModelConsumer)) {
            exitBleLowpowerModelConsumers.remove(iExitBleLowpowerModelConsumer);
        }
    }

    public void unbindCan485NetLostModelConsumer(IDeviceModelConsumer iCan485NetLostModelConsumer) {
        // Removes from the 485 net loss list only.
        if (can485NetLostModelConsumers.contains(iCan485NetLostModelConsumer)) {
            can485NetLostModelConsumers.remove(iCan485NetLostModelConsumer);
        }
    }

    public void unbindCan485NetNormalModelConsumer(IDeviceModelConsumer iCan485NetNormalModelConsumer) {
        // Removes from the 485 net normal list only.
        if (can485NetNormalModelConsumers.contains(iCan485NetNormalModelConsumer)) {
            can485NetNormalModelConsumers.remove(iCan485NetNormalModelConsumer);
        }
    }

    public void unbindCanGsmLostModelConsumer(IDeviceModelConsumer iCanGsmLostModelConsumer) {
        // Removes from the GSM loss list only.
        if (canGsmLostModelConsumers.contains(iCanGsmLostModelConsumer)) {
            canGsmLostModelConsumers.remove(iCanGsmLostModelConsumer);
        }
    }

    public void unbindCanGsmNormalModelConsumer(IDeviceModelConsumer iCanGsmNormalModelConsumer) {
        // Removes from the GSM normal list only.
        if (canGsmNormalModelConsumers.contains(iCanGsmNormalModelConsumer)) {
            canGsmNormalModelConsumers.remove(iCanGsmNormalModelConsumer);
        }
    }

    public void unbindCanFlashLostModelConsumer(IDeviceModelConsumer iCanFlashLostModelConsumer) {
        // Removes from the flash loss list only.
        if (canFlashLostModelConsumers.contains(iCanFlashLostModelConsumer)) {
            canFlashLostModelConsumers.remove(iCanFlashLostModelConsumer);
        }
    }

    public void unbindCanFlashNormalModelConsumer(IDeviceModelConsumer iCanFlashNormalModelConsumer) {
        // Removes from the flash normal list only.
        if (canFlashNormalModelConsumers.contains(iCanFlashNormalModelConsumer)) {
            canFlashNormalModelConsumers.remove(iCanFlashNormalModelConsumer);
        }
    }

    public void unbindCanDriveLostModelConsumer(IDeviceModelConsumer iCanDriveLostModelConsumer) {
        // Removes from the drive loss list only.
        if (canDriveLostModelConsumers.contains(iCanDriveLostModelConsumer)) {
            canDriveLostModelConsumers.remove(iCanDriveLostModelConsumer);
        }
    }

    public void unbindCanDriveNormalModelConsumer(IDeviceModelConsumer iCanDriveNormalModelConsumer) {
        // Removes from the drive normal list only.
        if (canDriveNormalModelConsumers.contains(iCanDriveNormalModelConsumer)) {
            canDriveNormalModelConsumers.remove(iCanDriveNormalModelConsumer);

        }
    }

    public void unbindCanXkLostModelConsumer(IDeviceModelConsumer iCanXkLostModelConsumer) {
        // Removes from the Xk loss list only.
        if (canXkLostModelConsumers.contains(iCanXkLostModelConsumer)) {
            canXkLostModelConsumers.remove(iCanXkLostModelConsumer);
        }
    }

    public void unbindCanXkNormalModelConsumer(IDeviceModelConsumer iCanXkNormalModelConsumer) {
        // Removes from the Xk normal list only.
        if (canXkNormalModelConsumers.contains(iCanXkNormalModelConsumer)) {
            canXkNormalModelConsumers.remove(iCanXkNormalModelConsumer);
        }
    }

    public void unbindDepriveCtrlModelConsumer(IDeviceModelConsumer iLostCtrlModelConsumer) {
        // Stops deprive-control notifications for this consumer.
        if (depriveCtrlModelConsumers.contains(iLostCtrlModelConsumer)) {
            depriveCtrlModelConsumers.remove(iLostCtrlModelConsumer);
        }
    }

    public void unbindBatteryCanNormalModelConsumer(IDeviceModelConsumer iBatteryCanNormalModelConsumer) {
        if (batteryCanNormalModelConsumers.contains(iBatteryCanNormalModelConsumer)) {
            batteryCanNormalModelConsumers.remove(iBatteryCanNormalModelConsumer);
        }
    }

    public void unbindBatteryCanDisconnModelConsumer(IDeviceModelConsumer iBatteryCanDisconModelConsumer) {
        // Stops battery CAN disconnect notifications for this consumer.
        if (batteryCanDisconnModelConsumers.contains(iBatteryCanDisconModelConsumer)) {
            batteryCanDisconnModelConsumers.remove(iBatteryCanDisconModelConsumer);
        }
    }

    public void unbindDiYaModelConsumer(IDeviceModelConsumer iWorkDiYaModelConsumer) {
        // Removes from the DiYa list only.
        if (diYaModelConsumers.contains(iWorkDiYaModelConsumer)) {
            diYaModelConsumers.remove(iWorkDiYaModelConsumer);
        }
    }

    public void unbindDianBoModelConsumer(IDeviceModelConsumer iWorkDianBoModelConsumer) {
        // Removes from the DianBo list only.
        if (dianBoModelConsumers.contains(iWorkDianBoModelConsumer)) {
            dianBoModelConsumers.remove(iWorkDianBoModelConsumer);
        }
    }

    public void unbindCheckElectricActuatorModelConsumer(IDeviceModelConsumer iCheckElectricActuatorModelConsumer) {
        // Stops actuator check results for this consumer.
        if (checkElectricActuatorModelConsumers.contains(iCheckElectricActuatorModelConsumer)) {
            checkElectricActuatorModelConsumers.remove(iCheckElectricActuatorModelConsumer);
        }
    }

    public void unbindDeleteConnectionModelConsumer(IDeviceModelConsumer iBondMsgRespModelConsumer) {
        // Stops connection deletion results for this consumer.
        if (deleteConnectionModelConsumers.contains(iBondMsgRespModelConsumer)) {
            deleteConnectionModelConsumers.remove(iBondMsgRespModelConsumer);
        }
    }

    public void unbindCtrlRequestCtrlModelConsumer(IDeviceModelConsumer iCtrlRequestCtrlModelConsumer) {
        // Stops control request results for this consumer.
        if (ctrlRequestCtrlModelConsumers.contains(iCtrlRequestCtrlModelConsumer)) {
            ctrlRequestCtrlModelConsumers.remove(iCtrlRequestCtrlModelConsumer);
        }
    }

    public void unbindCtrlReleaseCtrlModelConsumer(IDeviceModelConsumer iCtrlReleaseCtrlModelConsumer) {
        // Stops control release results for this consumer.
        if (ctrlReleaseCtrlModelConsumers.contains(iCtrlReleaseCtrlModelConsumer)) {
            ctrlReleaseCtrlModelConsumers.remove(iCtrlReleaseCtrlModelConsumer);
        }
    }

    public void unbindActionSetParamMotorModelConsumer(IDeviceModelConsumer iActionSetParamMotorModelConsumer) {
        // Stops motor parameter write results for this consumer.
        if (actionSetParamMotorModelConsumers.contains(iActionSetParamMotorModelConsumer)) {
            actionSetParamMotorModelConsumers.remove(iActionSetParamMotorModelConsumer);
        }
    }

    public void unbindActionQueryParamMotorModelConsumer(IDeviceModelConsumer iActionQueryParamMotorModelConsumer) {
        // Stops motor parameter query replies for this consumer.
        if (actionQueryParamMotorModelConsumers.contains(iActionQueryParamMotorModelConsumer)) {
            actionQueryParamMotorModelConsumers.remove(iActionQueryParamMotorModelConsumer);
        }
    }

    public void unbindActionQueryInfoMotorModelConsumer(IDeviceModelConsumer iActionQueryInfoMotorModelConsumer) {
        // Stops motor info query replies for this consumer.
        if (actionQueryInfoMotorModelConsumers.contains(iActionQueryInfoMotorModelConsumer)) {
            actionQueryInfoMotorModelConsumers.remove(iActionQueryInfoMotorModelConsumer);
        }
    }

    public void unbindActionSpeedModeHubMotorModelConsumer(IDeviceModelConsumer iActionSpeedModeHubMotorModelConsumer) {
        // Stops speed mode results for this consumer.
        if (actionSpeedModeHubMotorModelConsumers.contains(iActionSpeedModeHubMotorModelConsumer)) {
            actionSpeedModeHubMotorModelConsumers.remove(iActionSpeedModeHubMotorModelConsumer);
        }
    }

    public void unbindActionUnlockHubMotorModelConsumer(IDeviceModelConsumer iActionUnlockHubMotorModelConsumer) {
        // Stops unlock results for this consumer.
        if (actionUnlockHubMotorModelConsumers.contains(iActionUnlockHubMotorModelConsumer)) {
            actionUnlockHubMotorModelConsumers.remove(iActionUnlockHubMotorModelConsumer);
        }
    }

    public void unbindActionSetParamHubMotorModelConsumer(IDeviceModelConsumer iCtrlSetParamHubMotorModelConsumer) {
        // Stops hub motor parameter write results for this consumer.
        if (actionSetParamHubMotorModelConsumers.contains(iCtrlSetParamHubMotorModelConsumer)) {
            actionSetParamHubMotorModelConsumers.remove(iCtrlSetParamHubMotorModelConsumer);
        }
    }

    public void unbindActionQueryParamHubMotorModelConsumer(IDeviceModelConsumer iCtrlQueryParamHubMotorModelConsumer) {
        // Stops hub motor parameter query replies for this consumer.
        if (actionQueryParamHubMotorModelConsumers.contains(iCtrlQueryParamHubMotorModelConsumer)) {
            actionQueryParamHubMotorModelConsumers.remove(iCtrlQueryParamHubMotorModelConsumer);
        }
    }

    public void unbindActionSwitchLEDModelConsumer(IDeviceModelConsumer iActionSwitchLEDModelConsumer) {
        // Stops LED switch results for this consumer.
        if (actionSwitchLEDModelConsumers.contains(iActionSwitchLEDModelConsumer)) {
            actionSwitchLEDModelConsumers.remove(iActionSwitchLEDModelConsumer);
        }
    }

    public void unbindActionSwitchCruiseModelConsumer(IDeviceModelConsumer iActionSwitchCruiseModelConsumer) {
        // Stops cruise switch results for this consumer.
        if (actionSwitchCruiseModelConsumers.contains(iActionSwitchCruiseModelConsumer)) {
            actionSwitchCruiseModelConsumers.remove(iActionSwitchCruiseModelConsumer);
        }
    }

    public void unbindActionQueryStateLEDModelConsumer(IDeviceModelConsumer iActionQueryStateLEDModelConsumer) {
        // Stops LED state replies for this consumer.
        if (actionQueryStateLEDModelConsumers.contains(iActionQueryStateLEDModelConsumer)) {
            actionQueryStateLEDModelConsumers.remove(iActionQueryStateLEDModelConsumer);
        }
    }

    public void unbindActionSelectBatteryModelConsumer(IDeviceModelConsumer iActionSelectBatteryModelConsumer) {
        // Stops battery selection results for this consumer.
        if (actionSelectBatteryModelConsumers.contains(iActionSelectBatteryModelConsumer)) {
            actionSelectBatteryModelConsumers.remove(iActionSelectBatteryModelConsumer);
        }
    }

    public void unbindActionQueryInfoMPUModelConsumer(IDeviceModelConsumer iActionQueryInfoMPUModelConsumer) {
        // Stops MPU info replies for this consumer.
        if (actionQueryInfoMPUModelConsumers.contains(iActionQueryInfoMPUModelConsumer)) {
            actionQueryInfoMPUModelConsumers.remove(iActionQueryInfoMPUModelConsumer);
        }
    }

    public void unbindActionQuerySwitchInfoModelConsumer(IDeviceModelConsumer iActionQuerySwitchInfoModelConsumer) {
        // Stops switch info replies for this consumer.
        if (actionQuerySwitchInfoModelConsumers.contains(iActionQuerySwitchInfoModelConsumer)) {
            actionQuerySwitchInfoModelConsumers.remove(iActionQuerySwitchInfoModelConsumer);
        }
    }

    public void unbindActionSquatTrainModelConsumer(IDeviceModelConsumer iActionSquatTrainModelConsumer) {
        // Stops rehab-train results for this consumer.
        if (actionSquatTrainModelConsumers.contains(iActionSquatTrainModelConsumer)) {
            actionSquatTrainModelConsumers.remove(iActionSquatTrainModelConsumer);
        }
    }

    public void unbindActoinSquatTrainCountModelConsumer(IDeviceModelConsumer iActionSquatTrainCountModelConsumer) {
        // Stops squat count updates for this consumer.
        if (actionSquatTrainCountModelConsumers.contains(iActionSquatTrainCountModelConsumer)) {
            actionSquatTrainCountModelConsumers.remove(iActionSquatTrainCountModelConsumer);
        }
    }

    public void unbindActionQuerySimICCIDModelConsumer(IDeviceModelConsumer iActionQuerySimICCIDModelConsumer) {
        // Removes from actionQuerySIMIMEIModelConsumers, which receives the ICCID string.
        if (actionQuerySIMIMEIModelConsumers.contains(iActionQuerySimICCIDModelConsumer)) {
            actionQuerySIMIMEIModelConsumers.remove(iActionQuerySimICCIDModelConsumer);
        }
    }

    public void unbindActionQueryStateAudioModelConsumer(IDeviceModelConsumer iActionQueryStateAudioModelConsumer) {
        // Stops audio state replies for this consumer.
        if (actionQueryStateAudioModelConsumers.contains(iActionQueryStateAudioModelConsumer)) {
            actionQueryStateAudioModelConsumers.remove(iActionQueryStateAudioModelConsumer);
        }
    }

    public void unbindActionQueryStateStandbyModelConsumer(IDeviceModelConsumer iActionQueryStateStandbyModelConsumer) {
        // Stops standby state replies for this consumer.
        if (actionQueryStateStandbyModelConsumers.contains(iActionQueryStateStandbyModelConsumer)) {
            actionQueryStateStandbyModelConsumers.remove(iActionQueryStateStandbyModelConsumer);
        }
    }

    public void unbindActionQueryStateBatteryCapacityModelConsumer(IDeviceModelConsumer iActionQueryStateBatteryCapacityModelConsumer) {
        // Stops battery capacity state replies for this consumer.
        if (actionQueryStateBatteryCapacityModelConsumers.contains(iActionQueryStateBatteryCapacityModelConsumer)) {
            actionQueryStateBatteryCapacityModelConsumers.remove(iActionQueryStateBatteryCapacityModelConsumer);
        }
    }

    public void unbindActionQueryStateLanguageModelConsumer(IDeviceModelConsumer iActionQueryStateLanguageModelConsumer) {
        // Stops language state replies for this consumer.
        if (actionQueryStateLanguageModelConsumers.contains(iActionQueryStateLanguageModelConsumer)) {
            actionQueryStateLanguageModelConsumers.remove(iActionQueryStateLanguageModelConsumer);
        }
    }

    public void unbindActionSwitchSensorDataTransferModelConsumer(IDeviceModelConsumer iActionSwitchSensorDataTransferModelConsumer) {
        // Stops sensor transfer switch results for this consumer.
        if (actionSwitchSensorDataTransferModelConsumers.contains(iActionSwitchSensorDataTransferModelConsumer)) {
            actionSwitchSensorDataTransferModelConsumers.remove(iActionSwitchSensorDataTransferModelConsumer);
        }
    }

    public void unbindActionQuerySwingArmSensorDataModelConsumer(IDeviceModelConsumer iActionQuerySwingArmSensorDataModelConsumer) {
        // Stops swing arm sensor replies for this consumer.
        if (actionQuerySwingArmSensorDataModelConsumers.contains(iActionQuerySwingArmSensorDataModelConsumer)) {
            actionQuerySwingArmSensorDataModelConsumers.remove(iActionQuerySwingArmSensorDataModelConsumer);
        }
    }

    public void unbindActionQueryLongTimeSitModelConsumer(IDeviceModelConsumer iDeviceModelConsumer) {
        // Stops long-sit reminder query replies for this consumer.
        if (this.mActionQueryLongTimeSitModelConsumers.contains(iDeviceModelConsumer)) {
            this.mActionQueryLongTimeSitModelConsumers.remove(iDeviceModelConsumer);
        }
    }




    public void unbindFeedbackSetLightColorWaitingModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes only the waiting case of light colour feedback.
        if (feedbackSetLightColorWaitingModelConsumers.contains(consumerToRemove)) {
            feedbackSetLightColorWaitingModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindFeedbackSetParamsSuccessModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops parameter write success feedback for this consumer.
        if (feedbackSetParamsSuccessModelConsumers.contains(consumerToRemove)) {
            feedbackSetParamsSuccessModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindFeedbackSetWarningPointFailureModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes only the failure case of the warning point.
        if (feedbackSetWarningPointFailureModelConsumers.contains(consumerToRemove)) {
            feedbackSetWarningPointFailureModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindFeedbackSetWarningPointSuccessModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes only the success case of the warning point.
        if (feedbackSetWarningPointSuccessModelConsumers.contains(consumerToRemove)) {
            feedbackSetWarningPointSuccessModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindFeedbackSetWarningPointWaitingModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes only the waiting case of the warning point.
        if (feedbackSetWarningPointWaitingModelConsumers.contains(consumerToRemove)) {
            feedbackSetWarningPointWaitingModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindFeedbackStartBeltCalibFailureModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes only the failure case of belt calibration.
        if (feedbackStartBeltCalibFailureModelConsumers.contains(consumerToRemove)) {
            feedbackStartBeltCalibFailureModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindFeedbackStartBeltCalibSuccessModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes only the success case of belt calibration.
        if (feedbackStartBeltCalibSuccessModelConsumers.contains(consumerToRemove)) {
            feedbackStartBeltCalibSuccessModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindFeedbackStartBeltCalibWaitingModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes only the waiting case of belt calibration.
        if (feedbackStartBeltCalibWaitingModelConsumers.contains(consumerToRemove)) {
            feedbackStartBeltCalibWaitingModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindGlobalExceptionModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops global exception results for this consumer.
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
        // Stops heartbeat values for this consumer.
        if (heartBeatModelConsumers.contains(consumerToRemove)) {
            heartBeatModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindIDQueryUniqueIdModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops unique id replies for this consumer.
        if (idQueryUniqueIdModelConsumers.contains(consumerToRemove)) {
            idQueryUniqueIdModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindIDSetUniqueIdModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops unique id set results for this consumer.
        if (idSetUniqueIdModelConsumers.contains(consumerToRemove)) {
            idSetUniqueIdModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindInfoModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops V1 info values for this consumer.
        if (infoModelConsumers.contains(consumerToRemove)) {
            infoModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindInterruptTurnoffModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops interrupt turnoff notifications for this consumer.
        if (interruptTurnoffModelConsumers.contains(consumerToRemove)) {
            interruptTurnoffModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindJiZhuanModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes from the JiZhuan list only.
        if (jiZhuanModelConsumers.contains(consumerToRemove)) {
            jiZhuanModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindLeftMotorErrorModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes from the left motor error list only.
        if (leftMotorErrorModelConsumers.contains(consumerToRemove)) {
            leftMotorErrorModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindLeftMotorNormalModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes from the left motor normal list only.
        if (leftMotorNormalModelConsumers.contains(consumerToRemove)) {
            leftMotorNormalModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindLeftPressureModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops left pressure values for this consumer.
        if (leftPressureModelConsumers.contains(consumerToRemove)) {
            leftPressureModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindLongPressModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes only the long-press case.
        if (longPressModelConsumers.contains(consumerToRemove)) {
            longPressModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindNetTurnOnOffModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops network on/off results for this consumer.
        if (netTurnOnOffModelConsumers.contains(consumerToRemove)) {
            netTurnOnOffModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindNoPressModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes only the no-press case.
        if (noPressModelConsumers.contains(consumerToRemove)) {
            noPressModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindNorlhaDeviceInfoModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops Norlha device info bytes for this consumer.
        if (norlhaDeviceInfoModelConsumers.contains(consumerToRemove)) {
            norlhaDeviceInfoModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindPressModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes only the press case.
        if (pressModelConsumers.contains(consumerToRemove)) {
            pressModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindQingXieModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes from the QingXie list only.
        if (qingXieModelConsumers.contains(consumerToRemove)) {
            qingXieModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindQueryVersionModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops version replies for this consumer.
        if (queryVersionModelConsumers.contains(consumerToRemove)) {
            queryVersionModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindRcvFrameModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops raw received frames for this consumer, for all protocols.
        if (rcvFrameModelConsumers.contains(consumerToRemove)) {
            rcvFrameModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindRightMotorErrorModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes from the right motor error list only.
        if (rightMotorErrorModelConsumers.contains(consumerToRemove)) {
            rightMotorErrorModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindRightMotorNormalModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes from the right motor normal list only.
        if (rightMotorNormalModelConsumers.contains(consumerToRemove)) {
            rightMotorNormalModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindRightPressureModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops right pressure values for this consumer.
        if (rightPressureModelConsumers.contains(consumerToRemove)) {
            rightPressureModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindRollbackVersionModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops rollback results for this consumer.
        if (rollbackVersionModelConsumers.contains(consumerToRemove)) {
            rollbackVersionModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindSendFrameModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops sent frames for this consumer.
        if (sendFrameModelConsumers.contains(consumerToRemove)) {
            sendFrameModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindSetUpConnectionModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops set-up results from both the V2 and Norlha paths for this consumer.
        if (setUpConnectionModelConsumers.contains(consumerToRemove)) {
            setUpConnectionModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindSkIdleModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops Sk idle notifications for this consumer.
        if (skIdleModelConsumers.contains(consumerToRemove)) {
            skIdleModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindSuoDingModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes from the SuoDing list only.
        if (suoDingModelConsumers.contains(consumerToRemove)) {
            suoDingModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindSwingArmDataModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops swing arm values for this consumer.
        if (swingArmDataModelConsumers.contains(consumerToRemove)) {
            swingArmDataModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindTimeSetRTCTimeModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops clock-setting results for this consumer.
        if (timeSetRTCTimeModelConsumers.contains(consumerToRemove)) {
            timeSetRTCTimeModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindTrainCntModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops V1 training counts for this consumer.
        if (trainCntModelConsumers.contains(consumerToRemove)) {
            trainCntModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindTuiXingModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes from the TuiXing list only.
        if (tuiXingModelConsumers.contains(consumerToRemove)) {
            tuiXingModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindUpdateFileMD5ModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops MD5 results for this consumer.
        if (updateFileMD5ModelConsumers.contains(consumerToRemove)) {
            updateFileMD5ModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindUpdatePackageDataModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops package results for this consumer.
        if (updatePackageDataModelConsumers.contains(consumerToRemove)) {
            updatePackageDataModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindUpdateRequestModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops update request results for this consumer.
        if (updateRequestModelConsumers.contains(consumerToRemove)) {
            updateRequestModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindXianSuModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Removes from the XianSu list only.
        if (xianSuModelConsumers.contains(consumerToRemove)) {
            xianSuModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindZjDriveErrorModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops ZjDrive error codes for this consumer.
        if (zjDriveErrorModelConsumers.contains(consumerToRemove)) {
            zjDriveErrorModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindZjDriveNormalModelConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops ZjDrive normal notifications for this consumer.
        if (zjDriveNormalModelConsumers.contains(consumerToRemove)) {
            zjDriveNormalModelConsumers.remove(consumerToRemove);
        }
    }

    public void unbindremoteOpenTimeConsumer(IDeviceModelConsumer consumerToRemove) {
        // Stops remote open-time values for this consumer.
        if (remoteOpenTimeConsumers.contains(consumerToRemove)) {
            remoteOpenTimeConsumers.remove(consumerToRemove);
        }
    }

    /**
     * Private so that the holder's instance stays the only one. All list fields are initialised
     * inline, so nothing more is needed here.
     */
    private DeviceModelProvider() {

    }

    private void provideActionQueryStateLanguage(int state) {
        // Each bound consumer receives the same language value, in bind order.
        for (IDeviceModelConsumer consumer : actionQueryStateLanguageModelConsumers) {
            consumer.consumeActionQueryStateLanguage(state);
        }
    }

    /**
     * Dispatches the standby state to the consumers in actionQueryStateStandbyModelConsumers.
     */
    private void provideActionQueryStateStandby(int state) {
        for (IDeviceModelConsumer consumer : actionQueryStateStandbyModelConsumers) {
            consumer.consumeActionQueryStateStandby(state);
        }
    }

    private void provideFeedbackQueryFlash(int subpage, int[] content) {
        // The page number and content array go unchanged to every consumer, all sharing the same
        // array object.
        for (IDeviceModelConsumer consumer : feedbackQueryFlashModelConsumers) {
            consumer.consumeFeedbackQueryFlash(subpage, content);
        }
    }

    private void provideUpdateFileMD5(boolean valid) {
        // A false value means the MD5 check failed. Suppressed node-8 replies never reach this
        // method.
        for (IDeviceModelConsumer consumer : updateFileMD5ModelConsumers) {
            consumer.consumeUpdateFileMD5(valid);
        }
    }

    private void provideActionBbrChildrenDriveControl(boolean ack) {
        // The acknowledgement flag reaches every consumer in bind order.
        for (IDeviceModelConsumer consumer : mActionBbrChildrenDriveControlModelConsumers) {
            consumer.consumeActionBbrChildrenDriveControl(ack);
        }
    }

    private void provideActionCalibMPUZeroPos(boolean result) {
        // Called only from the V2-level chain through the no-argument wrapper.
        for (IDeviceModelConsumer consumer : actionCalibMPUZeroPosModelConsumers) {
            consumer.consumeActionCalibMPUZeroPos(result);
        }
    }

    private void provideActionConfigLED(boolean ack) {
        // Each consumer receives the same acknowledgement flag.
        for (IDeviceModelConsumer consumer : actionConfigLEDModelConsumers) {
            consumer.consumeActionConfigLED(ack);
        }
    }

    private void provideActionCtrlAudio(boolean ack) {
        // Each consumer receives the same acknowledgement flag.
        for (IDeviceModelConsumer consumer : actionCtrlAudioModelConsumers) {
            consumer.consumeActionCtrlAudio(ack);
        }
    }

    private void provideActionCtrlAutoFoldMotor(boolean ack) {
        // Each consumer receives the same acknowledgement flag.
        for (IDeviceModelConsumer consumer : mActionCtrlAutoFoldMotorModelConsumers) {
            consumer.consumeActionCtrlAutoFoldMotor(ack);
        }
    }

    private void provideActionCtrlBleLock(boolean ack) {
        // Each consumer receives the same acknowledgement flag.
        for (IDeviceModelConsumer consumer : mActionCtrlBleLockModelConsumers) {
            consumer.consumeActionCtrlBleLock(ack);
        }
    }

    private void provideActionCtrlHubMotor(boolean ack) {
        // Each consumer receives the same acknowledgement flag.
        for (IDeviceModelConsumer consumer : actionCtrlHubMotorModelConsumers) {
            consumer.consumeActionCtrlHubMotor(ack);
        }
    }

    private void provideActionCtrlLongTimeSit(boolean ack) {
        // Each consumer receives the same acknowledgement flag.
        for (IDeviceModelConsumer consumer : mActionCtrlLongTimeSitModelConsumers) {
            consumer.consumeActionCtrlLongTimeSit(ack);
        }
    }

    private void provideActionCtrlMpuProtectGear(boolean ack) {
        // Each consumer receives the same acknowledgement flag.
        for (IDeviceModelConsumer consumer : mActionCtrlMpuProtectGearModelConsumers) {
            consumer.consumeActionCtrlMpuProtectGear(ack);
        }
    }

    private void provideActionDeviceOptionalAccessoriesSetting(boolean ack) {
        // Each consumer receives the same acknowledgement flag.
        for (IDeviceModelConsumer consumer : actionDeviceOptionalAccessoriesSettingModelConsumers) {
            consumer.consumeActionDeviceOptionalAccessoriesSetting(ack);
        }
    }

    private void provideActionEraseExternalFlash(boolean ack) {
        // Each consumer receives the same acknowledgement flag.
        for (IDeviceModelConsumer consumer : actionEraseExternalFlashModelConsumers) {
            consumer.consumeActionEraseExternalFlash(ack);
        }
    }

    private void provideActionQueryErrorCodeWheelChair(int errorCode) {
        // The error code is forwarded without interpretation.
        for (IDeviceModelConsumer consumer : mActionQueryErrorCodeWheelChairModelConsumers) {
            consumer.consumeActionQueryErrorCodeWheelChair(errorCode);
        }
    }

    private void provideActionQuerySimICCID(String imei) {
        // Despite the parameter name, the string passed in is the ICCID read by
        // provideActionQuerySimICCID.
        for (IDeviceModelConsumer consumer : actionQuerySIMIMEIModelConsumers) {
            consumer.consumeActionQuerySimICCID(imei);
        }
    }

    private void provideActionSelectBattery(boolean ack) {
        // Each consumer receives the same acknowledgement flag.
        for (IDeviceModelConsumer consumer : actionSelectBatteryModelConsumers) {
            consumer.consumeActionSelectBattery(ack);
        }
    }

    private void provideActionSetParamHubMotor(boolean result) {
        // Each consumer receives the same result flag.
        for (IDeviceModelConsumer consumer : actionSetParamHubMotorModelConsumers) {
            consumer.consumeActionSetParamHubMotor(result);
        }
    }

    private void provideActionSpeedModeHubMotor(boolean result) {
        // Each consumer receives the same result flag.
        for (IDeviceModelConsumer consumer : actionSpeedModeHubMotorModelConsumers) {
            consumer.consumeActionSpeedModeHubMotor(result);
        }
    }

    private void provideActionSquatTrain(boolean ack) {
        // The flag originates from the rehab-train reply.
        for (IDeviceModelConsumer consumer : actionSquatTrainModelConsumers) {
            consumer.consumeActionSquatTrain(ack);
        }
    }

    private void provideActionSquatTrainCount(int cnt) {
        // The callback name keeps the misspelled Actoin form, which consumers must implement under
        // that name.
        for (IDeviceModelConsumer consumer : actionSquatTrainCountModelConsumers) {
            consumer.consumeActoinSquatTrainCount(cnt);
        }
    }

    private void provideActionSwitchCruise(boolean ack) {
        // Each consumer receives the same acknowledgement flag.
        for (IDeviceModelConsumer consumer : actionSwitchCruiseModelConsumers) {
            consumer.consumeActionSwitchCruise(ack);
        }
    }

    /**
     * device model provider for device model post
     */


    private void provideActionUnlockHubMotor(boolean state) {
        // Each consumer receives the same unlock result.
        for (IDeviceModelConsumer consumer : actionUnlockHubMotorModelConsumers) {
            consumer.consumeActionUnlockHubMotor(state);
        }
    }

    private void provideHeartBeat(int time) {
        // The callback is consumeHeartbeat, with a lowercase b, unlike the provide and bind method
        // names.
        for (IDeviceModelConsumer consumer : heartBeatModelConsumers) {
            consumer.consumeHeartbeat(time);
        }
    }

    private void provideGlobalException(boolean state) {
        // Each consumer receives the same success flag.
        for (IDeviceModelConsumer consumer : globalExceptionModelConsumers) {
            consumer.consumeGlobalException(state);
        }
    }

    private void provideCalibElectricActuator(boolean state, boolean heightForward, boolean widthForward) {
        // Arguments arrive in the order high-position success, low-position success, allowed,
        // whatever the parameter names say.
        for (IDeviceModelConsumer consumer : calibElectricActuatorModelConsumers) {
            consumer.consumeCalibElectricActuator(state, heightForward, widthForward);
        }
    }

    private void provideFeedbackQueryHardwareVercode(int... args) {
        // Java packs the eight ints into one new array per call. That single array goes to every
        // consumer, so a consumer that changes it affects those called later.
        for (IDeviceModelConsumer consumer : feedbackQueryHardwareVercodeModelConsumers) {
            consumer.consumeFeedbackQueryHardwareVercode(args);
        }
    }

    private void provideFeedbackQueryAlarmParams(boolean height8, boolean height9, boolean height10, boolean height20, boolean height21, boolean height22) {
        // The six flags arrive in the order belt, press, seat, gyro, swing-down and battery
        // cut-off, and are forwarded in that order.
        for (IDeviceModelConsumer consumer : feedbackQueryAlarmParamsModelConsumers) {
            consumer.consumeFeedbackQueryAlarmParams(height8, height9, height10, height20, height21, height22);
        }
    }

    private void provideFeedbackQueryParams(int queryVer, int windSpeedGears, int windSpeedAngle, int actuatorHeight, int actuatorWidth, int years) {
        // The six ints arrive as max speed, acceleration, deceleration, left and right offset
        // compensation, and turning speed, whatever the parameter names say.
        for (IDeviceModelConsumer consumer : feedbackQueryParamsModelConsumers) {
            consumer.consumeFeedbackQueryParams(queryVer, windSpeedGears, windSpeedAngle, actuatorHeight, actuatorWidth, years);
        }
    }

    private void provideBatteryInfo(float total, float current, int step, int chargeCount, int maxChargeCount, int maxDischargeCurrent,
                                    int offsetCapacity, int chargingCurrent, int sleepStable, int chargeController, int sleepController, int shortProtect) {
        // The first two values are floats and the remaining ten ints, forwarded positionally.
        for (IDeviceModelConsumer consumer : batteryInfoModelConsumers) {
            consumer.consumeBatteryInfo(total, current, step, chargeCount, maxChargeCount, maxDischargeCurrent,
                    offsetCapacity, chargingCurrent, sleepStable, chargeController, sleepController, shortProtect);
        }
    }

    private void provideRightPressure(int plateForceN, int toeForceN, int plateForceLeftRight, int plateForceForwardCab, int toeWeight, int toeWeightLeftRight, int toeWeightForwardCab, int heelWeightN, int plateWeight, int toeWeight2) {
        // Ten right-side pressure values, forwarded positionally.
        for (IDeviceModelConsumer consumer : rightPressureModelConsumers) {
            consumer.consumeRightPressure(plateForceN, toeForceN, plateForceLeftRight, plateForceForwardCab, toeWeight, toeWeightLeftRight, toeWeightForwardCab, heelWeightN, plateWeight, toeWeight2);
        }
    }

    private void provideLeftPressure(int plateForceN, int toeForceN, int plateForceLeftRight, int plateForceForwardCab, int toeWeight, int toeWeightLeftRight, int toeWeightForwardCab, int heelWeightN, int plateWeight, int toeWeight2) {
        // Ten left-side pressure values, forwarded positionally.
        for (IDeviceModelConsumer consumer : leftPressureModelConsumers) {
            consumer.consumeLeftPressure(plateForceN, toeForceN, plateForceLeftRight, plateForceForwardCab, toeWeight, toeWeightLeftRight, toeWeightForwardCab, heelWeightN, plateWeight, toeWeight2);
        }
    }

    private void provideNorlhaBatteryInfo(int level) {
        // Uses the V1 battery list but calls consumeNorlhaBatteryInfo with a single level.
        for (IDeviceModelConsumer consumer : batteryInfoModelConsumers) {
            consumer.consumeNorlhaBatteryInfo(level);
        }
    }

    private void provideSwingArmData(int level) {
        // Forwards the single swing arm value.
        for (IDeviceModelConsumer consumer : swingArmDataModelConsumers) {
            consumer.consumeSwingArmData(level);
        }
    }

    private void provideActionQueryInfoMPU(boolean accelerometerStatus, boolean stopFlag, boolean stoppageFlag, float accelerationX,
                                           float accelerationY, float accelerationZ, int runFlag, int pitchAngle, boolean forwardFlag) {
        // Nine values are forwarded positionally: three flags, three floats, two ints and a final
        // flag.
        for (IDeviceModelConsumer consumer : actionQueryInfoMPUModelConsumers) {
            consumer.consumeActionQueryInfoMPU(accelerometerStatus, stopFlag, stoppageFlag, accelerationX, accelerationY,
                    accelerationZ, runFlag, pitchAngle, forwardFlag);
        }
    }

    private void provideCheckElectricActuator(boolean state) {
        // Forwards the actuator check result.
        for (IDeviceModelConsumer consumer : checkElectricActuatorModelConsumers) {
            consumer.consumeCheckElectricActuator(state);
        }
    }

    private void provideActionQueryParamMotor(NodeAdd nodeAdd, MotorPort motorPort, int leftTorque, int leftLimitTorque, int leftLimitSpeed, int leftVoltageMax,
                                              int rightTorque, int rightLimitTorque, int rightLimitSpeed, int rightVoltageMax, int maximumMotorSpeed,
                                              int leftGain, int rightGain, int weldingGain) {
        // Node address, motor port and twelve ints are forwarded positionally.
        for (IDeviceModelConsumer consumer : actionQueryParamMotorModelConsumers) {
            consumer.consumeActionQueryParamMotor(nodeAdd, motorPort, leftTorque, leftLimitTorque, leftLimitSpeed, leftVoltageMax, rightTorque, rightLimitTorque,
                    rightLimitSpeed, rightVoltageMax, maximumMotorSpeed, leftGain, rightGain, weldingGain);
        }
    }

    private void provideActionQueryInfoMotor(NodeAdd nodeAdd, MotorPort motorPort, int currentPos, boolean overcurrent,
                                             boolean notInTightenedPos, boolean notInMaximumExtendedPos, boolean exceedingAlarmPos,
                                             boolean notCalibed, boolean potentiometerBrokenLine, boolean motorBrokenLine,
                                             boolean motorNotMatchPotentiometer, boolean potentioMeterDamaged, boolean noPotentio) {
        // Node address, motor port, position and ten flags are forwarded positionally.
        for (IDeviceModelConsumer consumer : actionQueryInfoMotorModelConsumers) {
            consumer.consumeActionQueryInfoMotor(nodeAdd, motorPort, currentPos, overcurrent, notInTightenedPos,
                    notInMaximumExtendedPos, exceedingAlarmPos, notCalibed, potentiometerBrokenLine, motorBrokenLine,
                    motorNotMatchPotentiometer, potentioMeterDamaged, noPotentio);
        }
    }

    private void provideActionQueryInfoHubMotor(boolean lineState1, boolean stopFlag1, boolean stoppageFlag1, boolean feedbackSignal1,
                                                boolean lineState2, boolean stopFlag2, boolean stoppageFlag2, boolean feedbackSignal2,
                                                boolean lineState3, boolean stopFlag3, boolean stoppageFlag3, boolean feedbackSignal3,
                                                boolean lineState4, boolean stopFlag4, boolean stoppageFlag4, boolean feedbackSignal4,
                                                boolean lineState5, boolean stopFlag5, boolean stoppageFlag5, boolean feedbackSignal5,
                                                int configurationLabel, int singleControl) {
        // Twenty flags and two ints, with the speed gear and speed last, are forwarded
        // positionally.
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
        // Eleven values are forwarded positionally, starting with the node address. The getter
        // order in the wrapper decides what each argument means.
        for (IDeviceModelConsumer consumer : queryVersionModelConsumers) {
            consumer.consumeQueryVersion(add, serialNumber, statusCode, hwMajorVersion, hwMinorVersion, hwPatchVersion, swMajorVersion, swMinorVersion, swPatchVersion, bootMajor, bootMin);
        }
    }

    private void provideActionQueryInfoDevice(boolean lineState, boolean stopFlag, boolean stoppageFlag, boolean feedbackSignal,
                                              boolean lineStateDevice, boolean stopFlagDevice, boolean stoppageFlagDevice, boolean feedbackSignalDevice,
                                              boolean lineStateExtend, boolean stopFlagExtend, boolean stoppageFlagExtend, boolean feedbackSignalExtend,
                                              boolean lineStateElectricActuator1, boolean stopFlagElectricActuator1, boolean stoppageFlagElectricActuator1, boolean feedbackSignalElectricActuator1,
                                              boolean lineStateElectricActuator2, boolean stopFlagElectricActuator2, boolean stoppageFlagElectricActuator2, boolean feedbackSignalElectricActuator2,
                                              boolean lineStateRightFoot, boolean stopFlagRightFoot, boolean stoppageFlagRightFoot, boolean feedbackSignalRightFoot,
                                              boolean lineStateLeftFoot, boolean stopFlagLeftFoot, boolean stoppageFlagLeftFoot, boolean feedbackSignalLeftFoot,
                                              boolean extraFlag1, boolean extraFlag2) {
        // Reads actionQueryInfoSystemModelConsumers and forwards thirty flags positionally.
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

    private void provideActionQueryDeviceOptionalAccessories(boolean lineStateFootPedal, boolean stopFlagFootPedal, boolean stoppageFlagFootPedal, boolean feedbackSignalFootPedal,
                                                             boolean lineStateRemote, boolean stopFlagRemote, boolean stoppageFlagRemote, boolean feedbackSignalRemote,
                                                             boolean lineStateUSBPort, boolean stopFlagUSBPort, boolean stoppageFlagUSBPort, boolean feedbackSignalUSBPort,
                                                             boolean lineState10System, boolean stopFlag10System, boolean stoppageFlag10System, boolean feedbackSignal10System,
                                                             boolean lineStateFanSystem, boolean stopFlagFanSystem, boolean stoppageFlagFanSystem, boolean feedbackSignalFanSystem,
                                                             boolean lineStateMemorySystem, boolean stopFlagMemorySystem, boolean stoppageFlagMemorySystem) {
        // Twenty-three accessory flags are forwarded positionally.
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
        // Each consumer receives the same switch result.
        for (IDeviceModelConsumer consumer : actionSwitchLEDModelConsumers) {
            consumer.consumeActionSwitchLED(state);
        }
    }

    private void provideCtrlReleaseCtrl(boolean state) {
        // Each consumer receives the same release result.
        for (IDeviceModelConsumer consumer : ctrlReleaseCtrlModelConsumers) {
            consumer.consumeCtrlReleaseCtrl(state);
        }
    }

    private void provideCtrlRequestCtrl(boolean state) {
        // Each consumer receives whether control was allowed.
        for (IDeviceModelConsumer consumer : ctrlRequestCtrlModelConsumers) {
            consumer.consumeCtrlRequestCtrl(state);
        }
    }

    private void provideDeleteConnection(boolean state) {
        // Each consumer receives the same deletion result.
        for (IDeviceModelConsumer consumer : deleteConnectionModelConsumers) {
            consumer.consumeDeleteConnection(state);
        }
    }

    private void provideIDQueryUniqueId(String uniqueId) {
        // Each consumer receives the same unique id string.
        for (IDeviceModelConsumer consumer : idQueryUniqueIdModelConsumers) {
            consumer.consumeIDQueryUniqueId(uniqueId);
        }
    }

    private void provideIDSetUniqueId(boolean state) {
        // Each consumer receives the same set result.
        for (IDeviceModelConsumer consumer : idSetUniqueIdModelConsumers) {
            consumer.consumeIDSetUniqueId(state);
        }
    }

    private void provideNetTurnOnOff(boolean state) {
        // Each consumer receives the same on/off result.
        for (IDeviceModelConsumer consumer : netTurnOnOffModelConsumers) {
            consumer.consumeNetTurnOnOff(state);
        }
    }

    private void provideNorlhaDeviceInfo(byte[] data) {
        // Every consumer shares the same byte array from the get-info reply.
        for (IDeviceModelConsumer consumer : norlhaDeviceInfoModelConsumers) {
            consumer.consumeNorlhaDeviceInfo(data);
        }
    }

    private void provideTimeSetRTCTime(boolean state) {
        // Each consumer receives the same clock-setting result.
        for (IDeviceModelConsumer consumer : timeSetRTCTimeModelConsumers) {
            consumer.consumeTimeSetRTCTime(state);
        }
    }

    private void provideActionCalibFakeFootplateMotor(SensorNodeAdd sensorNodeAdd, boolean state) {
        // Iterates actionFakeFootplateModelConsumers and calls consumeActionCalibFakeFootplate.
        for (IDeviceModelConsumer consumer : actionFakeFootplateModelConsumers) {
            consumer.consumeActionCalibFakeFootplate(sensorNodeAdd, state);
        }
    }

    private void provideActionCalibFootPressureZeroPos(SensorNodeAdd sensorNodeAdd, boolean state) {
        // Forwards the sensor node and calibration result.
        for (IDeviceModelConsumer consumer : actionCalibFootPressureZeroPosModelConsumers) {
            consumer.consumeActionCalibFootPressureZeroPos(sensorNodeAdd, state);
        }
    }

    private void provideActionQueryLongTimeSit(boolean state, int duration) {
        // Forwards the open flag and the duration.
        for (IDeviceModelConsumer consumer : mActionQueryLongTimeSitModelConsumers) {
            consumer.consumeActionQueryLongTimeSit(state, duration);
        }
    }

    private void provideActionQuerySwingArmSensorData(SensorNodeAdd sensorNodeAdd, int data) {
        // Forwards the sensor node and potentiometer value.
        for (IDeviceModelConsumer consumer : actionQuerySwingArmSensorDataModelConsumers) {
            consumer.consumeActionQuerySwingArmSensorData(sensorNodeAdd, data);
        }
    }

    private void provideActionSwitchSensorDataTransfer(SensorNodeAdd sensorNodeAdd, boolean state) {
        // Forwards the sensor node and switch result.
        for (IDeviceModelConsumer consumer : actionSwitchSensorDataTransferModelConsumers) {
            consumer.consumeActionSwitchSensorDataTransfer(sensorNodeAdd, state);
        }
    }

    private void provideFeedbackQueryProAndStand(boolean pro, boolean stand) {
        // Called with the stand flag first, so consumers receive stand in the first position.
        for (IDeviceModelConsumer consumer : feedbackQueryProAndStandModelConsumers) {
            consumer.consumeFeedbackQueryProAndStand(pro, stand);
        }
    }

    private void provideRollbackVersion(NodeAdd nodeAdd, boolean state) {
        // Forwards the node address and rollback result.
        for (IDeviceModelConsumer consumer : rollbackVersionModelConsumers) {
            consumer.consumeRollbackVersion(nodeAdd, state);
        }
    }

    private void provideUpdatePackageData(boolean state, int value) {
        // Forwards the receive result and the next expected package number.
        for (IDeviceModelConsumer consumer : updatePackageDataModelConsumers) {
            consumer.consumeUpdatePackageData(state, value);
        }
    }

    private void provideUpdateRequest(boolean state, int value) {
        // Forwards the allowed flag and the target address.
        for (IDeviceModelConsumer consumer : updateRequestModelConsumers) {
            consumer.consumeUpdateRequest(state, value);
        }
    }

    private void provideActionCalibMotorZeroPosition(NodeAdd nodeAdd, MotorPort motorPort, boolean state) {
        // Forwards the node address, motor port and result.
        for (IDeviceModelConsumer consumer : actionCalibMotorZeroPositionModelConsumers) {
            consumer.consumeActionCalibMotorZeroPosition(nodeAdd, motorPort, state);
        }
    }

    private void provideActionCalibSwingArm(NodeAdd nodeAdd, MotorPort motorPort, boolean state) {
        // Forwards the node address, motor port and result.
        for (IDeviceModelConsumer consumer : actionCalibSwingArmModelConsumers) {
            consumer.consumeActionCalibSwingArm(nodeAdd, motorPort, state);
        }
    }

    private void provideActionCtrlMotor(NodeAdd nodeAdd, MotorPort motorPort, boolean state) {
        // Forwards the node address, motor port and result.
        for (IDeviceModelConsumer consumer : actionCtrlMotorModelConsumers) {
            consumer.consumeActionCtrlMotor(nodeAdd, motorPort, state);
        }
    }

    private void provideActionQueryCalibParamFakeFootplateMotor(int calibParam1, int calibParam2, int calibParam3) {
        // Iterates actionQueryFootPedalModelConsumers with high position, low position and
        // gear-down value.
        for (IDeviceModelConsumer consumer : actionQueryFootPedalModelConsumers) {
            consumer.consumeActionQueryCalibParamFakeFootplateMotor(calibParam1, calibParam2, calibParam3);
        }
    }

    private void provideActionQueryFootPressureSensorData(SensorNodeAdd sensorNodeAdd, boolean state, double[] pressures) {
        // Every consumer shares the same pressure array.
        for (IDeviceModelConsumer consumer : actionQueryFootPressureSensorDataModelConsumers) {
            consumer.consumeActionQueryFootPressureSensorData(sensorNodeAdd, state, pressures);
        }
    }

    private void provideActionQueryStateLED(int ledStatus1, int ledStatus2, int ledStatus3) {
        // Arguments are the open state, mode and colour.
        for (IDeviceModelConsumer consumer : actionQueryStateLEDModelConsumers) {
            consumer.consumeActionQueryStateLED(ledStatus1, ledStatus2, ledStatus3);
        }
    }

    private void provideActionQuerySwitchInfo(boolean switchState1, boolean switchState2, boolean switchState3) {
        // Arguments are the electric fold, speed gear memory and remote switch flags.
        for (IDeviceModelConsumer consumer : actionQuerySwitchInfoModelConsumers) {
            consumer.consumeActionQuerySwitchInfo(switchState1, switchState2, switchState3);
        }
    }

    private void provideActionSetParamMotor(NodeAdd nodeAdd, MotorPort motorPort, boolean state) {
        // Forwards the node address, motor port and result.
        for (IDeviceModelConsumer consumer : actionSetParamMotorModelConsumers) {
            consumer.consumeActionSetParamMotor(nodeAdd, motorPort, state);
        }
    }

    private void provideSetUpConnection(int value1, int value2, int value3) {
        // Shared by the V2 reply, with version and protocol codes from the frame, and the Norlha
        // reply, with the constants 10, 0 and 0.
        for (IDeviceModelConsumer consumer : setUpConnectionModelConsumers) {
            consumer.consumeSetUpConnection(value1, value2, value3);
        }
    }

    private void provideActionQueryStateAudio(int value1, int value2, int value3) {
        LogUtil.logIDebug("\u58f0\u97f3\u5927\u5c0f\u66f4\u65b0:provider5");
        // Arguments are the prompt state, alarm state and volume.
        for (IDeviceModelConsumer consumer : actionQueryStateAudioModelConsumers) {
            consumer.consumeActionQueryStateAudio(value1, value2, value3);
        }
    }

    private void provideActionQueryStateBatteryCapacity(int value1, int value2, int value3, int value4) {
        // Arguments are the capacity, battery light, wheel diameter and speed compensation states.
        for (IDeviceModelConsumer consumer : actionQueryStateBatteryCapacityModelConsumers) {
            consumer.consumeActionQueryStateBatteryCapacity(value1, value2, value3, value4);
        }
    }

    /**
     * Calls remoteOpenTime, which unlike the other callbacks has no consume prefix.
     */
    private void provideRemoteOpenTime(int value1, int value2, int value3, int value4) {
        // Arguments are the open/close flag, days, hours and minutes.
        for (IDeviceModelConsumer consumer : remoteOpenTimeConsumers) {
            consumer.remoteOpenTime(value1, value2, value3, value4);
        }
    }

    private void provideActionQueryInfoBattery(int value1, int value2, boolean flag1, boolean flag2, boolean flag3) {
        // Arguments are the battery type, SOC, then the charging, broken-line and error flags.
        for (IDeviceModelConsumer consumer : actionQueryInfoBatteryModelConsumers) {
            consumer.consumeActionQueryInfoBattery(value1, value2, flag1, flag2, flag3);
        }
    }

    /**
     * Calls consumerReportFault. The six fault strings are
     * passed through unchanged.
     */
    private void provideActionReportFault(String fault1, String fault2, String fault3, String fault4, String fault5, String fault6) {
        // Reached only for raw id 0x11. The list is shared with scan and ride-detail callbacks.
        for (IDeviceModelConsumer consumer : actionReportFaultConsumers) {
            consumer.consumerReportFault(fault1, fault2, fault3, fault4, fault5, fault6);
        }
    }

    private void provideActionQueryParamHubMotor(int value1, int value2, int value3, int value4, int value5, int value6, int value7) {
        // Arguments are the max speed, speed gear, direction compensation, acceleration,
        // deceleration, turn speed and compensation mode.
        for (IDeviceModelConsumer consumer : actionQueryParamHubMotorModelConsumers) {
            consumer.consumeActionQueryParamHubMotor(value1, value2, value3, value4, value5, value6, value7);
        }
    }

}
