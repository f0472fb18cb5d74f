/*
 * Runs the remote motor-control page: the user picks one motor at a time, gets control of it from
 * the device, runs it forward or backward or stops it, and hands control back before switching
 * motors or leaving. The device answers each step through a callback, so a small state machine
 * chains the steps. That machine is mState together with mTargetMotor and mPreTargetMotor. A
 * select or exit call sets the state and then stops or releases the current motor. The stop,
 * release and request replies then drive the next step. Device, battery, BLE and system events can
 * force an exit, which finishes the Activity taken from the view's context.
 */
package com.garvinix.banghui.module.main.main.device.ctrlmotor;

import android.app.Activity;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.BeltMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.FootplateMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.SeatMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.SwingArmMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.UpperModuleMotor;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

public class CtrlMotorPresenterImpl extends BasePresenter<CtrlMotorView,CtrlMotorModelImpl> implements CtrlMotorPresenter,CtrlMotorModelCallback {

    /**
     * The model gets this presenter as its callback, so every device reply arrives in the callback
     * methods below.
     */
    @Override
    protected CtrlMotorModelImpl createModel() {
        return new CtrlMotorModelImpl(this);
    }

    @Override
    public void callbackSysEvent(String eventAction) {
        // Screen-off and phone-state events both take the exit path: handleDestroyTasks sets
        // STATE_EXIT_PAGE, and the page closes once the release reply arrives.
        if("android.intent.action.SCREEN_OFF".equals(eventAction)) {//! 屏幕锁屏
            ToastUtil.setToast(ResUtil.getString(R.string.quit_motor_ctrl_page_when_emergency));
            handleDestroyTasks();
        } else if ("android.intent.action.PHONE_STATE".equals(eventAction)) {//! 电话状态
            ToastUtil.setToast(ResUtil.getString(R.string.quit_motor_ctrl_page_when_emergency));
            handleDestroyTasks();
        }
    }

    /**
     * Any BLE disconnection closes the page at once, without stopping or releasing the motor.
     */
    @Override
    public void callbackBleDisconn(BleDevice bleDevice) {
        ((Activity) getView().getContext()).finish();
    }

    @Override
    public void callbackInfoUpdated(DeviceInfo deviceInfo) {
        // Only a change from remote-controlling to not remote-controlling reacts here. For
        // example, previous true and new false with mState NORMAL_CTRL shows a toast, stops the
        // motor and finishes. During a tab change or exit the change is expected and ignored.
        if(mPreStateDeviceInfo.isRemoteCtrling() != deviceInfo.isRemoteCtrling()) {
            if(mPreStateDeviceInfo.isRemoteCtrling()) {
                if(mState != STATE_CHANGE_TAB && mState != STATE_EXIT_PAGE) {
                    ToastUtil.setToast(ResUtil.getString(R.string.is_ctrling_on_device));
                    handleMotorStop();
                    ((Activity) getView().getContext()).finish();
                }
            }
        }
        // A device that is off always closes the page; the lock check below runs only while the
        // device is on.
        if(!deviceInfo.isTurnOn()) {
            ((Activity) getView().getContext()).finish();
        } else {
            // Devices without a seat potentiometer and these models need no device lock
            if(!deviceInfo.isDeviceLocked() && !SportDevice.getInstance().getSeatMotor().getInfo().isNoPotentio()
                    && !DeviceVersionHelper.getInstance().isSportLite()
                    && !DeviceVersionHelper.getInstance().isIntelligence_4K()
                    && !DeviceVersionHelper.getInstance().isChildren()
                    ){
                ToastUtil.setToast(ResUtil.getString(R.string.cannot_remote_ctrl_when_device_unlocked));
                ((Activity) getView().getContext()).finish();
            }
        }
        // Kept as the previous state so the next update can detect the remote-control transition
        // above.
        mPreStateDeviceInfo = (DeviceInfo) deviceInfo.doClone();
    }

    @Override
    public void callbackBatteryInfoUpdated(BatteryInfo batteryInfo) {
        if(batteryInfo.isCharging()) {
            ToastUtil.setToast(ResUtil.getString(R.string.quit_motor_ctrl_page_when_in_charging));
            // With a target motor the exit happens only after the release succeeds, as with system
            // events. Without one, the page is finished here.
            handleDestroyTasks();
            if(mTargetMotor == null) {
                ((Activity) getView().getContext()).finish();
            }
        }
    }

    @Override
    public void callbackMotorRequestCtrl(AbsMotor absMotor, boolean isAllow) {
        // Any request reply ends a tab change and returns to normal control, even when control is
        // refused or the reply is for another motor.
        mState = STATE_NORMAL_CTRL;
        getView().updateHideLoading();
        // Replies for a motor other than the current target only hide the loading indicator.
        if(mTargetMotor == absMotor) {
            getView().updateAllowedCtrl(isAllow);
            if(isAllow) {
                LogUtil.logIDebug("dev->ctrlmotor->允许遥控->" + absMotor.getName());
            }else{
                ToastUtil.setToast(ResUtil.getString(R.string.request_ctrl_not_allowed));
                LogUtil.logIDebug("dev->ctrlmotor->不允许遥控->"+ absMotor.getName());
            }
        }
    }

    @Override
    public void callbackMotorReleaseCtrl(AbsMotor absMotor, boolean isSuccess) {
        getView().updateHideLoading();
        // Release replies are matched against the motor being left, not the new target; a failed
        // release leaves the state unchanged and nothing follows.
        if(mPreTargetMotor == absMotor) {
            if(isSuccess){
                // Tab change example, seat to belt: the seat release succeeds here and the belt
                // motor is then requested. In the exit state the page closes instead.
                if(mState == STATE_CHANGE_TAB) {
                    requestCtrlNewTargetMotor();
                } else if(mState == STATE_EXIT_PAGE) {
                    ((Activity) getView().getContext()).finish();
                }
                LogUtil.logIDebug("dev->ctrlmotor->释放控制权成功->"+absMotor.getName());
            }
        }
    }

    @Override
    public void callbackMotorCtrl(AbsMotor absMotor, boolean forward) {
        if(mPreTargetMotor == absMotor) {
            // While a change or exit is pending, this reply from the previous motor runs the
            // second step of optionalStopAndFinallyReleaseCtrl. The earlier stop set
            // isMotorStopped, so this step releases that motor.
            if(mState == STATE_CHANGE_TAB || mState == STATE_EXIT_PAGE) {
                mPreTargetMotor.releaseCtrl();
            }
        }
    }

    @Override
    public void callbackMotorInfoUpdated(AbsMotor absMotor, MotorInfo motorInfo) {
        getView().updateHideLoading();
        if(mTargetMotor == absMotor) {
            // Each listed type reads the current position the same way; for a motor of any other
            // type the view receives 0.
            int position = 0;
            if(absMotor instanceof FootplateMotor) {
                position = motorInfo.getCurrentPosition();
            } else if(absMotor instanceof SeatMotor) {
                position = motorInfo.getCurrentPosition();
            } else if(absMotor instanceof UpperModuleMotor) {
                position = motorInfo.getCurrentPosition();
            } else if(absMotor instanceof BeltMotor) {
                position = motorInfo.getCurrentPosition();
            } else if(absMotor instanceof SwingArmMotor) {
                position = motorInfo.getCurrentPosition();
            }
            getView().updatePositioin(position);
        }
    }

    /**
     * Phase of the stop, release, request sequence; the select and exit handlers set it, and a
     * control-request reply resets it.
     */
    private final int STATE_NORMAL_CTRL = 0x00;
    private final int STATE_CHANGE_TAB = 0x01;
    private final int STATE_EXIT_PAGE = 0x02;

    private int mState = STATE_NORMAL_CTRL;

    /**
     * Motor the page controls now; null until the first selection.
     */
    private IMotor mTargetMotor;
    /**
     * Motor being left during a change or exit; replies from this motor drive the release step.
     */
    private IMotor mPreTargetMotor;
    private DeviceInfo mPreStateDeviceInfo = new DeviceInfo();
    /**
     * Starts true because no motor runs before a selection; the run handlers clear it so that
     * leaving a motor stops it first.
     */
    private boolean isMotorStopped = true;

    @Override
    public void handleMotorRunFwd() {
        // Ignored until a motor has been selected.
        if(mTargetMotor!=null) {
            isMotorStopped = false;
            mTargetMotor.runFwd();
        }
    }

    @Override
    public void handleMotorRunRev() {
        if(mTargetMotor!=null) {
            isMotorStopped = false;
            mTargetMotor.runRev();
        }
    }

    @Override
    public void handleMotorStop() {
        if(mTargetMotor!=null) {
            isMotorStopped = true;
            mTargetMotor.stop();
        }
    }
    /**
     * First of two steps. A running motor is only stopped here, and its stop reply triggers the
     * release in callbackMotorCtrl. A motor that is already stopped is released at once.
     */
    private void optionalStopAndFinallyReleaseCtrl(){
        if(!isMotorStopped){
            handleMotorStop();
        }else{
            if(mTargetMotor !=null){
                mTargetMotor.releaseCtrl();
            }
        }
    }


    @Override
    public boolean handleHasSwingArmMotor() {
        return SportDevice.getInstance().getOptionalAccessoriesInfo().isHasSwingArmMotor();
    }

    @Override
    public boolean handleHasUpperModuleMotor() {
        return SportDevice.getInstance().getOptionalAccessoriesInfo().isHasUpperModuleMotor();
    }


    @Override
    public void handleSelectSwingMotor() {
        // The state is set before the release so that the release reply knows to request the new
        // target.
        mState = STATE_CHANGE_TAB;
        // True when an old motor is being left; the request then waits for its release reply,
        // otherwise the new motor is requested at once.
        boolean b = stopAndReleaseCurrentTargetMotor();
        // Assigned after the stop or release so that those commands still act on the old motor.
        mTargetMotor = SportDevice.getInstance().getSwingArmMotor();
        if(!b) {
            requestCtrlNewTargetMotor();
        }
    }

    @Override
    public void handleSelectUpperModuleMotor() {
        mState = STATE_CHANGE_TAB;
        boolean b = stopAndReleaseCurrentTargetMotor();
        mTargetMotor = SportDevice.getInstance().getUpperModuleMotor();
        if(!b) {
            requestCtrlNewTargetMotor();
        }
    }

    @Override
    public void handleSelectBeltMotor() {
        mState = STATE_CHANGE_TAB;
        boolean b = stopAndReleaseCurrentTargetMotor();
        mTargetMotor = SportDevice.getInstance().getBeltMotor();
        if(!b) {
            requestCtrlNewTargetMotor();
        }
    }

    @Override
    public void handleSelectFootplateMotor() {
        mState = STATE_CHANGE_TAB;
        boolean b = stopAndReleaseCurrentTargetMotor();
        mTargetMotor = SportDevice.getInstance().getFootplateMotor();
        if(!b) {
            requestCtrlNewTargetMotor();
        }
    }

    @Override
    public void handleSelectSeatMotor() {
        mState = STATE_CHANGE_TAB;
        boolean b = stopAndReleaseCurrentTargetMotor();
        mTargetMotor = SportDevice.getInstance().getSeatMotor();
        if(!b) {
            requestCtrlNewTargetMotor();
        }
    }

    @Override
    public void handleDestroyTasks() {
        // The exit state makes the release reply finish the page instead of requesting another
        // motor.
        mState = STATE_EXIT_PAGE;
        stopAndReleaseCurrentTargetMotor();
    }

    @Override
    public boolean handleHasFootplateMotor() {
        return SportDevice.getInstance().getOptionalAccessoriesInfo().isHasFootplateMotor();
    }

    /**
     * Returns true only when a current motor exists and its stop or release was sent.
     * mPreTargetMotor is set after that send, so the reply must arrive after this method returns
     * to be matched.
     */
    private boolean stopAndReleaseCurrentTargetMotor() {
        if(mTargetMotor != null) {
            optionalStopAndFinallyReleaseCtrl();
            mPreTargetMotor = mTargetMotor;
            return true;
        }
        return false;
    }

    /**
     * The answer to this request arrives in callbackMotorRequestCtrl.
     */
    private void requestCtrlNewTargetMotor() {
        if(mTargetMotor != null) {
            mTargetMotor.requestCtrl();
        }
    }
}
