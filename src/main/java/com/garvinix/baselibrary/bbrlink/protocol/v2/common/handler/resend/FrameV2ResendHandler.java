/*
 * Re-sends outgoing command frames on a timer until the device answers or the retry budget runs
 * out, with one pending SendTask per target command code. registerResendAction stores the task in
 * mSendTasks and starts a TimerManager timer named after that code. Each tick calls task.start()
 * again, up to mResendRepeatCount times; after that, or once the BLE service is no longer
 * connected, the task is failed and removed. The IDeviceListener added in subscribeModelProvider
 * turns each reply callback into an unregisterResendAction call for the matching code, which
 * removes the map entry and stops its timer. destroy stops every timer, clears the map and then
 * calls BaseModel's unsubscribe().
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.resend;

import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.led.entity.LedInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceOptionalAccessoriesInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.MPUInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.NorlhaDeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.manager.TimerManager;

import java.util.HashMap;
import java.util.Map;

// 重发处理：注册过的SendTask按定时器重发，设备回调对应的onXxx()后在此取消重发。
public class FrameV2ResendHandler extends BaseModel {

    /**
     * Kept in a field so unsubscribeModelProvider can pass removeDeviceListener the same instance
     * that was given to addDeviceListener.
     */
    private IDeviceListener deviceListener;
    /**
     * Keyed by target command code, so only one task per code can be pending and a new
     * registration replaces the old one. The matching timer is named by the same code as a decimal
     * string, so map entries and timer names must always be added and removed together.
     */
    private Map<Integer, BasePostBbrlV2.SendTask> mSendTasks = new HashMap<>();
    /**
     * 2000 ms, passed as both timing arguments of startTimer for every registered task.
     */
    private long  mResendTimeOutMillis = 2 * 1000;
    /**
     * Number of resends allowed before failure. The counter starts at 0, ticks 1 to 3 each resend
     * and report counts 1, 2 and 3, and the fourth tick finds the count equal to 3 and fails the
     * task.
     */
    private int mResendRepeatCount = 3;

    /**
     * Stops every pending timer and forgets all tasks without calling fail() or notifying the
     * ResendListener. The listener is then dropped through BaseModel's unsubscribe().
     */
    public void destroy(){
        // The loop only stops timers and never changes the map. clear() runs after the loop, so
        // the keySet is not modified while it is being iterated.
        for (Integer code : mSendTasks.keySet()) {
            TimerManager.getInstance().stopTimer("" + code);
        }
        mSendTasks.clear();
        unsubscribe();
    }

    /**
     * Optional observer for each resend and for final failure. A null listener is allowed, because
     * every notification checks for null first.
     */
    public void setResendListener(ResendListener listener) {
        this.mResendListener = listener;
    }

    /**
     * Registering does not call start() itself, so the first call to start() from here comes from
     * the first tick. A null task is ignored.
     */
    public void registerResendAction(final BasePostBbrlV2.SendTask task) {
        if(task == null) return;

        // Drops an earlier task with the same code and stops its timer. Without this, two timers
        // with the same name could run for one code. The replaced task gets no fail() call and no
        // failure notification.
        if (mSendTasks.containsKey(task.getTargetCmdCode())) {
            unregisterResendAction(task);
        }

        // A single-element array lets the anonymous listener change the counter. Each registration
        // gets its own counter, so a re-registered code starts again from 0.
        final int[] resendCount = {0};

        mSendTasks.put(task.getTargetCmdCode(), task);
        // The timer name is the code turned into a string, which is the same name
        // unregisterResendAction and destroy use to stop it.
        TimerManager.getInstance().startTimer("" + task.getTargetCmdCode(),
                new TimerManager.OnTimerListener() {
                    @Override
                    public void onTick() {

                        // Fails either when the resend budget is used up or as soon as the BLE
                        // link is down. A disconnect therefore ends the retries at the next tick,
                        // even if no resend has happened yet.
                        if(resendCount[0] == mResendRepeatCount
                                || !ServiceUtil.getBleService().isConnectedState()){

                            // fail() runs before the timer is stopped and the entry removed, and
                            // before doWhenResendFailure and the listener run. The task is already
                            // out of the map when observers hear about the failure.
                            task.fail();
                            // Resets the counter, although the timer is stopped on the next line
                            // and this counter is not used again.
                            resendCount[0] = 0;
                            unregisterResendAction(task);

                            // Runs any command-specific follow-up before the generic failure
                            // notification.
                            doWhenResendFailure(task);

                            if (mResendListener != null) {
                                mResendListener.onResendFailure(task);
                            }

                            // Leaving here keeps a failed task from being sent once more on this
                            // tick.
                            return;
                        }

                        // Sends again, then counts the send. The value given to onResend is the
                        // 1-based number of this resend, for example 1 on the first tick.
                        task.start();
                        resendCount[0]++;


                        // Reported after the send, so the listener sees every resend, including
                        // the last permitted one.
                        if (mResendListener != null) {
                            mResendListener.onResend(task, resendCount[0]);
                        }
                    }
                },mResendTimeOutMillis,mResendTimeOutMillis);
    }

    /**
     * Only a failed connection-setup command triggers extra work here: the BLE GATT connection is
     * dropped through disConnectBleGatt(false, 0). The log line gives the reason: after retries
     * fail, a connection to a different controller is tried. Every other code is left alone.
     */
    private void doWhenResendFailure(BasePostBbrlV2.SendTask task) {
        if(task.getTargetCmdCode() == Cmds.CMD_NET_SETUP_CONNECTION.getCmdCode()){
            LogUtil.logIDebug("gatt：是「建立连接」命令，自研控制器重发失败尝试诺乐控制器连接");
            ServiceUtil.getBleService().disConnectBleGatt(false,0);
        }
    }

    /**
     * Null-safe because the reply callbacks pass mSendTasks.get(code), which returns null when
     * nothing is pending for that code. A reply with no pending task is therefore a no-op, apart
     * from the log line.
     */
    public void unregisterResendAction(BasePostBbrlV2.SendTask task) {
        if(task == null) return;

        // Removes by the task's code rather than by the task object. A call with any task carrying
        // the same code removes whatever task is stored under that code.
        mSendTasks.remove(task.getTargetCmdCode());
        TimerManager.getInstance().stopTimer("" + task.getTargetCmdCode());

        LogUtil.logIDebug("lbf->resend->unsubscribe->ok->cmd:"+task.getTargetCmdCode());
    }

    /**
     * Set through setResendListener and read from timer ticks. It stays null until then.
     */
    private ResendListener mResendListener;

    @Override
    protected void subscribeModelProvider() {
        // Each reply callback below clears the pending task for the command it answers. The
        // anonymous listener is stored in deviceListener at the same time, for later removal.
        SportDevice.getInstance().addDeviceListener(deviceListener = new IDeviceListener() {
            // No pending command is cleared by this report.
            @Override
            public void onConsumerReportFaultInfo(String sn, String data, String errorMsg, String msg, String gpsTime, String errorCode) {

            }

            @Override
            public void onInfoUpdated(DeviceInfo info) {
                // A device-info update is treated as the answer to the device-info query.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_INFO_DEVICE.getCmdCode()));
            }

            @Override
            public void onQueryInfoMPU(MPUInfo info) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_INFO_MPU.getCmdCode()));
            }

            @Override
            public void onCalibMPUZeroPos(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CALIB_MPU.getCmdCode()));
            }

            @Override
            public void onSquatTrainCount(int count) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SQUAT_TRAIN_COUNT.getCmdCode()));
            }

            @Override
            public void onSquatTrain(boolean isFinish) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_REHAB_TRAIN.getCmdCode()));
            }

            @Override
            public void onQuerySimICCIDUpdated(String iccid) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_SIM_ICCID.getCmdCode()));
            }

            @Override
            public void onBatteryInfoUpdated(BatteryInfo batteryInfo) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_INFO_BATTERY.getCmdCode()));
            }

            // No retry is cleared by this callback or by the next two callbacks.
            @Override
            public void onRemoteOpenSwitchTip(int state, int power, int speed, int gearLevel) {

            }

            @Override
            public void onNorlhaDeviceInfoUpdate(NorlhaDeviceInfo deviceInfo) {

            }

            @Override
            public void onNorlhaBatteryInfoUpdate(int battery) {

            }

            @Override
            public void onMotorCalibZeroPosition(AbsMotor motor, boolean isOK) {
                // Both motor A and motor B calibration tasks are cleared whichever motor is passed
                // in, so a reply about one motor also stops retries for the other.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CALIB_MOTOR_A.getCmdCode()));
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CALIB_MOTOR_B.getCmdCode()));
            }

            @Override
            public void onMotorCalibSwingArm(AbsMotor motor, boolean isOK) {
                // The swing-arm calibration reply clears only its own code.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CALIB_SWING.getCmdCode()));
            }

            @Override
            public void onHubMotorCtrl(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CTRL_HUB_MOTOR.getCmdCode()));
            }

            @Override
            public void onCtrlLedUpdated(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SWITCH_LED.getCmdCode()));
            }

            @Override
            public void onQueryStateStandbyUpdated(int autoSwitchState) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_STANDBY_TIME.getCmdCode()));
            }

            @Override
            public void onSensorQuerySwingArmSensorData(AbsSensor sensor, int value) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_SWING_ARM_SENSOR_DATA.getCmdCode()));
            }

            @Override
            public void onMotorSetParm(AbsMotor motor, boolean isOK) {
                // As with calibration, one set-parameter reply clears the pending tasks for both
                // motors, whatever the motor argument is.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SET_PARAM_MOTOR_A.getCmdCode()));
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SET_PARAM_MOTOR_B.getCmdCode()));
            }

            @Override
            public void onMotorParmUpdated(AbsMotor motor, MotorParm parm) {
                // The parameter-query reply clears the query tasks for both motor A and motor B.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_PARAM_MOTOR_A.getCmdCode()));
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_PARAM_MOTOR_B.getCmdCode()));
            }

            @Override
            public void onMotorInfoUpdated(AbsMotor motor, MotorInfo info) {
                // The info-query reply clears the query tasks for both motors, whichever motor
                // reported.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_INFO_MOTOR_A.getCmdCode()));
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_INFO_MOTOR_B.getCmdCode()));
            }

            @Override
            public void onHubMotorInfoUpdated(HubMotorInfo info) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_INFO_HUB_MOTOR.getCmdCode()));
            }

            @Override
            public void onNetworkDeleteConnection(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_NET_DELETE_CONNECTION.getCmdCode()));
            }

            @Override
            public void onTimeSetRTCTime(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_TIME_SET_RTC_TIME.getCmdCode()));
            }

            @Override
            public void onQueryVersion(NodeAdd nodeAdd, int model, boolean isReboot,
                                       int majorVersion, int majorVersionSeries, int majorVersionModify,
                                       int minorVersion, int reserved, int year, int month, int day) {
                // The node, model and version fields are not used here. Any version reply clears
                // the single pending version query.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_VER_QUERY_VERSION.getCmdCode()));
            }

            @Override
            public void onRollbackVersion(NodeAdd nodeAdd, boolean isSuccess) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_VER_ROLLBACK_VERSION.getCmdCode()));
            }

            @Override
            public void onIDQueryUniqueId(String uniqueId) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_ID_QUERY_UNIQUE_ID.getCmdCode()));
            }

            @Override
            public void onIDSetUniqueId(boolean isSuccess) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_ID_SET_UNIQUE_ID.getCmdCode()));
            }

            @Override
            public void onNetworkUpdatePackageData(boolean isSuccess, int sectorNum) {
                // Each package-data reply clears the send-package task. Only one package task can
                // be pending at a time, because registering a new one replaces the old one.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_UPDATE_SEND_PACKAGE_DATA.getCmdCode()));
            }

            @Override
            public void onNetworkUpdateRequest(boolean isSuccess,int maxSector) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_UPDATE_REQUEST.getCmdCode()));
            }

            @Override
            public void onNetworkUpdateFileMD5(boolean isSuccess) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_UPDATE_CHECK_FILE_MD5.getCmdCode()));
            }

            @Override
            public void onCtrlControlFoldAndGearMemory(boolean isOK, boolean enabledFold, boolean enabledGear) {
                // The fold and gear-memory reply is matched to the switch-info query code.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_SWITCH_INFO.getCmdCode()));
            }

            @Override
            public void onMotorRequestCtrl(AbsMotor motor, boolean isOK) {
                // CMD_CTRL_REQUEST_CTRL is shared by motor, hub-motor and auto-fold
                // request-control replies. Because the map is keyed by code, any of those replies
                // clears the single pending request-control task.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_CTRL_REQUEST_CTRL.getCmdCode()));
            }

            @Override
            public void onMotorReleaseCtrl(AbsMotor motor, boolean isOK) {
                // The release-control code is shared the same way by motor, hub-motor and
                // auto-fold replies.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_CTRL_RELEASE_CTRL.getCmdCode()));
            }

            @Override
            public void onHubMotorRequestCtrl(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_CTRL_REQUEST_CTRL.getCmdCode()));
            }

            @Override
            public void onHubMotorReleaseCtrl(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_CTRL_RELEASE_CTRL.getCmdCode()));
            }

            @Override
            public void onHubMotorSpeedModeUpdated(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SPEED_MODE_HUB_MOTOR.getCmdCode()));
            }



            @Override
            public void onCtrlCruiseUpdated(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SWITCH_CRUISE.getCmdCode()));
            }

            @Override
            public void onQueryStateLanguageUpdated(int languageType) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_STATE_LANGUAGE.getCmdCode()));
            }

            @Override
            public void onQueryStateAudioUpdated(int sitTime, int standTime, int walkTime) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_STATE_AUDIO.getCmdCode()));
            }

            @Override
            public void onCtrlAudioUpdated(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CTRL_AUDIO.getCmdCode()));
            }

            @Override
            public void onQueryStateBatteryCapacityUpdated(int capacity, int minVoltageInt, int maxVoltageInt, int batteryTemp) {
                // The battery-capacity reply clears the battery-info query code. That code is
                // separate from CMD_APPLICATION_QUERY_INFO_BATTERY, which is cleared by
                // onBatteryInfoUpdated.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_BATTERY_INFO.getCmdCode()));
            }

            @Override
            public void onSelectBatteryUpdated(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SELECT_BATTERY.getCmdCode()));
            }

            @Override
            public void onSensorSwitchSensorDataTransfer(AbsSensor sensor, boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SWITCH_SENSOR_DATA_TRANSFER.getCmdCode()));
            }

            @Override
            public void onMotorCtrl(AbsMotor motor, boolean isOK) {
                // One motor-control reply clears the control tasks for both motor A and motor B.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CTRL_MOTOR_A.getCmdCode()));
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CTRL_MOTOR_B.getCmdCode()));
            }

            @Override
            public void onNetworkGlobalException(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_COMM_GLOBAL_EXCEPTION.getCmdCode()));
            }

            @Override
            public void onHubMotorBrakeUnlockUpdated(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_UNLOCK_HUB_MOTOR.getCmdCode()));
            }

            @Override
            public void onCtrlBleLock(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CTRL_BLE_LOCK.getCmdCode()));
            }

            @Override
            public void onHubMotorSetParm(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SET_PARAM_HUB_MOTOR.getCmdCode()));
            }

            @Override
            public void onHubMotorParmUpdated(HubMotorParm parm) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_PARAM_HUB_MOTOR.getCmdCode()));
            }

            @Override
            public void onSensorCalibFakeFootplate(AbsSensor sensor, boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CALIB_FAKE_FOOTPLATE_MOTOR.getCmdCode()));
            }

            @Override
            public void onFakeFootplateMotorCalibParamUpdated(int leftMax, int rightMax, int val) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_CALIB_PARAM_FAKE_FOOTPLATE_MOTOR.getCmdCode()));
            }

            @Override
            public void onLedInfoUpdated(LedInfo info) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_STATE_LED.getCmdCode()));
            }

            @Override
            public void onCtrlLongTimeSit(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CTRL_LONG_TIME_SIT.getCmdCode()));
            }

            @Override
            public void onQueryLongTimeSit(boolean isLongTimeSit, int maxSittingMinutes) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_LONG_TIME_SIT.getCmdCode()));
            }

            @Override
            public void onDeviceOptionalAccessoriesSettingUpdated(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_DEVICE_OPTIONAL_ACCESSORIES_SETTING.getCmdCode()));
            }


            @Override
            public void onQueryDeviceOptionalAccessoriesUpdated(DeviceOptionalAccessoriesInfo info) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_DEVICE_OPTIONAL_ACCESSORIES.getCmdCode()));
            }

            @Override
            public void onNetworkTurnOnOff(boolean isOpen) {
                // The progress dialog is hidden only when the network reports it is open. The
                // pending turn-on/off task is cleared in both cases.
                if(isOpen){
                    ProgressDialogUtil.hideProgressDialog();
                }
                unregisterResendAction(mSendTasks.get(Cmds.CMD_NET_TURN_ON_OR_OFF.getCmdCode()));
            }

            @Override
            public void onNetworkHeartbeat(int randomNumber) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_NET_HEARTBEAT.getCmdCode()));
            }

            @Override
            public void onNetworkSetUpConnectionTimeOut() {
                // A device-side connection-setup timeout also clears the setup task. Retries stop
                // without fail(), so the GATT disconnect in doWhenResendFailure does not run on
                // this path.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_NET_SETUP_CONNECTION.getCmdCode()));
            }

            @Override
            public void onNetworkSetUpConnection(int deviceType, int deviceId, int deviceVer) {
                // A successful connection-setup reply clears the same code. deviceType, deviceId
                // and deviceVer are not used here.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_NET_SETUP_CONNECTION.getCmdCode()));
            }

            @Override
            public void onQueryErrorCodeWheelChair(int errorCode) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_WHEELCHAIR_ERROR_CODE.getCmdCode()));
            }

            @Override
            public void onBbrChildrenDriveControl(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_BBR_CHILDREN_DRIVE_CONTROL.getCmdCode()));
            }

            @Override
            public void onCtrlMpuProtectGear(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CTRL_MPU_PROTECT_GEAR.getCmdCode()));
            }

            @Override
            public void onSensorCalibFootPressureSensorData(AbsSensor sensor, boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CALIB_FOOT_PRESSURE_ZERO_POS.getCmdCode()));
            }

            @Override
            public void onSensorQueryFootPressureSensorData(AbsSensor sensor, boolean isSuccess, double[] values) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_FOOT_PRESSURE_SENSOR_DATA.getCmdCode()));
            }

            @Override
            public void onQueryOneRideRecode(String OneRideDatetime, int OneRideRuntime, int OneRideDistance, int Temperature, String ErrorCode, String ErrorTime,
                                             String ResetCode, String ResetTime, int MaxSpeed, int BraceRate, int RideMode, int AccumulatedMileage,
                                             int AccumulatedRunningTime, int BatteryCycleTime, int MaxTemperature, int SleepResetTime, int BatteryVoltage) {
                // Both ride-record callbacks clear the CMD_APPLICATION_REPORT_FAULT task. A reply
                // with a single record and a reply with a record array answer the same pending
                // command.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_REPORT_FAULT.getCmdCode()));
            }

            @Override
            public void onQueryRideRecode(Integer[] rideRecode) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_REPORT_FAULT.getCmdCode()));
            }

            @Override
            public void onEraseExternalFlash(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_ERASE_EXTERNAL_FLASH.getCmdCode()));
            }

            @Override
            public void onAutoFoldMotorCtrl(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CTRL_AUTOFOLD_MOTOR.getCmdCode()));
            }

            @Override
            public void onAutoFoldMotorRequestCtrl(boolean isOK) {
                // Auto-fold request-control replies share CMD_CTRL_REQUEST_CTRL with the motor and
                // hub-motor replies above.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_CTRL_REQUEST_CTRL.getCmdCode()));
            }

            @Override
            public void onAutoFoldMotorReleaseCtrl(boolean isOK) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_CTRL_RELEASE_CTRL.getCmdCode()));
            }
        });
    }

    @Override
    protected void unsubscribeModelProvider() {
        // Removes the listener stored by subscribeModelProvider. After this, replies no longer
        // cancel timers. Without destroy(), any timer still pending keeps running until its task
        // fails.
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
