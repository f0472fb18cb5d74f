/*
 * Presenter for a device monitor screen that turns model callbacks about the device into view
 * updates and turns user actions into commands on the SportDevice singleton. callbackInfoUpdated
 * compares each incoming DeviceInfo with the previous one, so the view only hears about flags that
 * changed. When the device turns on, it starts an error handler, a battery polling timer, a
 * delayed LED query and a delayed clock sync. callbackBleDisconn and handleDestroyTasks cancel
 * these. LED and speed-mode taps share one FrequencyLimitation. Releasing auto-fold motor control
 * can take two steps, joined by the isToReleaseCtrl flag.
 */
package com.garvinix.banghui.module.main.main.device.monitor.v2;

import android.os.Handler;
import android.text.TextUtils;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.bbrbroadcast.BroadcastHelper;
import com.garvinix.banghui.module.main.main.device.FrequencyLimitation;
import com.garvinix.banghui.module.main.main.device.deviceerror.DeviceErrorHandler;
import com.garvinix.banghui.module.main.main.device.deviceerror.IDeviceErrorListener;
import com.garvinix.banghui.module.main.main.device.settings.hubmotorparm.config.DriveParamAnalyzer;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.IDeviceError;
import com.garvinix.baselibrary.bbrdevice.sport.component.autofoldmotor.IAutoFoldMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.mode.SpeedMode;
import com.garvinix.baselibrary.bbrdevice.sport.component.led.entity.LedInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceOptionalAccessoriesInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;
import com.garvinix.baselibrary.manager.TimerManager;

/**
 * MonitorSportFgPresenter 实现
 */
public class MonitorSportFgPresenterImpl extends
        BasePresenter<MonitorSportFgView, MonitorSportFgModelImpl> implements MonitorSportFgPresenter,
        MonitorSportFgModelCallback, IDeviceErrorListener {
    /**
     * 上次设备数据信息 用于判断变化
     */
    private DeviceInfo mPreStateDeviceInfo = new DeviceInfo();

    // region //************************** Create Model - 创建MVP的Model层 ******************

    @Override
    protected MonitorSportFgModelImpl createModel() {
        // The model gets this presenter as its callback, so every callback method below is driven
        // by it.
        return new MonitorSportFgModelImpl(this);
    }
    // endregion

    @Override
    public void callbackAutoFoldMotorCtrl(boolean exist) {
        getView().updateAutoFoldMotorCtrl(exist);

        // This completes a release requested earlier by handleStopAndReleaseCtrlForAutoFoldMotor
        // while the motor status was not 1. The flag is cleared before the retry, and with status
        // now 1 the retry takes the disable branch and does not set the flag again.
        if (exist) {
            if (autoFoldMotor.getMotorStatus() == 1) {
                if (isToReleaseCtrl) {
                    isToReleaseCtrl = false;
                    handleStopAndReleaseCtrlForAutoFoldMotor();
                }
            }
        }
    }

    @Override
    public void callbackAutoFoldMotorReleaseCtrl(boolean succeedReleaseCtrl) {
        getView().updateAutoFoldMotorReleaseCtrl(succeedReleaseCtrl);
    }

    @Override
    public void callbackAutoFoldMotorRequestCtrl(boolean succeedRequestCtrl) {
        getView().updateAutoFoldMotorRequestCtrl(succeedRequestCtrl);
    }

    @Override
    public void callbackBatteryInfoUpdated(BatteryInfo info) {
        getView().updateBatteryInfo(info);


        // The first battery report ends the polling started on power-on. Resetting the id to "" is
        // what lets the isEmpty check in callbackInfoUpdated start a fresh timer on the next
        // power-on.
        if (!TextUtils.isEmpty(mBatteryInfoCheckTimerId)) {
            TimerManager.getInstance().stopTimer(mBatteryInfoCheckTimerId);
            mBatteryInfoCheckTimerId = "";
        }
    }

    @Override
    public void callbackBleDisconn(BleDevice bleDevice) {
        // Tears down per-connection state. The heartbeat stops and the version selections return
        // to unknown. The pending LED and clock runnables and the battery timer are cancelled and
        // nulled, so the null and empty checks in callbackInfoUpdated schedule them again after a
        // later power-on. bleDevice is never read, which lets handleDestroyTasks pass null.
        SportDevice.getInstance().getNetwork().stopHeartbeat();
        DeviceVersionHelper.getInstance().select(-1);
        ProtocolVersionHelper.getInstance().selectUnKnown();

        if (null != mLedQueryRunnable) {
            mLedQueryHandler.removeCallbacks(mLedQueryRunnable);
            mLedQueryRunnable = null;
        }

        if (null != mRTCSetterRunnable) {
            mRTCSetterHandler.removeCallbacks(mRTCSetterRunnable);
            mRTCSetterRunnable = null;
        }

        if (!TextUtils.isEmpty(mBatteryInfoCheckTimerId)) {
            TimerManager.getInstance().stopTimer(mBatteryInfoCheckTimerId);
            mBatteryInfoCheckTimerId = "";
        }
    }

    @Override
    public void callbackHubMotorInfo(HubMotorInfo hubMotor) {
        getView().updateHubMotorSpeedGear(hubMotor);
    }

    @Override
    public void callbackHubMotorParm(HubMotorParm hubMotorParm) {
        getView().updateHubMotorParm(hubMotorParm);
    }

    @Override
    public void callbackIDQueryUniqueId(String uniqueId) {
        getView().updateIDQueryUniqueId(uniqueId);
    }

    @Override
    public void callbackInfoUpdated(DeviceInfo info) {
        // Every block compares against mPreStateDeviceInfo, which starts as a default DeviceInfo.
        // The first callback therefore reports any flag that differs from those defaults.
        if (mPreStateDeviceInfo.isTurnOn() != info.isTurnOn()) {
            getView().updateTurnOn(info.isTurnOn());

            if (info.isTurnOn()) {
                // At most one error handler exists per power-on period; the off branch destroys it
                // and nulls the field.
                if (null == mDeviceErrorHandler) {
                    mDeviceErrorHandler = new DeviceErrorHandler(this);
                }

                if (TextUtils.isEmpty(mBatteryInfoCheckTimerId)) {
                    // The listener keeps querying the battery until callbackBatteryInfoUpdated or
                    // a disconnect stops the timer by its id.
                    mBatteryInfoCheckTimerId = TimerManager.getInstance().fetchTimerId();
                    TimerManager.getInstance().startTimer(mBatteryInfoCheckTimerId, new TimerManager.OnTimerListener() {
                        @Override
                        public void onTick() {
                            // 查询电量信息，收到电量信息后停止该定时器
                            SportDevice.getInstance().getBattery().queryInfo();
                        }
                    }, 3000, 0);
                }

                // The view is put into LED-loading state here and released when
                // callbackLedInfoUpdated passes true.
                getView().updateWaitingForLedLoadingFinished(false);
                if (null == mLedQueryRunnable) { // 延时查询开关灯信息
                    mLedQueryRunnable = new Runnable() {
                        @Override
                        public void run() {
                            SportDevice.getInstance().getLed().queryLedInfo();
                        }
                    };
                    // The LED query waits 5000 ms, so the 4000 ms clock sync below is posted to
                    // run first. Both are skipped if a runnable from an earlier power-on is still
                    // set.
                    mLedQueryHandler.postDelayed(mLedQueryRunnable, 5000);
                }

                if (null == mRTCSetterRunnable) { // 延时同步设备时间
                    mRTCSetterRunnable = new Runnable() {
                        @Override
                        public void run() {
                            SportDevice.getInstance().setRTCTime(System.currentTimeMillis()); // 设置设备时间
                        }
                    };
                    mRTCSetterHandler.postDelayed(mRTCSetterRunnable, 4000);
                }
            } else {
                if (null != mDeviceErrorHandler) {
                    mDeviceErrorHandler.destory();
                    mDeviceErrorHandler = null;
                }
            }
        }

        if (mPreStateDeviceInfo.isDeviceLocked() != info.isDeviceLocked()) { // 设备锁定状态发生变化
            LogUtil.logIDebug("锁定状态发生变化:" + getView().toString());
            getView().updateDeviceLocked(info.isDeviceLocked());
        }

        if (mPreStateDeviceInfo.isHighSpeedMode() != info.isHighSpeedMode()) { // 切换高低速模式情况
            getView().updateHighSpeedMode(info.isHighSpeedMode());
        }

        if (mPreStateDeviceInfo.isLedOpened() != info.isLedOpened()) { // LED
            getView().updateLedOpened(info.isLedOpened());
        }

        if (mPreStateDeviceInfo.isAdjustingMode() != info.isAdjustingMode()) { // 微调
            getView().updateAdjustingMode(info.isAdjustingMode());
        }

        // Only the change from remote control to no remote control tells the view to leave
        // auto-fold control; entering remote control does nothing here.
        if (mPreStateDeviceInfo.isRemoteCtrling() != info.isRemoteCtrling()) {
            if (mPreStateDeviceInfo.isRemoteCtrling()) {
                getView().updateExitAutoFoldControl();
            }
        }

        if (mPreStateDeviceInfo.isBbrChildrenAllowDrive() != info.isBbrChildrenAllowDrive()) {
            getView().updateBbrChildrenAllowDrive(info.isBbrChildrenAllowDrive());
        }

        if (mPreStateDeviceInfo.isBbrChildrenAllowHighspeedDrive() != info.isBbrChildrenAllowHighspeedDrive()) {
            getView().updateBbrChildrenAllowHighspeedDrive(info.isBbrChildrenAllowHighspeedDrive());
        }

        // A change in the forever flag also re-sends the plain allow flag, even when that flag
        // itself did not change; the high-speed pair below works the same way.
        if (mPreStateDeviceInfo.isBbrChildrenForeverAllowDrive() != info.isBbrChildrenForeverAllowDrive()) {
            getView().updateBbrChildrenForeverAllowDrive(info.isBbrChildrenForeverAllowDrive());
            getView().updateBbrChildrenAllowDrive(info.isBbrChildrenAllowDrive());
        }

        if (mPreStateDeviceInfo.isBbrChildrenForeverAllowHighspeedDrive() != info.isBbrChildrenForeverAllowHighspeedDrive()) {
            getView().updateBbrChildrenForeverAllowHighspeedDrive(info.isBbrChildrenForeverAllowHighspeedDrive());
            getView().updateBbrChildrenAllowHighspeedDrive(info.isBbrChildrenAllowHighspeedDrive());
        }

        if (mPreStateDeviceInfo.isWheelChairEnhanceMode() != info.isWheelChairEnhanceMode()) {
            getView().updateWheelChairMotionMode(info.isWheelChairEnhanceMode());
        }

        // The snapshot must be taken last, so each check above compares against the previous state
        // rather than the new one.
        mPreStateDeviceInfo = (DeviceInfo) info.doClone();
    }

    @Override
    public void callbackLedInfoUpdated(LedInfo info) {
        getView().updateWaitingForLedLoadingFinished(true);
    }

    @Override
    public void callbackNetworkDeleteConnection(boolean success) {
        // Teardown happens only after the protocol layer confirms the deletion. A failed deletion
        // leaves the heartbeat and the GATT link as they were.
        if (success) {
            SportDevice.getInstance().getNetwork().stopHeartbeat();
            LogUtil.logIDebug("gatt：用户正常断开蓝牙：删除协议层连接成功后断开蓝牙");
            ServiceUtil.getBleService().disConnectBleGatt(false,0);
            LogUtil.logIDebug("lbf0325-5");
            SportDevice.getInstance().clearInfo();
            ProtocolVersionHelper.getInstance().selectUnKnown();
            DeviceVersionHelper.getInstance().select(-1);
        }
    }

    @Override
    public void callbackNetworkGlobalException(boolean timeout) {
    }

    @Override
    public void callbackQueryDeviceOptionalAccessoriesUpdated(DeviceOptionalAccessoriesInfo info) {
        getView().updateQueryDeviceOptionalAccessories(info);
    }

    @Override
    public void callbackQueryErrorCodeWheelChair(int errorCode) {
        getView().updateQueryErrorCodeWheelChair(errorCode);
    }

    @Override
    public void handleAutoFoldMotorRun(boolean forward) {
        autoFoldMotor.move(forward);
    }

    /**
     * The checks run in order, and the first one that fails shows its toast and returns false. For
     * example, a device that is on and charging gets the charging toast, and the lock state is
     * never checked.
     */
    @Override
    public boolean handleCheckPassiveSquatAvailable() {
        if (!SportDevice.getInstance().getInfo().isTurnOn()) {
            ToastUtil.setToast(ResUtil.getString(R.string.wake_up_device_firstly));
            return false;
        }

        if (SportDevice.getInstance().getBattery().getInfo().isCharging()) {
            ToastUtil.setToast(ResUtil.getString(R.string.cannot_passive_squat_in_charging));
            return false;
        }

        if (!SportDevice.getInstance().getInfo().isDeviceLocked()) {
            ToastUtil.setToast(ResUtil.getString(R.string.cannot_passive_squat_when_device_unlocked));
            return false;
        }

        return true;
    }

    @Override
    public boolean handleCheckRemoteControllable() {
        if (!SportDevice.getInstance().getInfo().isTurnOn()) {
            ToastUtil.setToast(ResUtil.getString(R.string.wake_up_device_firstly));
            return false;
        }

        if (SportDevice.getInstance().getBattery().getInfo().isCharging()) {
            ToastUtil.setToast(ResUtil.getString(R.string.cannot_ctrl_in_charging));
            return false;
        }

        // 设备已锁定、无电位器、Sport Lite、4K智能版或儿童版时允许遥控
        if (!(SportDevice.getInstance().getInfo().isDeviceLocked() ||
                SportDevice.getInstance().getSeatMotor().getInfo().isNoPotentio() ||
                DeviceVersionHelper.getInstance().isSportLite() ||
                DeviceVersionHelper.getInstance().isIntelligence_4K() ||
                DeviceVersionHelper.getInstance().isChildren())) {
            // Reached only when the device is unlocked and none of the listed exemptions apply.
            ToastUtil.setToast(ResUtil.getString(R.string.cannot_remote_ctrl_when_device_unlocked));
            return false;
        }

        return true;
    }

    @Override
    public void handleCountryVersion() {
        SportDevice.getInstance().queryCountryVersion();
    }

    @Override
    public void handleDeleteConn() {
        // While BLE is connected, the teardown goes through callbackNetworkDeleteConnection once
        // the deletion succeeds. Otherwise a disconnect broadcast with a null device is sent so
        // the UI still moves to the connection page.
        if (ServiceUtil.getBleService().isConnectedState()) {
            SportDevice.getInstance().getNetwork().deleteConnection();
        } else {
            SportDevice.getInstance().getNetwork().stopHeartbeat();
            LogUtil.logIDebug("gatt：用户手动断联时物理层早已断开，则手动再次广播bledisconn事件，来更新UI跳转页面到连接页面");
            BroadcastHelper.sendBleDisconnBroadcast(getView().getMContext(), null);
            LogUtil.logIDebug("lbf220224-1");
        }
    }

    @Override
    public void handleDestroyTasks() {
        if (null != mDeviceErrorHandler) {
            mDeviceErrorHandler.destory();
            mDeviceErrorHandler = null;
        }

        // Reuses the disconnect cleanup to cancel the timer and runnables. Doing so also stops the
        // heartbeat and resets the version selections.
        callbackBleDisconn(null);
    }

    @Override
    public void handleQueryDeviceUniqueId() {
        SportDevice.getInstance().queryUniqueId();
    }

    @Override
    public void handleQueryHubMotorParm() {
        SportDevice.getInstance().getHubMotor().queryAllParm();
    }

    @Override
    public void handleQueryOptionalAccessories() {
        SportDevice.getInstance().queryAllOptionalAccessoriesInfo();
    }

    @Override
    public void handleRequestCtrlForAutoFoldMotor() {
        autoFoldMotor.enable();
    }

    @Override
    public void handleSetBbrWheelChairSpeedMode(SpeedMode mode) {
        VibratorUtil.vibrate(20);
        SportDevice.getInstance().getHubMotor().setSpeedGear(mode);
    }

    @Override
    public void handleSetMotionMode(int modeMode) {
        // Works on a clone of the current parameters. Mode 1 sets max speed from gearToValue(1000,
        // 4) and mode 2 from gearToValue(1000, 3). Any other mode sends the parameters unchanged.
        HubMotorParm hubMotorParm = (HubMotorParm) SportDevice.getInstance().getHubMotor().getParm().doClone();
        switch (modeMode) {
            case 1:
                hubMotorParm.setMaxSpeed(DriveParamAnalyzer.gearToValue(1000, 4));
                break;
            case 2:
                hubMotorParm.setMaxSpeed(DriveParamAnalyzer.gearToValue(1000, 3));
                break;
        }

        SportDevice.getInstance().getHubMotor().updateAllParm(hubMotorParm);

        // The view is updated from the locally built parameters at once, not from a later device
        // report.
        getView().updateHubMotorParm(hubMotorParm); // 手动更新界面对应模式的显示
    }

    @Override
    public void handleStartHeartbeat() {
        SportDevice.getInstance().getNetwork().startHeartbeat();
    }

    @Override
    public void handleStopAndReleaseCtrlForAutoFoldMotor() {
        // With status not 1, the motor is stopped first and the flag defers disable to
        // callbackAutoFoldMotorCtrl. With status 1, control is released at once.
        if (autoFoldMotor.getMotorStatus() != 1) {
            isToReleaseCtrl = true;
            autoFoldMotor.stop();
        } else {
            autoFoldMotor.disable();
        }
    }

    @Override
    public void handleStopAutoFoldMotor() {
        autoFoldMotor.stop();
    }

    @Override
    public void handleSwitchLed() {
        // The limiter calls onValidTaskStarted to do the work, onTaskOverExecuted when taps come
        // too often, and onValidTaskFinished to clear the waiting state.
        mFrequencyLimitation.doWithFrequencyLimitation(true, new FrequencyLimitation.OnFrequencyLimitationListener() {
            @Override
            public void onTaskOverExecuted() {
                ToastUtil.setToast(ResUtil.getString(R.string.frequently_operation));
            }

            @Override
            public void onValidTaskFinished() {
                getView().updateWaitingForLedLoadingFinished(true);
            }

            @Override
            public void onValidTaskStarted() {
                VibratorUtil.vibrate(20);

                if (SportDevice.getInstance().getInfo().isTurnOn()) {
                    // LED info stays null until a query has been answered, such as the delayed one
                    // after power-on, so the user is asked to wait.
                    if (null != SportDevice.getInstance().getLed().getLedInfo()) {
                        LedInfo ledInfo = SportDevice.getInstance().getLed().getLedInfo();
                        // Toggles between 1 and 2, and any state other than 1 becomes 1. For
                        // example, 1 becomes 2, while 2 and 0 both become 1.
                        ledInfo.setOpenState(ledInfo.getOpenState() == 1 ? 2 : 1);
                        SportDevice.getInstance().getLed().updateSwitchLed(ledInfo);

                        getView().updateWaitingForLedLoadingFinished(false);
                    } else {
                        ToastUtil.setToast(ResUtil.getString(R.string.wait_for_peration));
                    }
                } else {
                    ToastUtil.setToast(ResUtil.getString(R.string.wake_up_device_firstly));
                }
            }
        });
    }

    @Override
    public void handleSwitchSpeedMode() {
        VibratorUtil.vibrate(20);

        // Downhill mode is checked before the limiter is consulted.
        if (SportDevice.getInstance().getInfo().isDownhillMode()) {
            ToastUtil.setToast(ResUtil.getString(R.string.cannot_modify_speed_mode_in_downhill_mode));
            return;
        }

        mFrequencyLimitation.doWithFrequencyLimitation(true, new FrequencyLimitation.OnFrequencyLimitationListener() {
            @Override
            public void onTaskOverExecuted() {
                ToastUtil.setToast(ResUtil.getString(R.string.frequently_operation));
            }

            @Override
            public void onValidTaskFinished() {
                getView().updateWaitingForSwitchSpeedModeFinished(true);
            }

            @Override
            public void onValidTaskStarted() {
                if (SportDevice.getInstance().getInfo().isTurnOn()) {
                    // Requests the opposite of the cached high-speed flag. The view waits until
                    // the limiter's finish callback.
                    SportDevice.getInstance().getHubMotor().highSpeedMode(!SportDevice.getInstance().getInfo().isHighSpeedMode());
                    getView().updateWaitingForSwitchSpeedModeFinished(false);
                } else {
                    ToastUtil.setToast(ResUtil.getString(R.string.wake_up_device_firstly));
                }
            }
        });

    }

    @Override
    public void handleTurnOff() {
        // The command is sent only when the cached state says the device is on; handleTurnOn below
        // does the reverse.
        if (SportDevice.getInstance().getInfo().isTurnOn()) {
            SportDevice.getInstance().getNetwork().turnOff();
        }
    }

    @Override
    public void handleTurnOn() {
        if (!SportDevice.getInstance().getInfo().isTurnOn()) {
            // The heartbeat is stopped before the turn-on command is sent.
            SportDevice.getInstance().getNetwork().stopHeartbeat();
            SportDevice.getInstance().getNetwork().turnOn();
        }
    }

    /**
     * 电量信息查询定时器ID
     */
    private String mBatteryInfoCheckTimerId;

    /**
     * 设备唤醒后延时主动查询开关灯信息
     */
    private Runnable mLedQueryRunnable;
    /**
     * new Handler() binds to the looper of the thread that constructs the presenter, so the posted
     * runnables run on that thread.
     */
    private Handler mLedQueryHandler = new Handler();

    /**
     * Delayed clock-sync task, scheduled on power-on and cancelled on disconnect; null means none
     * is pending.
     */
    private Runnable mRTCSetterRunnable;
    private Handler mRTCSetterHandler = new Handler();

    /**
     * 设备异常报警处理器
     */
    private DeviceErrorHandler mDeviceErrorHandler;

    @Override
    public void onDeviceErrorInfoUpdated(IDeviceError deviceErrorInfo) {
        getView().updateShowAlertDialog(deviceErrorInfo);
    }

    /**
     * Button 操作频率限制
     */
    private FrequencyLimitation mFrequencyLimitation = new FrequencyLimitation();

    /**
     * The auto-fold motor, fetched once per presenter by the initializer below.
     */
    private IAutoFoldMotor autoFoldMotor;
    /**
     * Set when a release had to stop the motor first; cleared by callbackAutoFoldMotorCtrl when it
     * finishes the release.
     */
    private boolean isToReleaseCtrl;

    {
        // This runs during construction in textual order with the field initializers, so every
        // handle method sees the motor fetched from SportDevice at that time.
        autoFoldMotor = SportDevice.getInstance().getAutoFoldMotorOfWheelChair();
    }


}
