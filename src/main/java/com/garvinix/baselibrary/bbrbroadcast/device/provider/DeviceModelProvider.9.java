package com.garvinix.baselibrary.bbrbroadcast.device.provider;

import android.content.Intent;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.IDeviceModelConsumer;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrlink.frame.FrameNorlhaHandler;
import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.frame.FrameV1Handler;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Handler;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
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
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that turns broadcast frames into device-model notifications, based on the active
 * protocol version. Consumers are kept in one list per notification kind.
 */
public class DeviceModelProvider extends DefaultDeviceModelProvider implements BaseSingleInstance {

	/**
	 * Only the V1 handler is created up front. The V2 and Norlha handlers are left null until
	 * their branch in onReceiveFrame first runs.
	 */
	private FrameV1Handler frameV1Handler = new FrameV1Handler();
	private FrameV2Handler frameV2Handler;
	private FrameNorlhaHandler norlhaHandler;

	/**
	 * A consumer is held at most once per list when added through a bind method, because bind
	 * skips consumers that are already present.
	 */
	private List<IDeviceModelConsumer> remoteOpenTimeConsumers = new ArrayList<>();

	private List<IDeviceModelConsumer> _485Addr04LostModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> _485Addr04NormalModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> _485Addr03LostModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> _485Addr03NormalModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> _485Addr02LostModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> _485Addr02NormalModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> _485Addr01LostModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> _485Addr01NormalModelConsumers = new ArrayList<>();

	private List<IDeviceModelConsumer> zjDriveErrorModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> zjDriveNormalModelConsumers = new ArrayList<>();

	private List<IDeviceModelConsumer> actionCtrlMotorModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> actionCalibMotorZeroPositionModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> actionCalibSwingArmModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> actionCtrlHubMotorModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> actionQueryInfoHubMotorModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> actionConfigLEDModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> actionQueryInfoBatteryModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> actionCalibMPUZeroPosModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> actionQueryInfoSystemModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> actionDeviceOptionalAccessoriesSettingModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> actionQueryDeviceOptionalAccessoriesModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> actionCtrlAudioModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> mActionCtrlMpuProtectGearModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> actionEraseExternalFlashModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> actionQueryFootPressureSensorDataModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> actionQueryFootPedalModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> actionCalibFootPressureZeroPosModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> actionFakeFootplateModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> mActionQueryErrorCodeWheelChairModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> mActionCtrlBleLockModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> mActionCtrlAutoFoldMotorModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> mActionBbrChildrenDriveControlModelConsumers = new ArrayList<>();
	private List<IDeviceModelConsumer> mActionCtrlLongTimeSitModelConsumers = new ArrayList<>();

	@Override
	public void onReceiveFrame(Intent intent) {
		try {
			byte[] frame = extractByteArray(intent);
			StringUtil.bytesToHexString(frame);
			// The protocol is checked again for every frame, so a protocol change applies from the
			// next frame on. V1 is tested first, then Norlha. Any other protocol falls through to
			// the V2 branch at the end.
			if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
				int actionOpt = extractActionOpt(intent);
				// 101 marks a frame the app sent, which is provided as-is without parsing. 100
				// marks a received frame. Any other value is ignored.
				if (actionOpt == 101) {//发送
					provideSendFrame(frame);
				} else if (actionOpt == 100) {//接收
					this.frameV1Handler.rcv(frame);
					// Nothing is provided unless both checks pass. A frame with an error, or one
					// the handler has not fully received, gives no notification at all, not even
					// provideRcvFrame.
					if (!this.frameV1Handler.hasNoError())
						return;
					if (!this.frameV1Handler.isRcvFrameSuccess())
						return;

					// Read only after the success checks above, so the body belongs to a complete
					// frame.
					FrameV1Body rcvPayload = this.frameV1Handler.getFrameBody();
					// The raw frame goes out before the typed dispatch. Raw listeners therefore
					// see every complete, error-free V1 frame, including frames that match none of
					// the types below.
					provideRcvFrame(frame);
					// The first matching type wins and the rest are not tested. If two
					// isTargetFrame checks could accept the same payload, moving a branch changes
					// which provider runs. A payload that matches nothing only reaches
					// provideRcvFrame.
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
				int actionOpt = extractActionOpt(intent);
				if (actionOpt == 101) {//发送
					provideSendFrame(frame);
				} else if (actionOpt == 100) {//接收
					// As in the V2 branch, norlhaHandler starts out null. It must be set before
					// rcv is called. This branch passes the frame on without checking for errors
					// or completeness.
					initFrameNorlha(frame);
					norlhaHandler.rcv(frame);

				}
			} else {
				// Reached for every protocol that is neither V1 nor Norlha.
				int actionOpt = extractActionOpt(intent);
				if (actionOpt == 101) {//发送
					provideSendFrame(frame);
				} else if (actionOpt == 100) {//接收
					LogUtil.logIDebug("通知协议:32"+frame);
					// The V2 handler is not created in the field declarations. It must be non-null
					// by the time rcv is called on the next line. This branch does not call
					// provideRcvFrame; any notification comes from within the handler.
					initFrameV2Handler(frame);
					frameV2Handler.rcv(frame);

				}
			}
		} catch (Exception e) {

			LogUtil.logIDebug("modelreceiver->frame"+e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing if the consumer is already bound. Presence is decided by equals on the
	 * consumer.
	 */
	public void bindZjDriveNormalModelConsumer(IDeviceModelConsumer consumer) {
		if (!this.zjDriveNormalModelConsumers.contains(consumer)) {
			this.zjDriveNormalModelConsumers.add(consumer);
		}
	}

	/**
	 * Same rule as the other bind methods: a consumer already in the list is not added a second
	 * time.
	 */
	public void bindZjDriveErrorModelConsumer(IDeviceModelConsumer consumer) {
		if (!this.zjDriveErrorModelConsumers.contains(consumer)) {
			this.zjDriveErrorModelConsumers.add(consumer);
		}
	}

	/**
	 * Same rule as the other bind methods: a consumer already in the list is not added a second
	 * time.
	 */
	public void bindremoteOpenTimeConsumer(IDeviceModelConsumer consumer) {
		if (!this.remoteOpenTimeConsumers.contains(consumer)) {
			this.remoteOpenTimeConsumers.add(consumer);
		}
	}



	/**
	 * Does nothing if the consumer is not bound. Otherwise it removes the single entry that bind
	 * allows.
	 */
	public void unbindActionCalibMotorZeroPositionModelConsumer(IDeviceModelConsumer consumer) {
		if (this.actionCalibMotorZeroPositionModelConsumers.contains(consumer)) {
			this.actionCalibMotorZeroPositionModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCalibSwingArmModelConsumer(IDeviceModelConsumer consumer) {
		if (this.actionCalibSwingArmModelConsumers.contains(consumer)) {
			this.actionCalibSwingArmModelConsumers.remove(consumer);
		}
	}

	/**
	 * Releases nothing. Consumer lists keep their entries and handlers keep their state after this
	 * call.
	 */
	@Override
	public void destroy() {

	}

	/**
	 * Each 485 address has separate lost and normal lists. Unbinding from one leaves the consumer
	 * in the other.
	 */
	public void unbind485Addr01LostModelConsumer(IDeviceModelConsumer consumer) {
		if (this._485Addr01LostModelConsumers.contains(consumer)) {
			this._485Addr01LostModelConsumers.remove(consumer);
		}
	}

	public void unbind485Addr01NormalModelConsumer(IDeviceModelConsumer consumer) {
		if (this._485Addr01NormalModelConsumers.contains(consumer)) {
			this._485Addr01NormalModelConsumers.remove(consumer);
		}
	}

	public void unbind485Addr02LostModelConsumer(IDeviceModelConsumer consumer) {
		if (this._485Addr02LostModelConsumers.contains(consumer)) {
			this._485Addr02LostModelConsumers.remove(consumer);
		}
	}

	public void unbind485Addr02NormalModelConsumer(IDeviceModelConsumer consumer) {
		if (this._485Addr02NormalModelConsumers.contains(consumer)) {
			this._485Addr02NormalModelConsumers.remove(consumer);
		}
	}

	public void unbind485Addr03LostModelConsumer(IDeviceModelConsumer consumer) {
		if (this._485Addr03LostModelConsumers.contains(consumer)) {
			this._485Addr03LostModelConsumers.remove(consumer);
		}
	}

	public void unbind485Addr03NormalModelConsumer(IDeviceModelConsumer consumer) {
		if (this._485Addr03NormalModelConsumers.contains(consumer)) {
			this._485Addr03NormalModelConsumers.remove(consumer);
		}
	}

	public void unbind485Addr04LostModelConsumer(IDeviceModelConsumer consumer) {
		if (this._485Addr04LostModelConsumers.contains(consumer)) {
			this._485Addr04LostModelConsumers.remove(consumer);
		}
	}

	public void unbind485Addr04NormalModelConsumer(IDeviceModelConsumer consumer) {
		if (this._485Addr04NormalModelConsumers.contains(consumer)) {
			this._485Addr04NormalModelConsumers.remove(consumer);
		}
	}

	public void unbindActionConfigLEDModelConsumer(IDeviceModelConsumer consumer) {
		if (this.actionConfigLEDModelConsumers.contains(consumer)) {
			this.actionConfigLEDModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCtrlHubMotorModelConsumer(IDeviceModelConsumer consumer) {
		if (this.actionCtrlHubMotorModelConsumers.contains(consumer)) {
			this.actionCtrlHubMotorModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCalibMPUZeroPosModelConsumer(IDeviceModelConsumer consumer) {
		if (this.actionCalibMPUZeroPosModelConsumers.contains(consumer)) {
			this.actionCalibMPUZeroPosModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCtrlMotorModelConsumer(IDeviceModelConsumer consumer) {
		if (this.actionCtrlMotorModelConsumers.contains(consumer)) {
			this.actionCtrlMotorModelConsumers.remove(consumer);
		}
	}

	/**
	 * Removes from actionQueryInfoSystemModelConsumers, the system-info list, despite the name of
	 * this method.
	 */
	public void unbindActionQueryInfoDeviceModelConsumer(IDeviceModelConsumer consumer) {
		if (this.actionQueryInfoSystemModelConsumers.contains(consumer)) {
			this.actionQueryInfoSystemModelConsumers.remove(consumer);
		}
	}

	public void unbindActionQueryInfoBatteryModelConsumer(IDeviceModelConsumer consumer) {
		if (this.actionQueryInfoBatteryModelConsumers.contains(consumer)) {
			this.actionQueryInfoBatteryModelConsumers.remove(consumer);
		}
	}

	public void unbindActionDeviceOptionalAccessoriesSettingModelConsumer(IDeviceModelConsumer consumer) {
		if (this.actionDeviceOptionalAccessoriesSettingModelConsumers.contains(consumer)) {
			this.actionDeviceOptionalAccessoriesSettingModelConsumers.remove(consumer);
		}
	}

	public void unbindActionQueryDeviceOptionalAccessoriesModelConsumer(IDeviceModelConsumer consumer) {
		if (this.actionQueryDeviceOptionalAccessoriesModelConsumers.contains(consumer)) {
			this.actionQueryDeviceOptionalAccessoriesModelConsumers.remove(consumer);
		}
	}

	public void unbindActionQueryInfoHubMotorModelConsumer(IDeviceModelConsumer consumer) {
		if (this.actionQueryInfoHubMotorModelConsumers.contains(consumer)) {
			this.actionQueryInfoHubMotorModelConsumers.remove(consumer);
		}
	}

	public void unbindActionEraseExternalFlashModelConsumer(IDeviceModelConsumer consumer) {
		if (this.actionEraseExternalFlashModelConsumers.contains(consumer)) {
			this.actionEraseExternalFlashModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCtrlMpuProtectGearModelConsumer(IDeviceModelConsumer consumer) {
		if (this.mActionCtrlMpuProtectGearModelConsumers.contains(consumer)) {
			this.mActionCtrlMpuProtectGearModelConsumers.remove(consumer);
		}
	}

	public void unbindActionQueryFootPressureSensorDataModelConsumer(IDeviceModelConsumer consumer) {
		if (this.actionQueryFootPressureSensorDataModelConsumers.contains(consumer)) {
			this.actionQueryFootPressureSensorDataModelConsumers.remove(consumer);
		}
	}

	public void unbindActionQueryFootPedalModelConsumer(IDeviceModelConsumer consumer) {
		if (this.actionQueryFootPedalModelConsumers.contains(consumer)) {
			this.actionQueryFootPedalModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCalibFootPressureZeroPosModelConsumer(IDeviceModelConsumer consumer) {
		if (this.actionCalibFootPressureZeroPosModelConsumers.contains(consumer)) {
			this.actionCalibFootPressureZeroPosModelConsumers.remove(consumer);
		}
	}

	/**
	 * Removes from actionFakeFootplateModelConsumers.
	 */
	public void unbindActionCalibFakeFootplateModelConsumer(IDeviceModelConsumer consumer) {
		if (this.actionFakeFootplateModelConsumers.contains(consumer)) {
			this.actionFakeFootplateModelConsumers.remove(consumer);
		}
	}

	/**
	 * Same contains-then-remove rule as the unbind methods above. A consumer that is not bound is
	 * ignored.
	 */
	public void unbindActionQueryErrorCodeWheelChairModelConsumer(IDeviceModelConsumer consumer) {
		if (mActionQueryErrorCodeWheelChairModelConsumers.contains(consumer)) {
			mActionQueryErrorCodeWheelChairModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCtrlBleLockModelConsumer(IDeviceModelConsumer consumer) {
		if (mActionCtrlBleLockModelConsumers.contains(consumer)) {
			mActionCtrlBleLockModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCtrlAudioModelConsumer(IDeviceModelConsumer consumer) {
		if (actionCtrlAudioModelConsumers.contains(consumer)) {
			actionCtrlAudioModelConsumers.remove(consumer);
		}
	}

	public void unbindActionCtrlAutoFoldMotorModelConsumer(IDeviceModelConsumer consumer) {
		if (mActionCtrlAutoFoldMotorModelConsumers.contains(consumer)) {
			mActionCtrlAutoFoldMotorModelConsumers.remove(consumer);
		}
	}

	public void unbindActionBbrChildrenDriveControlModelConsumer(IDeviceModelConsumer consumer) {
		if (mActionBbrChildrenDriveControlModelConsumers.contains(consumer)) {
			mActionBbrChildrenDriveControlModelConsumers.remove(consumer);
		}
	}

	/**
	 * Like every unbind here, this only removes the entry. The consumer object is not notified of
	 * the removal.
	 */
	public void unbindActionCtrlLongTimeSitModelConsumer(IDeviceModelConsumer consumer) {
		if (mActionCtrlLongTimeSitModelConsumers.contains(consumer)) {
			mActionCtrlLongTimeSitModelConsumers.remove(consumer);
		}
	}
}
