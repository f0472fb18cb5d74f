/*
 * Drives a remote-control screen for a hub motor. handleRequestCtrl asks the device for control
 * again and again on a timer. Once the model reports that control was granted, the presenter stops
 * the network heartbeat and starts a background loop that sends the view's joystick X/Y to the
 * motor about every 100 ms. Device-state, BLE-disconnect, charging and system-event callbacks can
 * each end in handleDestroyTasks, which undoes all of this and finishes the hosting Activity. The
 * loop and the callbacks share mTargetHubMotor, so it must be set before the loop starts.
 */
package com.garvinix.banghui.module.main.main.device.ctrlhubmotor;

import android.app.Activity;
import android.text.TextUtils;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.IHubMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.manager.TimerManager;

/**
 * 控制轮毂电机界面的P层
 *
 */
public class CtrlHubMotorPresenterImpl extends BasePresenter<CtrlHubMotorView, CtrlHubMotorModelImpl> implements CtrlHubMotorPresenter, CtrlHubMotorModelCallback, OnCtrlHubMotorListener {

    /**
     * Assigned only in handleRequestCtrl; onCtrlHubMotor calls it with no null check, so the
     * joystick loop needs a prior request.
     */
    private IHubMotor mTargetHubMotor;

    /**
     * Last DeviceInfo seen, used to detect the remote-control flag switching off; null until the
     * first update and again after teardown.
     */
    private DeviceInfo mPreStateDeviceInfo; //之前的设备状态

    /**
     * Only assigned when empty and never cleared here, so handleRequestCtrl starts at most one
     * request timer per presenter.
     */
    private String requestCtrlTimerId;

    @Override
    protected CtrlHubMotorModelImpl createModel() {
        return new CtrlHubMotorModelImpl(this);
    }

    @Override
    public void handleRequestCtrl() {
        mTargetHubMotor = SportDevice.getInstance().getHubMotor();
        if (TextUtils.isEmpty(requestCtrlTimerId)) {
            // 此处使用倒计时反复发送抢占请求
            requestCtrlTimerId = TimerManager.getInstance().fetchCountDownTimerId();
            // enable() is sent on start and on every tick, so the request repeats until the timer
            // ends or handleDestroyTasks stops it; onFinish only logs.
            TimerManager.getInstance().startCountDownTimer(requestCtrlTimerId, 500, 100, new TimerManager.OnCountDownTimerListener() {
                @Override
                public void onStart() {
                    // 发送请求抢占
                    mTargetHubMotor.enable();
                    LogUtil.logIDebug("lbf1018->1");
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // 发送请求抢占
                    mTargetHubMotor.enable();
                    LogUtil.logIDebug("lbf1018->2");
                }

                @Override
                public void onFinish() {

                    LogUtil.logIDebug("lbf1018->3");
                }
            });
        }
    }

    /**
     * Same steps as the granted branch of callbackHubMotorRequestCtrl, but without the hasEnabled
     * guard or the view update.
     */
    public void startRemote() {
        // 关闭心跳
        SportDevice.getInstance().getNetwork().stopHeartbeat();
        // 启动持续发送摇杆方向值的线程
        startJoyStickThread();
    }

    /**
     * Set on the first granted reply and never reset, so later grants are ignored and later
     * refusals show no toast.
     */
    private boolean hasEnabled;

    /**
     * Joystick loop: while run is true it calls the listener, then sleeps 100 ms; run is volatile
     * so a setRun(false) from another thread is seen.
     */
    static class MyCtrlHubMotorRunnable implements Runnable {

        private volatile boolean run;

        private OnCtrlHubMotorListener ctrlHubMotorListener;

        public MyCtrlHubMotorRunnable(OnCtrlHubMotorListener ctrlHubMotorListener) {
            this.ctrlHubMotorListener = ctrlHubMotorListener;
        }

        @Override
        public void run() {
            while (run) {
                try {
                    LogUtil.logIDebug("lbf->test1->MyCtrlHubMotorRunnable->run");
                    if (ctrlHubMotorListener != null) {
                        ctrlHubMotorListener.onCtrlHubMotor();
                    }
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public void setRun(boolean run) {
            this.run = run;
        }
    }

    private Thread t_joystick = null;

    private MyCtrlHubMotorRunnable r_joystick = null;

    /**
     * While t_joystick is set, further calls do nothing, so at most one loop runs.
     */
    private void startJoyStickThread() {
        if (t_joystick == null) {
            r_joystick = new MyCtrlHubMotorRunnable(CtrlHubMotorPresenterImpl.this);
            r_joystick.setRun(true);
            t_joystick = new Thread(r_joystick);
            t_joystick.start();
        }
    }

    /**
     * Clears the flag and drops both references without joining; the thread exits after its
     * current sleep, and a later start creates a new thread.
     */
    private void stopJoyStickThread() {
        if (t_joystick != null) {
            r_joystick.setRun(false);
            r_joystick = null;
            t_joystick = null;

        }
    }

    /**
     * Runs on the joystick thread each cycle; with no view it sends 128,128, the same pair
     * handleDestroyTasks sends on teardown.
     */
    @Override
    public void onCtrlHubMotor() {
        CtrlHubMotorView view = getView();
        if (view == null) {
            mTargetHubMotor.move(128, 128);
            LogUtil.logIDebug("lbf->test1->onCtrlHubMotor->x:128->y:128");
        } else {
            mTargetHubMotor.move(view.getJoyStickX(), view.getJoyStickY());
            LogUtil.logIDebug("lbf->test1->onCtrlHubMotor->x:" + view.getJoyStickX() + "->y:" + view.getJoyStickY());
        }
    }

    @Override
    public void callbackInfoUpdated(DeviceInfo deviceInfo) {
        // On the first update a default DeviceInfo serves as the previous state.
        if (mPreStateDeviceInfo == null) {
            mPreStateDeviceInfo = new DeviceInfo();
        }
        // Tears down only when the remote-control flag goes from true to false, and not when
        // DeviceVersionHelper reports the children version.
        if (
                mPreStateDeviceInfo.isRemoteCtrling() != deviceInfo.isRemoteCtrling()
                        && mPreStateDeviceInfo.isRemoteCtrling() && !DeviceVersionHelper.getInstance().isChildren()
        ) {
            ToastUtil.setToast(ResUtil.getString(R.string.is_ctrling_on_device));
            handleDestroyTasks();
        }
        // A switched-off device also tears down; if both checks hold, handleDestroyTasks runs
        // twice.
        if (!deviceInfo.isTurnOn()) {
            handleDestroyTasks();
        }
        // Reassigned even after a teardown above nulled it, so the next update compares against
        // this state.
        this.mPreStateDeviceInfo = (DeviceInfo) deviceInfo.doClone();
    }

    @Override
    public void callbackBleDisconn(BleDevice bleDevice) {
        handleDestroyTasks();
    }

    @Override
    public void callbackBatteryInfoUpdated(BatteryInfo batteryInfo) {
        getView().updateBatteryInfo(batteryInfo);
        // Charging ends control with a toast, after the view has shown the new battery info.
        if (batteryInfo.isCharging()) {
            ToastUtil.setToast(ResUtil.getString(R.string.quit_motor_ctrl_page_when_in_charging));
            handleDestroyTasks();
        }
    }

    @Override
    public void callbackSysEvent(String action) {
        // Screen-off and phone-state broadcasts both end control with the same emergency toast.
        if ("android.intent.action.SCREEN_OFF".equals(action)) {
            ToastUtil.setToast(ResUtil.getString(R.string.quit_motor_ctrl_page_when_emergency));
            handleDestroyTasks();
        } else if ("android.intent.action.PHONE_STATE".equals(action)) {
            ToastUtil.setToast(ResUtil.getString(R.string.quit_motor_ctrl_page_when_emergency));
            handleDestroyTasks();
        }
    }

    @Override
    public void handleDestroyTasks() {
        LogUtil.logIDebug("是否远程控制:" + "CtrlHubMotorPresenterImpl2" + mTargetHubMotor);
        if (mTargetHubMotor != null) {
            // The timer is stopped before disable() so no later tick sends enable() again.
            if (!TextUtils.isEmpty(requestCtrlTimerId)) {
                TimerManager.getInstance().stopCountDownTimer(requestCtrlTimerId);
            }
            mTargetHubMotor.disable();
        }
        // The loop is stopped first, then a single 128,128 move is sent.
        stopJoyStickThread();
        if (mTargetHubMotor != null) {
            mTargetHubMotor.move(128,128);
        }
        // The heartbeat stopped when control began is restarted only while BLE is still connected.
        if (ServiceUtil.getBleService().isConnectedState()) {
            SportDevice.getInstance().getNetwork().startHeartbeat();
        }
        // Cleared so a later info update starts from a default state; the next statement casts the
        // view's Context to Activity and finishes it.
        mPreStateDeviceInfo = null;
        ((Activity) getView().getContext()).finish();
    }

    @Override
    public void callbackRemoteOpenSwitchTip(int remoteControlType, int dirM1, int dirM2, int otherDetailState) {

    }

    @Override
    public void callbackHubMotorRequestCtrl(boolean allow) {

        if (allow) {
            // Acts only on the first grant: toast, view update, heartbeat off, joystick loop on.
            if(!hasEnabled){
                hasEnabled=true;

                ToastUtil.setToast(ResUtil.getString(R.string.allow_ctrl));
                getView().updateRequestCtrlSuccess();
                // 关闭心跳
                SportDevice.getInstance().getNetwork().stopHeartbeat();
                // 启动持续发送摇杆方向值的线程
                startJoyStickThread();
            }
        } else {

            LogUtil.logIDebug("弹出界面:" + "callbackHubMotorRequestCtrl" + allow);
            // A refusal shows a toast only if control was never granted; otherwise it is just
            // logged.
            if(!hasEnabled){
                ToastUtil.setToast(ResUtil.getString(R.string.request_ctrl_not_allowed));
            }
        }
    }

    @Override
    public void callbackHubMotorInfoUpdated(HubMotorInfo hubMotorInfo) {
        getView().updateSpeed(hubMotorInfo.getHubMotorSpeedGear(), hubMotorInfo.getHubMotorSpeed());
    }

    @Override
    public void callbackHubMotorReleaseCtrl(boolean allow) {
        LogUtil.logIDebug("弹出界面:" + "callbackHubMotorReleaseCtrl" + allow);
        // An accepted release stops the loop and restarts the heartbeat, but it does not disable
        // the motor or close the page.
        if (allow) {
            stopJoyStickThread();
            SportDevice.getInstance().getNetwork().startHeartbeat();
        }
    }

    @Override
    public void callbackHubMotorParmUpdated(HubMotorParm hubMotorParmInfo) {

    }
}
