/*
 * Drives a motor-control page for one target motor and two foot-pressure sensor nodes. It sits
 * between the model, which delivers device, motor, sensor and system callbacks, and the view,
 * which shows the results. Control of a motor is taken and given up through a request/release
 * handshake: the handle methods start it and the callback methods finish it. mState records why a
 * release was asked for, so the release callback knows whether to request the next motor or finish
 * the activity. Foot-pressure packets update four cached values that decide the calibration tip,
 * and a reading over the limit stops the motor.
 */
package com.garvinix.banghui.module.main.main.device.footpressmotor;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.BeltMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.FakeFootplateMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.FootplateMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.SeatMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.SwingArmMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.UpperModuleMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.ISensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl.IPairedSensor;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.manager.TimerManager;

/**
 * The model is built in createModel with this instance as its callback, so every model event
 * arrives on the callback methods below.
 */
public class FootPressMotorPresenterImpl extends BasePresenter<FootPressMotorView, FootPressMotorModelImpl>
        implements FootPressMotorPresenter, FootPressMotorModelCallback {

    /**
     * Motor the page currently drives; it is null until a motor is selected, and the run and stop
     * handlers do nothing while it is null.
     */
    private IMotor mTargetMotor;
    /**
     * Motor most recently handed off; the release callback acts only when the reporting motor is
     * this one.
     */
    private IMotor mPreTargetMotor;
    /**
     * Last parameter set reported for the target motor; reports for other motors are not stored.
     */
    private MotorParm mMotorParm;
    /**
     * Previous device info, compared with each new report to detect remote control switching from
     * on to off.
     */
    private DeviceInfo mPreStateDeviceInfo = new DeviceInfo();
    /**
     * Cleared by forward and reverse runs and set by stop and position runs; it decides whether
     * leaving a motor stops it first or releases control straight away.
     */
    private boolean isMotorStopped = true;

    // 伪状态机
    private final int STATE_NORMAL_CTRL = 0, STATE_CHANGE_TAB = 1, STATE_EXIT_PAGE = 2;
    /**
     * NORMAL_CTRL after any request-control reply, CHANGE_TAB while switching motors, EXIT_PAGE
     * once teardown starts; the motor and device callbacks branch on it.
     */
    private int mState = STATE_NORMAL_CTRL;
    /**
     * Position last sent to the view for the target motor; reset to 0 on each info update.
     */
    private int specialPos = 0;
    /**
     * Timer id passed to TimerManager during teardown; teardown skips the timer when no id is
     * stored.
     */
    private String mCountTimeId = "";

    // 最大脚压值阈值
    private double MAX_FOOT_PRESSURE = 30.0;
    // 需要矫正脚压值
    private final float MUST_CALIB_FOOT_PRESSURE_VALUE = 6.57f;

    // 左脚压值
    private float leftA = MUST_CALIB_FOOT_PRESSURE_VALUE;
    // 左重量脚压值
    private float leftB = MUST_CALIB_FOOT_PRESSURE_VALUE;
    // 右脚压值
    private float rightA = MUST_CALIB_FOOT_PRESSURE_VALUE;
    // 右重量脚压值
    private float rightB = MUST_CALIB_FOOT_PRESSURE_VALUE;


    // 电机未停止则停止电机，否则释放控制权
    private void optionalStopAndFinallyReleaseCtrl() {
        // A running motor is only stopped here. The release follows when callbackMotorCtrl calls
        // this method again for the target motor in CHANGE_TAB or EXIT_PAGE, which then takes the
        // release branch.
        if (!isMotorStopped) {
            handleMotorStop();
        } else {
            if (mTargetMotor != null)
                mTargetMotor.releaseCtrl();
        }
    }

    // 请求控制新目标电机
    private void requestCtrlNewTargetMotor() {
        // This only asks; the answer arrives in callbackMotorRequestCtrl, which tells the view
        // whether control is allowed.
        if (mTargetMotor != null)
            mTargetMotor.requestCtrl();
    }

    // 关闭并放弃当前目标电机
    private boolean stopAndReleaseCurrentTargetMotor() {
        // Returns true when a motor was held, meaning a release reply is pending and the next
        // request must wait for callbackMotorReleaseCtrl; false means there was nothing to
        // release.
        if (mTargetMotor != null) {
            optionalStopAndFinallyReleaseCtrl();
            // Recorded so the release reply can still be matched to this motor after mTargetMotor
            // is replaced.
            mPreTargetMotor = mTargetMotor;
            return true;
        }
        return false;
    }


    // --------------------------- 实现 FootPressMotorModelCallback 接口部分 ------------------------------

    @Override
    public void callbackBatteryInfoUpdated(BatteryInfo batteryInfo) {
        // 电池当前状态更新
        if (batteryInfo.isCharging()) {
            // With a target motor, handleDestroyTasks sets EXIT_PAGE and the finish follows the
            // release callback. Without one, the page is finished here.
            ToastUtil.setToast(ResUtil.getString(R.string.quit_motor_ctrl_page_when_in_charging));
            handleDestroyTasks();
            if (mTargetMotor == null) {
                ((Activity) this.getView().getContext()).finish();
            }
        }
    }

    /**
     * Losing the Bluetooth link finishes the page at once, without the stop-and-release steps of
     * teardown.
     */
    @Override
    public void callbackBleDisconn(BleDevice bleDevice) {
        // 蓝牙与多功能康复训练器连接断开
        ((Activity) this.getView().getContext()).finish();
    }

    /**
     * The toast shows success or failure from result for either foot node. Other nodes are
     * ignored.
     */
    @Override
    public void callbackCalibFootPressure(AbsSensor sensor, boolean result) {

        LogUtil.logIDebug("gddcs callbackCalibFootPressure：" + sensor.getSensorNodeAdd().getName());
        if (sensor.getSensorNodeAdd() == SensorNodeAdd.FOOT_PRESSURE0) {
            LogUtil.logIDebug("gddcs ：" + sensor.getName() + (result ? "---脚踏压力标定成功" : "---脚踏压力标定失败"));
            this.getView().updateToast(sensor.getName() + (result ? "---脚踏压力标定成功" : "---脚踏压力标定失败"));
        } else if (sensor.getSensorNodeAdd() == SensorNodeAdd.FOOT_PRESSURE1) {
            LogUtil.logIDebug("gddcs ：" + sensor.getName() + (result ? "---脚踏压力标定成功" : "---脚踏压力标定失败"));
            this.getView().updateToast(sensor.getName() + (result ? "---脚踏压力标定成功" : "---脚踏压力标定失败"));
        }
    }

    @Override
    public void callbackFakeFootplateMotorCalibParamUpdated(int maxValue, int minValue) {
        // 伪脚踏电机的最大小值更新
        LogUtil.logIDebug("gddcs FootPressMotorPresenterImpl接收到脚踏电机最大小值" + maxValue + "---" + minValue);
        this.getView().updateFakeFootplateMotorCalibParam(maxValue, minValue);
    }

    /**
     * dataPacket must hold at least two entries, since both are read for the log line before the
     * node is checked. Packets from other nodes are logged but change no cached value.
     */
    @Override
    public void callbackFootPressUpdated(AbsSensor sensor, boolean hasZeroPoint, double[] dataPacket) {

        LogUtil.logIDebug("points :" + sensor.getSensorNodeAdd() + "---" + dataPacket[0] + "---" + dataPacket[1]);
        // 两对脚压数据（点）更新
        if (sensor.getSensorNodeAdd() == SensorNodeAdd.FOOT_PRESSURE0) {
            //左脚脚压为  A:质量 : B:重量脚压
            leftA = (float) (dataPacket[0] / 100);
            // Both values are scaled down by 100; for example, a packet of {1250, 980} from
            // FOOT_PRESSURE0 gives leftA 12.5 and leftB 9.8.
            leftB = (float) (dataPacket[1] / 100);
            this.getView().updateLeftFootPress(leftA, leftB);
        } else if (sensor.getSensorNodeAdd() == SensorNodeAdd.FOOT_PRESSURE1) {
            //右脚脚压为 A:质量 : B：重量脚压
            rightA = (float) (dataPacket[0] / 100);
            rightB = (float) (dataPacket[1] / 100);
            this.getView().updateRightFootPress(rightA, rightB);
        }


        // All four cached values start at the 6.57 sentinel, so the tip says calibration is needed
        // until both nodes have sent a packet and none of the four equals 6.57 exactly. A raw
        // reading of 657 maps back to the sentinel and asks for calibration again.
        if (leftA != 6.57f && leftB != 6.57f && rightA != 6.57f && rightB != 6.57f) {
            this.getView().updateCalibTipText("不需要进行压力标定");
            // The limit is checked only against the packet just received, and only when no
            // calibration is needed; a raw 3100 gives 31.0, above 30.0, so the motor is stopped
            // and a toast shown.
            if (dataPacket[0] / 100 > MAX_FOOT_PRESSURE || dataPacket[1] / 100 > MAX_FOOT_PRESSURE) {
                LogUtil.logIDebug("gddcs 超过限重，电机停止运动:" + "points[0]/100:" + dataPacket[0] / 100 + "---" + "points[1]/100:" + dataPacket[1] / 100);
                // handleMotorStop does nothing without a target motor, but the toast below still
                // appears.
                this.handleMotorStop();

                this.getView().updateToast("超过限重，电机停止运动");
            }
        } else {
            this.getView().updateCalibTipText("需要进行压力标定");
        }
    }

    @Override
    public void callbackInfoUpdated(DeviceInfo deviceInfo) {
        // 多功能康复训练器综合信息更新
        if ((mPreStateDeviceInfo.isRemoteCtrling() != deviceInfo.isRemoteCtrling()) && mPreStateDeviceInfo.isRemoteCtrling()) {
            // 多功能康复训练器远程开关从开变为了关，意味着远程遥控被手动停止了
            if (mState == STATE_CHANGE_TAB) {
                // While switching motors the page stays open and only logs.
                LogUtil.logIDebug("lbf->test->手动改变了控制权");
            } else if (mState == STATE_EXIT_PAGE) {
                // Teardown is already under way, so finishing is left to the release callback.
                LogUtil.logIDebug("lbf->test->手动改变了控制权，并退出了页面");
            } else {
                // In normal control the page cannot keep driving the device, so it shows a toast
                // and finishes.
                LogUtil.logIDebug("lbf->test->正在使用机器控制");
                ToastUtil.setToast(ResUtil.getString(R.string.is_ctrling_on_device));
                ((Activity) this.getView().getContext()).finish();
            }
        }
        // These checks run on every report, independently of the remote-control transition check
        // above.
        if (!deviceInfo.isTurnOn()) {
            // 多功能康复训练器在控制页面关闭了
            ((Activity) this.getView().getContext()).finish();
        } else if (!deviceInfo.isDeviceLocked()) {
            // 多功能康复训练器未解锁，或主动退出了解锁
            ToastUtil.setToast(ResUtil.getString(R.string.cannot_remote_ctrl_when_device_unlocked));
            ((Activity) this.getView().getContext()).finish();
        }
        // Kept as the previous state for the next report's comparison.
        mPreStateDeviceInfo = (DeviceInfo) deviceInfo.doClone();
    }

    @Override
    public void callbackMotorCtrl(AbsMotor absMotor, boolean result) {
        // 受控电机发生了断电/掉使能/上使能
        if (mTargetMotor == absMotor) {
            // Reacts only for the target motor while switching or leaving, by retrying the
            // stop-or-release step; in normal control the event is ignored.
            if (mState == STATE_CHANGE_TAB || mState == STATE_EXIT_PAGE)
                optionalStopAndFinallyReleaseCtrl();
        }
    }

    @Override
    public void callbackMotorInfoUpdated(AbsMotor absMotor, MotorInfo motorInfo) {
        // 受控电机类型信息更新
        this.getView().updateHideLoading();
        // Info from other motors only hides the loading indicator.
        if (mTargetMotor == absMotor) {
            // Reset first, so a target motor of any type outside the six listed below reports
            // position 0.
            specialPos = 0;
            if (absMotor instanceof FootplateMotor) {
                specialPos = motorInfo.getCurrentPosition();
            } else if (absMotor instanceof SeatMotor) {
                specialPos = motorInfo.getCurrentPosition();
            } else if (absMotor instanceof UpperModuleMotor) {
                specialPos = motorInfo.getCurrentPosition();
            } else if (absMotor instanceof BeltMotor) {
                specialPos = motorInfo.getCurrentPosition();
            } else if (absMotor instanceof SwingArmMotor) {
                specialPos = motorInfo.getCurrentPosition();
            } else if (absMotor instanceof FakeFootplateMotor) {
                specialPos = motorInfo.getCurrentPosition();
            }
            this.getView().updatePositioin(specialPos);
        }
    }

    @Override
    public void callbackMotorParmUpdated(AbsMotor absMotor, MotorParm motorParm) {
        // 受控电机各类参数更新
        if (mTargetMotor == absMotor) {
            mMotorParm = motorParm;
            this.getView().updateMotorParm(mMotorParm);
        }
    }


    @Override
    public void callbackMotorReleaseCtrl(AbsMotor absMotor, boolean result) {
        // 受控电机释放控制权的回调
        this.getView().updateHideLoading();
        // A failed release, or a release reported by another motor, only hides the loading
        // indicator, so neither the next request nor the finish happens.
        if (mPreTargetMotor == absMotor && result) {
            // In CHANGE_TAB, mTargetMotor already holds the newly selected motor, so this requests
            // control of it.
            if (mState == STATE_CHANGE_TAB) {
                // 有操作意向的遥控切换电机
                requestCtrlNewTargetMotor();
            } else if (mState == STATE_EXIT_PAGE) {
                // 释放完控制权后再Finish
                ((Activity) this.getView().getContext()).finish();
            }
            LogUtil.logIDebug("lbf->ctrlmotor->释放控制权成功->" + absMotor.getName());
        }
    }

    /**
     * Any reply, for any motor, ends a switch by returning mState to NORMAL_CTRL before the target
     * check.
     */
    @Override
    public void callbackMotorRequestCtrl(AbsMotor absMotor, boolean result) {
        // 受控电机允不允许控的回调
        mState = STATE_NORMAL_CTRL;
        this.getView().updateHideLoading();
        // Replies for other motors change nothing in the view beyond hiding the loading indicator.
        if (mTargetMotor == absMotor) {
            this.getView().updateAllowedCtrl(result);
            if (result) {
                LogUtil.logIDebug("lbf->ctrlmotor->允许遥控->" + absMotor.getName());
            } else {
                ToastUtil.setToast(ResUtil.getString(R.string.request_ctrl_not_allowed));
                LogUtil.logIDebug("lbf->ctrlmotor->不允许遥控->" + absMotor.getName());
            }
        }
    }

    @Override
    public void callbackRemoteOpenSwitchTip(int state, int state1,int state2, int restultCode) {
        // 遥控开启开关操作之后的回调
    }


    @Override
    public void callbackSysEvent(String action) {
        // 某些系统事件回调
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // 监听到了锁屏
            ToastUtil.setToast(ResUtil.getString(R.string.quit_motor_ctrl_page_when_emergency));
            // Screen-off and phone-state broadcasts both run teardown; unlike the battery path, no
            // direct finish follows here when no motor is held.
            handleDestroyTasks();
        } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            // 监听到了有电话打进
            ToastUtil.setToast(ResUtil.getString(R.string.quit_motor_ctrl_page_when_emergency));
            handleDestroyTasks();
        }
    }


    // --------------------------- FootPressMotorModelCallback 接口实现完毕 ------------------------------


    @Override
    protected FootPressMotorModelImpl createModel() {
        return new FootPressMotorModelImpl(this);
    }


    // --------------------------- 实现 FootPressMotorPresenter 接口部分 ------------------------------


    @Override
    public void handleDestroyTasks() {
        // 销毁执行的任务
        mState = STATE_EXIT_PAGE;
        // mState is set to EXIT_PAGE before the release, so the release callback finishes the
        // activity instead of requesting another motor.
        stopAndReleaseCurrentTargetMotor();
        if (!mCountTimeId.isEmpty()) {
            TimerManager.getInstance().stopCountDownTimer(mCountTimeId);
        }
    }

    @Override
    public boolean handleHasFootplateMotor() {
        // Reads the device's optional-accessory info and does not depend on the selected motor.
        return SportDevice.getInstance().getOptionalAccessoriesInfo().isHasFootplateMotor();
    }

    @Override
    public void handleMotorRunByPosition(int segLength, int speed, boolean isReciprocating) {
        // 电机按指定段长运动到指定点位
        if (mTargetMotor != null) {
            // A position run counts as stopped, so leaving afterwards skips the explicit stop and
            // releases control directly.
            isMotorStopped = true;
            // isReciprocating chooses between back-and-forth motion and one-way motion over
            // segLength at the given speed.
            if (isReciprocating) {
                mTargetMotor.runByPositionReciprocating(segLength, speed);
            } else {
                mTargetMotor.runByPosition(segLength, speed);
            }
        }
    }

    @Override
    public void handleMotorRunFwd() {
        // 电机顺时针转动
        if (mTargetMotor != null) {
            isMotorStopped = false;
            mTargetMotor.runFwd();
        }
    }

    @Override
    public void handleMotorRunRev() {
        // 电机逆时针转动
        if (mTargetMotor != null) {
            isMotorStopped = false;
            mTargetMotor.runRev();
        }
    }

    @Override
    public void handleMotorStop() {
        // 电机停止
        if (mTargetMotor != null) {
            isMotorStopped = true;
            mTargetMotor.stop();
        }
    }

    /**
     * Unlike the run handlers, this has no null check, so a target motor must be selected before
     * it is called.
     */
    @Override
    public void handleQueryTargetMotorParm() {
        // 查询该电机参数
        mTargetMotor.queryAllParm();
        // The fake footplate motor also reports its calibration limits, which come back through
        // callbackFakeFootplateMotorCalibParamUpdated.
        if (mTargetMotor instanceof FakeFootplateMotor) {
            ((FakeFootplateMotor) mTargetMotor).queryCalibParam();
        }
    }

    @Override
    public void handleSelectFakeFootplateMotor() {
        // 选择脚踏电机
        mState = STATE_CHANGE_TAB;
        // This must run before mTargetMotor is replaced, since it stops and records the old motor.
        // When one was held, the request waits for its release reply; otherwise control is
        // requested at once.
        boolean needRequestCtrl = !stopAndReleaseCurrentTargetMotor();
        mTargetMotor = SportDevice.getInstance().getFakeFootplateMotor();
        if (needRequestCtrl) {
            // 如果需要先关闭并放弃当前控制权那就放在callback里请求控制，否则直接立即请求控制
            requestCtrlNewTargetMotor();
        }
    }

    /**
     * Each calibration handler looks up the sensor by node address and acts only on a paired
     * sensor, choosing its left or right half; any other sensor, or none, is left untouched.
     */
    @Override
    public void handleStartLeftCalibFootPressure(int nodeAdd) {
        // 开始左脚压标定
        ISensor iSensor = SportDevice.getInstance().getSensorOf(nodeAdd);
        if (iSensor instanceof IPairedSensor) {
            IPairedSensor iPairedSensor = (IPairedSensor) iSensor;
            iPairedSensor.left().startCalibFootPressure();
        }
    }

    /**
     * Same lookup as above, starting the weight calibration on the left half.
     */
    @Override
    public void handleStartLeftCalibWeightFootPressure(int nodeAdd) {
        // 开始左重量脚压标定
        ISensor iSensor = SportDevice.getInstance().getSensorOf(nodeAdd);
        if (iSensor instanceof IPairedSensor) {
            IPairedSensor iPairedSensor = (IPairedSensor) iSensor;
            iPairedSensor.left().startCalibWeightFootPressure();
        }
    }

    @Override
    public void handleStartRightCalibFootPressure(int nodeAdd) {
        // 开始右脚压标定
        ISensor iSensor = SportDevice.getInstance().getSensorOf(nodeAdd);
        if (iSensor instanceof IPairedSensor) {
            IPairedSensor iPairedSensor = (IPairedSensor) iSensor;
            iPairedSensor.right().startCalibFootPressure();
        }
    }

    @Override
    public void handleStartRightCalibWeightFootPressure(int nodeAdd) {
        // 开始右重量脚压标定
        ISensor iSensor = SportDevice.getInstance().getSensorOf(nodeAdd);
        if (iSensor instanceof IPairedSensor) {
            IPairedSensor iPairedSensor = (IPairedSensor) iSensor;
            iPairedSensor.right().startCalibWeightFootPressure();
        }
    }

    /**
     * Stops the left foot-pressure calibration; no handler in this class stops a weight
     * calibration.
     */
    @Override
    public void handleStopLeftCalibFootPressure(int nodeAdd) {
        // 停止左脚压标定
        ISensor iSensor = SportDevice.getInstance().getSensorOf(nodeAdd);
        if (iSensor instanceof IPairedSensor) {
            IPairedSensor iPairedSensor = (IPairedSensor) iSensor;
            iPairedSensor.left().stopCalibFootPressure();
        }
    }

    @Override
    public void handleStopRightCalibFootPressure(int nodeAdd) {
        // 停止右脚压标定
        ISensor iSensor = SportDevice.getInstance().getSensorOf(nodeAdd);
        if (iSensor instanceof IPairedSensor) {
            IPairedSensor iPairedSensor = (IPairedSensor) iSensor;
            iPairedSensor.right().stopCalibFootPressure();
        }
    }

    @Override
    public void handleSwitchSensorDataTransfer(int nodeAdd, int field) {
        // 切换传感器数据传输类型
        ISensor iSensor = SportDevice.getInstance().getSensorOf(nodeAdd);
        // Paired sensors switch both sides to the same field. Any other non-null sensor gets the
        // call directly.
        if (iSensor instanceof IPairedSensor) {
            IPairedSensor iPairedSensor = (IPairedSensor) iSensor;
            iPairedSensor.left().switchSensorDataTransfer(field);
            iPairedSensor.right().switchSensorDataTransfer(field);
        } else if (iSensor != null) {
            iSensor.switchSensorDataTransfer(field);
        }
    }

    // --------------------------- FootPressMotorPresenter 接口实现完毕 ------------------------------

}
