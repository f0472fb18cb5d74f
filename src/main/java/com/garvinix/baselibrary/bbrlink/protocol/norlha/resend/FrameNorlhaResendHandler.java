/*
 * Tracks command frames sent to the device and resends each one on a timer until a matching reply
 * arrives or the retry budget runs out. registerResendAction stores the task in mSendTasks under
 * its target command code and starts a TimerManager timer named by that code as a string. Each
 * tick either resends or, once the budget is spent or BLE is disconnected, fails the task and
 * unregisters it. A device listener added in subscribeModelProvider maps each reply callback to
 * the command code it answers and calls unregisterResendAction, which drops the map entry and
 * stops the timer.
 */
package com.garvinix.baselibrary.bbrlink.protocol.norlha.resend;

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
import com.garvinix.baselibrary.bbrlink.protocol.norlha.BasePostBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.manager.TimerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 帧重发操作处理类。重发机制为：
 * 比如收到UI操作某个功能，从而触发一个发送命令，此时订阅重发计时监听，
 * 当规定时间未收到对应命令返回结果，那么重新发包，重复发了重复次数之后仍未收到对应结果，
 * 则取消订阅，待下次该命令操作时重新订阅。
 */
public class FrameNorlhaResendHandler extends BaseModel {

    /**
     * 监听设备返回操作结果
     */
    private IDeviceListener deviceListener;

    /**
     * 等待结果超时时间，超时则认为丢包，需重发该命令
     */
    private long mResendTimeOutMillis = 2000;

    /**
     * 重发次数
     */
    private int mResendRepeatCount = 3;

    /**
     * 订阅重发列表
     */
    private Map<Integer, BasePostBbrlNorlha.NorlhaSendTask> mSendTasks = new HashMap<>();

    /**
     * 重发命令返回接口
     */
    private ResendListener mResendListener;

    /**
     * Adds one anonymous listener to the SportDevice singleton and keeps it in deviceListener, so
     * unsubscribeModelProvider can remove that same instance. Each callback looks up the task for
     * the command it answers. When no task was registered for that code, mSendTasks.get returns
     * null and unregisterResendAction returns at once, so unrequested reports change nothing.
     */
    @Override
    protected void subscribeModelProvider() {
        SportDevice.getInstance().addDeviceListener(deviceListener = new IDeviceListener() {

            @Override
            public void onInfoUpdated(DeviceInfo deviceInfo) {
                // A device info report clears only the pending device info query; every other
                // pending command keeps its timer.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_INFO_DEVICE.getCmdCode()));
            }

            @Override
            public void onHubMotorInfoUpdated(HubMotorInfo hubMotorInfo) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_INFO_HUB_MOTOR.getCmdCode()));
            }

            @Override
            public void onBatteryInfoUpdated(BatteryInfo batteryInfo) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_INFO_BATTERY.getCmdCode()));
            }

            @Override
            public void onMotorInfoUpdated(AbsMotor motor, MotorInfo motorInfo) {
                // The motor argument is not consulted: both the A and B query tasks are cleared,
                // so a reply from either motor also ends a pending query to the other.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_INFO_MOTOR_A.getCmdCode()));
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_INFO_MOTOR_B.getCmdCode()));
            }

            @Override
            public void onLedInfoUpdated(LedInfo ledInfo) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_STATE_LED.getCmdCode()));
            }

            @Override
            public void onCtrlBleLock(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CTRL_BLE_LOCK.getCmdCode()));
            }

            @Override
            public void onCalibMPUZeroPos(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CALIB_MPU.getCmdCode()));
            }

            @Override
            public void onQueryInfoMPU(MPUInfo mpuInfo) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_INFO_MPU.getCmdCode()));
            }

            @Override
            public void onEraseExternalFlash(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_ERASE_EXTERNAL_FLASH.getCmdCode()));
            }

            @Override
            public void onTimeSetRTCTime(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_TIME_SET_RTC_TIME.getCmdCode()));
            }

            @Override
            public void onMotorRequestCtrl(AbsMotor motor, boolean result) {
                // Request-control replies from the motor, hub motor and auto-fold motor callbacks
                // all clear the same CMD_CTRL_REQUEST_CTRL entry. Tasks are keyed only by command
                // code, so just one request-control task can be pending at a time.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_CTRL_REQUEST_CTRL.getCmdCode()));
            }

            @Override
            public void onMotorReleaseCtrl(AbsMotor motor, boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_CTRL_RELEASE_CTRL.getCmdCode()));
            }

            @Override
            public void onMotorCtrl(AbsMotor motor, boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CTRL_MOTOR_A.getCmdCode()));
                // Control replies likewise clear the motor A and motor B control tasks together,
                // whichever motor answered.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CTRL_MOTOR_B.getCmdCode()));
            }

            @Override
            public void onMotorSetParm(AbsMotor motor, boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SET_PARAM_MOTOR_A.getCmdCode()));
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SET_PARAM_MOTOR_B.getCmdCode()));
            }

            @Override
            public void onMotorParmUpdated(AbsMotor motor, MotorParm motorParm) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_PARAM_MOTOR_A.getCmdCode()));
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_PARAM_MOTOR_B.getCmdCode()));
            }

            @Override
            public void onMotorCalibZeroPosition(AbsMotor motor, boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CALIB_MOTOR_A.getCmdCode()));
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CALIB_MOTOR_B.getCmdCode()));
            }

            @Override
            public void onQueryOneRideRecode(String remLastFaultCode, int remLastFaultTime, int currentMonthFaultCount,
                                             int afterNetFaultCode, String remLastFaultRunCodeA,
                                             String remLastFaultRunCodeB, String remLastFaultPositionA,
                                             String remLastFaultPositionB, int erroTimeA, int erroTimeB,
                                             int erroTimeC, int erroTimeD, int erroTimeE,
                                             int erroTimeF, int erroTimeGA,
                                             int erroTimeH, int erroTimeP) {
                // Both ride-record callbacks, this one and onQueryRideRecode, clear the task
                // stored under the fault-report code.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_REPORT_FAULT.getCmdCode()));
            }

            @Override
            public void onQueryRideRecode(Integer[] integers) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_REPORT_FAULT.getCmdCode()));
            }

            @Override
            public void onMotorCalibSwingArm(AbsMotor motor, boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CALIB_SWING.getCmdCode()));
            }

            @Override
            public void onCtrlCruiseUpdated(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SWITCH_CRUISE.getCmdCode()));
            }

            @Override
            public void onCtrlLedUpdated(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SWITCH_LED.getCmdCode()));
            }

            @Override
            public void onCtrlAudioUpdated(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CTRL_AUDIO.getCmdCode()));
            }

            @Override
            public void onSquatTrain(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_REHAB_TRAIN.getCmdCode()));
            }

            @Override
            public void onSquatTrainCount(int totalCount) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SQUAT_TRAIN_COUNT.getCmdCode()));
            }

            @Override
            public void onHubMotorParmUpdated(HubMotorParm hubMotorParm) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_PARAM_HUB_MOTOR.getCmdCode()));
            }

            @Override
            public void onHubMotorRequestCtrl(boolean result) {
                // Shares the request-control key with the motor and auto-fold callbacks; a reply
                // here ends whichever request-control task is pending.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_CTRL_REQUEST_CTRL.getCmdCode()));
            }

            @Override
            public void onHubMotorReleaseCtrl(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_CTRL_RELEASE_CTRL.getCmdCode()));
            }

            @Override
            public void onHubMotorCtrl(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CTRL_HUB_MOTOR.getCmdCode()));
            }

            @Override
            public void onHubMotorSetParm(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SET_PARAM_HUB_MOTOR.getCmdCode()));
            }

            @Override
            public void onHubMotorBrakeUnlockUpdated(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_UNLOCK_HUB_MOTOR.getCmdCode()));
            }

            @Override
            public void onHubMotorSpeedModeUpdated(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SPEED_MODE_HUB_MOTOR.getCmdCode()));
            }

            @Override
            public void onDeviceOptionalAccessoriesSettingUpdated(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_DEVICE_OPTIONAL_ACCESSORIES_SETTING.getCmdCode()));
            }

            @Override
            public void onFakeFootplateMotorCalibParamUpdated(int hubMotorWheelTickErrorCount, int leftMotorWheelTickErrorCount, int rightMotorWheelTickErrorCount) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_CALIB_PARAM_FAKE_FOOTPLATE_MOTOR.getCmdCode()));
            }

            @Override
            public void onQueryDeviceOptionalAccessoriesUpdated(DeviceOptionalAccessoriesInfo deviceOptionalAccessoriesInfo) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_DEVICE_OPTIONAL_ACCESSORIES.getCmdCode()));
            }

            @Override
            public void onSensorCalibFootPressureSensorData(AbsSensor sensor, boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CALIB_FOOT_PRESSURE_ZERO_POS.getCmdCode()));
            }

            @Override
            public void onSensorCalibFakeFootplate(AbsSensor sensor, boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CALIB_FAKE_FOOTPLATE_MOTOR.getCmdCode()));
            }

            @Override
            public void onSensorSwitchSensorDataTransfer(AbsSensor sensor, boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SWITCH_SENSOR_DATA_TRANSFER.getCmdCode()));
            }

            @Override
            public void onSensorQuerySwingArmSensorData(AbsSensor sensor, int angularVelocity) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_SWING_ARM_SENSOR_DATA.getCmdCode()));
            }

            @Override
            public void onSensorQueryFootPressureSensorData(AbsSensor sensor, boolean isCalibrated, double[] footPressureSensorDataArray) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_FOOT_PRESSURE_SENSOR_DATA.getCmdCode()));
            }

            // Empty: this report clears no pending task.
            @Override
            public void onNorlhaDeviceInfoUpdate(NorlhaDeviceInfo info) {

            }

            @Override
            public void onQueryErrorCodeWheelChair(int errorCodeWheelChair) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_WHEELCHAIR_ERROR_CODE.getCmdCode()));
            }

            @Override
            public void onSelectBatteryUpdated(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_SELECT_BATTERY.getCmdCode()));
            }

            @Override
            public void onQueryStateLanguageUpdated(int type) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_STATE_LANGUAGE.getCmdCode()));
            }

            @Override
            public void onQueryStateAudioUpdated(int stateAudio, int volume, int playingMode) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_STATE_AUDIO.getCmdCode()));
            }

            @Override
            public void onQueryStateStandbyUpdated(int timeByHour) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_STANDBY_TIME.getCmdCode()));
            }

            @Override
            public void onAutoFoldMotorCtrl(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CTRL_AUTOFOLD_MOTOR.getCmdCode()));
            }

            @Override
            public void onAutoFoldMotorRequestCtrl(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_CTRL_REQUEST_CTRL.getCmdCode()));
            }

            @Override
            public void onAutoFoldMotorReleaseCtrl(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_CTRL_RELEASE_CTRL.getCmdCode()));
            }

            @Override
            public void onQuerySimICCIDUpdated(String iccid) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_SIM_ICCID.getCmdCode()));
            }

            // Empty: unlike onQueryOneRideRecode, this fault report clears no pending task.
            @Override
            public void onConsumerReportFaultInfo(String remLastFaultCode, String afterNetFaultCodeString, String oneRideFaultCode, String lastFaultTimeString, String preRideAFaultCode, String preRideBFaultCode) {

            }

            @Override
            public void onCtrlControlFoldAndGearMemory(boolean isGearCtrlOpened, boolean isFoldCtrlOpened, boolean isControlFoldCarSupportStateLockTip) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_SWITCH_INFO.getCmdCode()));
            }

            @Override
            public void onRollbackVersion(NodeAdd nodeAdd, boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_VER_ROLLBACK_VERSION.getCmdCode()));
            }

            @Override
            public void onQueryStateBatteryCapacityUpdated(int powerUsed, int powerRemain, int ntcTemp, int voltage) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_BATTERY_INFO.getCmdCode()));
            }

            @Override
            public void onQueryLongTimeSit(boolean result, int standByTime) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_QUERY_LONG_TIME_SIT.getCmdCode()));
            }

            @Override
            public void onCtrlLongTimeSit(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CTRL_LONG_TIME_SIT.getCmdCode()));
            }

            @Override
            public void onCtrlMpuProtectGear(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_CTRL_MPU_PROTECT_GEAR.getCmdCode()));
            }

            @Override
            public void onBbrChildrenDriveControl(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_APPLICATION_BBR_CHILDREN_DRIVE_CONTROL.getCmdCode()));
            }

            //////////////////////////////////////////////////////////////////////////////
            ///////////////////////////////升级/更新/////////////////////////////////////////
            //////////////////////////////////////////////////////////////////////////////
            @Override
            public void onNetworkUpdateRequest(boolean result, int pID) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_UPDATE_REQUEST.getCmdCode()));
            }

            @Override
            public void onNetworkUpdateFileMD5(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_UPDATE_CHECK_FILE_MD5.getCmdCode()));
            }

            @Override
            public void onNetworkUpdatePackageData(boolean result, int packIndex) {
                // The package index is not compared, so a reply for any package ends the pending
                // package-data task. Only one such task can be pending, because the map key is the
                // command code.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_UPDATE_SEND_PACKAGE_DATA.getCmdCode()));
            }

            //////////////////////////////////////////////////////////////////////////////
            ///////////////////////////////网络层/////////////////////////////////////////
            //////////////////////////////////////////////////////////////////////////////
            @Override
            public void onNetworkTurnOnOff(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_NET_TURN_ON_OR_OFF.getCmdCode()));
            }

            @Override
            public void onNetworkHeartbeat(int heartbeatsCount) {
                // Any heartbeat reply clears the pending heartbeat task, whatever heartbeatsCount
                // holds.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_NET_HEARTBEAT.getCmdCode()));
            }

            @Override
            public void onNetworkSetUpConnection(int node, int productPID, int productID) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_NET_SETUP_CONNECTION.getCmdCode()));
            }

            @Override
            public void onNetworkSetUpConnectionTimeOut() {
                // A connection-setup timeout reported by the device layer also clears the setup
                // task. Its timer is stopped here, so doWhenResendFailure is not reached for it
                // through the resend path.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_NET_SETUP_CONNECTION.getCmdCode()));
            }

            @Override
            public void onNetworkDeleteConnection(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_NET_DELETE_CONNECTION.getCmdCode()));
            }

            @Override
            public void onNetworkGlobalException(boolean isNeedEnterBootFlashMode) {
                // A global exception report clears only the task registered under the
                // global-exception code, not the other pending commands.
                unregisterResendAction(mSendTasks.get(Cmds.CMD_COMM_GLOBAL_EXCEPTION.getCmdCode()));
            }

            @Override
            public void onNorlhaBatteryInfoUpdate(int batteryRemainingCapacity) {

            }

            @Override
            public void onIDQueryUniqueId(String id) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_ID_QUERY_UNIQUE_ID.getCmdCode()));
            }

            @Override
            public void onIDSetUniqueId(boolean result) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_ID_SET_UNIQUE_ID.getCmdCode()));
            }

            @Override
            public void onRemoteOpenSwitchTip(int count, int maxCount, int battery, int runtime) {

            }

            @Override
            public void onQueryVersion(NodeAdd nodeAdd, int productId, boolean isBootloader, int hardwareVersion, int softwareVersion,
                                       int softwareSubVersion, int softwareSubSubVersion, int cpuTypeVersion, int compileYear, int compileMonth, int compileDay) {
                unregisterResendAction(mSendTasks.get(Cmds.CMD_VER_QUERY_VERSION.getCmdCode()));
            }
        });
    }

    @Override
    protected void unsubscribeModelProvider() {
        // Removes the exact listener instance stored when the subscription was made.
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }

    /**
     * Tear-down order: stop every timer named by a pending command code, empty the map, then leave
     * the device subscription through BaseModel.unsubscribe. Timers are stopped directly rather
     * than through unregisterResendAction, because that method removes map entries; doing so while
     * iterating the key set would make the HashMap iterator throw ConcurrentModificationException.
     */
    public void destroy() {
        for (Integer code : mSendTasks.keySet()) {
            TimerManager.getInstance().stopTimer("" + code);
        }
        mSendTasks.clear();
        unsubscribe();
    }

    /**
     * 订阅某个发送命令，启动重发机制
     *
     * @param sendTask 操作命令Task
     */
    public void registerResendAction(final BasePostBbrlNorlha.NorlhaSendTask sendTask) {
        // A null task is ignored: nothing is stored and no timer starts.
        if (sendTask == null) {
            return;
        }

        // Registering a code that already has a pending task first stops that task's timer. This
        // keeps at most one timer per command code, and the new task starts with a fresh count.
        // Example: registering a heartbeat task twice within the timeout leaves only the second
        // task and its timer.
        if (mSendTasks.containsKey(sendTask.getTargetCmdCode())) {
            unregisterResendAction(sendTask);
        }

        // One-element array, so the anonymous timer listener can change the counter; each
        // registration gets its own counter, captured only by this timer.
        final int[] repeatCount = {0};

        // The map key and the timer name both come from the target command code, the timer name
        // being "" + code. unregisterResendAction relies on the same pair to find and stop them.
        mSendTasks.put(sendTask.getTargetCmdCode(), sendTask);

        // The timeout is passed as both of the last two timing arguments. start() is not called
        // before the timer, so on this path the task is first sent from a tick.
        TimerManager.getInstance().startTimer("" + sendTask.getTargetCmdCode(), new TimerManager.OnTimerListener() {
            @Override
            public void onTick() {
                // Resend while the budget is not used up and BLE is connected. With
                // mResendRepeatCount at 3, the counter goes 0→1→2→3 over three ticks, each sending
                // the frame again. The fourth tick finds 3 and falls through to failure. A tick
                // while disconnected fails at once, whatever the count.
                if (repeatCount[0] != mResendRepeatCount &&
                        ServiceUtil.getBleService().isConnectedState()) {
                    // Resend, count, then report the attempt number to the listener, if one is
                    // set; the number is 1-based because it is read after the increment.
                    sendTask.start();
                    repeatCount[0]++;
                    if (mResendListener != null) {
                        mResendListener.onResend(sendTask, repeatCount[0]);
                    }
                    return;
                }

                // Failure path: mark the task failed and reset the counter. Then unregister, which
                // stops this very timer and drops the map entry. Then run command-specific
                // handling, and notify the listener last, when the task is already out of
                // mSendTasks.
                sendTask.fail();

                repeatCount[0] = 0;

                unregisterResendAction(sendTask);

                doWhenResendFailure(sendTask);

                if (mResendListener != null) {
                    mResendListener.onResendFailure(sendTask);
                }
            }
        }, mResendTimeOutMillis, mResendTimeOutMillis);
    }

    /**
     * 当重发失败后的处理，比如：「建立连接」命令依然收不到回应的时候主动断开蓝牙
     */
    private void doWhenResendFailure(BasePostBbrlNorlha.NorlhaSendTask task) {
        // Only the connection-setup command has extra failure handling: when it gets no reply
        // after every resend, the BLE GATT link is dropped. Other codes get only fail() and the
        // listener callback.
        if (task.getTargetCmdCode() == Cmds.CMD_NET_SETUP_CONNECTION.getCmdCode()) {
            LogUtil.logIDebug("gatt：是「建立连接」命令，则重发失败后断开蓝牙连接");
            ServiceUtil.getBleService().disConnectBleGatt(false, 0);
        }
    }

    /**
     * 设置重发机制监听
     */
    public void setResendListener(NorlhaResendListener listener) {
        // Replaces any earlier listener; passing null turns off resend and failure notices, since
        // both call sites check for null.
        mResendListener = listener;
    }

    /**
     * 取消订阅某个命令的重发，并停止其计时
     */
    public void unregisterResendAction(BasePostBbrlNorlha.NorlhaSendTask sendTask) {
        // Null is accepted and ignored; the listener callbacks depend on this when mSendTasks.get
        // finds no task for their code.
        if (sendTask == null) {
            return;
        }

        // Removal is by command code, not by instance, so whatever task is stored under this code
        // is dropped, even a newer one than the argument.
        mSendTasks.remove(sendTask.getTargetCmdCode());

        // Stopping the timer by the same string name used in startTimer ends the retries for this
        // code; the call is made even when the map held no entry.
        TimerManager.getInstance().stopTimer("" + sendTask.getTargetCmdCode());

        LogUtil.logIDebug("lbf->" + "resend->unsubscribe->ok->cmd:" + sendTask.getTargetCmdCode());
    }
}
