package com.garvinix.baselibrary.bbrbroadcast.device.provider;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrlink.frame.BaseFrameBody;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Handler;
import com.garvinix.baselibrary.bbrlink.frame.OnFrameBodyReceivedListener;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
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

/**
 * Turns frames received over the link into calls on the provide methods inherited from
 * DefaultDeviceModelProvider. Each accepted frame leads to at most one specific provide call
 * besides provideRcvFrame.
 */
public class DeviceModelProvider extends DefaultDeviceModelProvider implements BaseSingleInstance {
    private FrameV2Handler frameV2Handler;

    // Sets up the version 2 frame handler once; each received frame body is routed to the matching provide method.
    private void initFrameV2Handler(byte[] frame) {
        // The handler and its listener are created only on the first call. Later calls change
        // nothing, so the listener keeps the frame array it captured on that first call.
        if (frameV2Handler == null) {
            frameV2Handler = new FrameV2Handler();
            frameV2Handler.setFrameBodyReceivedListener(new OnFrameBodyReceivedListener() {
                @Override
                public void onFrameBodyReceived(BaseFrameBody frameBody) {
                    // Frames the handler flags with an error are dropped here, before
                    // provideRcvFrame, so no provide method hears about them.
                    if (!frameV2Handler.hasNoError()) {
                        return;
                    }
                    // Both checks must pass. A frame that arrived without error but was not
                    // received successfully is also dropped silently.
                    if (!frameV2Handler.isRcvFrameSuccess()) {
                        return;
                    }

                    // This cast assumes FrameV2Handler only delivers FrameV2Body instances. Any
                    // other BaseFrameBody subclass would throw ClassCastException inside the
                    // listener.
                    FrameV2Body v2Body = (FrameV2Body) frameBody;

                    // This runs for every frame that passed both checks and before the
                    // protocol-level branch, so it is called in V2 and non-V2 mode alike.
                    provideRcvFrame(frame);

                    // The protocol level is read again for every frame, so a change in
                    // ProtocolVersionHelper takes effect from the next frame without rebuilding
                    // the handler.
                    if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
                        // The chain is ordered, and the first isTargetFrame that accepts the body
                        // wins. If two matchers can accept the same body, moving a branch changes
                        // which provide method runs. A body no matcher accepts produces only the
                        // provideRcvFrame call above.
                        if (RcvNetDeleteConnectionBbrlV2.isTargetFrame(v2Body)) {
                            provideDeleteConnection();
                        } else if (RcvNetTurnOnOffBbrlV2.isTargetFrame(v2Body)) {
                            provideNetTurnOnOff();
                        } else if (RcvNetHeartBeatBbrlV2.isTargetFrame(v2Body)) {
                            provideHeartBeat();
                        } else if (RcvVerQueryVersionBbrlV2.isTargetFrame(v2Body)) {
                            provideQueryVersion();
                        } else if (RcvVerRollbackVersionBbrlV2.isTargetFrame(v2Body)) {
                            provideRollbackVersion();
                        } else if (RcvCtrlRequestCtrlBbrlV2.isTargetFrame(v2Body)) {
                            provideCtrlRequestCtrl();
                        } else if (RcvCtrlReleaseCtrlBbrlV2.isTargetFrame(v2Body)) {
                            provideCtrlReleaseCtrl();
                        } else if (RcvUpdateRequestBbrlV2.isTargetFrame(v2Body)) {
                            provideUpdateRequest();
                        } else if (RcvUpdatePackageDataBbrlV2.isTargetFrame(v2Body)) {
                            provideUpdatePackageData();
                        } else if (RcvUpdateFileMD5BbrlV2.isTargetFrame(v2Body)) {
                            // An MD5 frame from node address 8 whose first parameter is 0 is
                            // dropped without calling provideUpdateFileMD5. Other node addresses,
                            // or a nonzero first parameter, go through. The check reads PARM[0],
                            // so the body must carry at least one parameter or the access throws.
                            if (v2Body.NODEADD == 8) {
                                if (v2Body.PARM[0] == 0) {
                                    // Returning here is enough to skip the frame, because dispatch
                                    // is the last thing the listener does.
                                    return;
                                }
                            }
                            provideUpdateFileMD5();
                        } else if (RcvTimeSetRTCTimeBbrlV2.isTargetFrame(v2Body)) {
                            provideTimeSetRTCTime();
                        } else if (RcvActionCtrlMotorBbrlV2.isTargetFrame(v2Body)) {
                            provideActionCtrlMotor();
                        } else if (RcvActionCalibMotorBbrlV2.isTargetFrame(v2Body)) {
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
                            provideActionQueryInfoDevice();
                        } else if (RcvActionQuerySwitchInfoBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQuerySwitchInfo();
                        } else if (RcvActionRehabTrainBbrlV2.isTargetFrame(v2Body)) {
                            provideActionSquatTrain();
                        } else if (RcvActionSquatTrainCountBbrlV2.isTargetFrame(v2Body)) {
                            provideActionSquatTrainCount();
                        } else if (RcvActionDeviceOptionalAccessoriesSettingBbrlV2.isTargetFrame(v2Body)) {
                            provideActionDeviceOptionalAccessoriesSetting();
                        } else if (RcvActionQueryDeviceOptionalAccessoriesBbrlV2.isTargetFrame(v2Body)) {
                            provideActionQueryDeviceOptionalAccessories();
                        } else if (RcvActionQuerySimICCIDBbrlV2.isTargetFrame(v2Body)) {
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
                            provideGlobalException();
                        } else if (RcvActionQueryCalibParamFakeFootplateMotorBbrlV2.isTargetFrame(v2Body)) {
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
                            provideActionGetCountryVersion();
                        } else if (RcvRemoteOpenTimeBbrlV2.isTargetFrame(v2Body)) {
                            provideRemoteOpenTime();
                        } else if (RcvActionReportFaultV2.isTargetFrame(v2Body)) {
                            // One fault-report frame type is split three ways by its raw id. 0x11
                            // goes to provideActionReportFault, 0x12 to provideActionScanRecode
                            // and 0x16 to provideActionOneRideRecodeDetail. Any other id matches
                            // no branch and is dropped. The id comes from a static getter on
                            // RcvActionReportFaultV2, not from v2Body.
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
                            // The protocol version is selected before provideSetUpConnection runs,
                            // so whatever that method reads from ProtocolVersionHelper already
                            // reflects the new selection. The home flag from DeviceVersionHelper
                            // is passed through unchanged with the two -1 arguments.
                            ProtocolVersionHelper.getInstance()
                                    .selectByProtocolVersionCode(DeviceVersionHelper.getInstance().isHome(), -1, -1);
                            // The connection setup is only reported here, in non-V2 mode. A setup
                            // frame arriving once the protocol is V2-level matches none of the
                            // branches above, so it reaches only provideRcvFrame.
                            provideSetUpConnection();
                        }
                    }
                }
            });
        }
    }
}
