/*
 * Turns swing-arm potentiometer readings into a 0–90 degree angle, tracks whether the arm is at
 * the low end, the high end or between, and at each end reverses the swing-arm motor while
 * counting repetitions. Each changed reading from callbackSwingArmSensorData goes to angleHandler,
 * where message 0 computes the angle and message 1 runs the position state machine. Once motor
 * control is granted, callbackMotorRequestCtrl waits 500 ms and then starts the first run. Pause
 * stores or remembers the motor command for resume to replay. handleWhenDestroy cancels pending
 * motor posts and sets isExited, which stops further input from being processed.
 */
package com.garvinix.banghui.module.main.main.passivesquat;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.SwingArmMotor;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

public class PassiveSquatPresenterImpl extends BasePresenter<PassiveSquatView, PassiveSquatModelImpl> implements PassiveSquatPresenter, PassiveSquatModelCallback  {
    /**
     * While true, doRunMotor keeps a run request in pausedMotion instead of running it.
     */
    private boolean isPause;
    private boolean isExited;
    private boolean isFinished;
    /**
     * Motor status captured at pause, replayed by handleResume when no pausedMotion exists, then
     * reset to 0.
     */
    private int lastMotorMotionStatus;
    /**
     * Previous device snapshot, compared against each update to detect on-to-off transitions.
     */
    private DeviceInfo mPreStateDeviceInfo;
    private IMotor targetMotor;
    /**
     * Armed on reaching the high end in normal mode and consumed at the next low end, so one
     * repetition needs a high then a low arrival.
     */
    private boolean isReadyToIncreaseOneCount;
    /**
     * Set when control is granted away from STAND; while set, the high end is ignored, and the
     * next low end clears it and starts the normal cycle.
     */
    private boolean isPrepareToGotoStartingPosition;
    private int potentiometerValue;
    /**
     * Angle at maxVal; minVal maps to 0.
     */
    protected final float fullRangeAngle = 90f;
    protected final float defaultRatio = 1f;
    /**
     * Calibrated potentiometer readings for the two ends, read in the constructor with a default
     * of 0.
     */
    private int minVal,maxVal;
    private float degreesPerPotentiometerVal;
    /**
     * angle holds the latest clamped angle; the low threshold defaults to 1 until
     * handleSetAngleAndCount replaces it.
     */
    private int mTargetSquatMinAngle = 1,mTargetSquatAngle,mTargetSquatCount,count = 0,angle = 0;
    private Runnable pausedMotion;
    private Handler angleHandler,motorHandler = new Handler(),pausedMotionHandler;
    /**
     * Starts UNKNOWN so the first end reached is only recorded and never moves the motor.
     */
    private int posStatus = SquatPosStatus.UNKNOWN;

    public PassiveSquatPresenterImpl(){
        pausedMotionHandler = new Handler();
        mPreStateDeviceInfo = new DeviceInfo();
        angleHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what){
                    case 0:
                        // 0，对数据进行处理，得到角度
                        angle = (int) ((potentiometerValue-minVal)*degreesPerPotentiometerVal);
                        if(angle>fullRangeAngle){
                            angle = (int)fullRangeAngle;
                        } else if(angle<0){
                            angle = 0;
                        }
                        // 更新UI上的数据
                        getView().updateCurrentAngle(angle, angle/fullRangeAngle);
                        // 对角度进行判断，来确定位置，做出响应。
                        angleHandler.sendEmptyMessage(1);
                        break;
                    case 1:
                        //第一，根据要达到的角度与传感器采样得到的数据进行比较，从而确定位置，在这个过程中，要考虑数据的抖动、以及预防数据的跳过。
                        if(angle>=mTargetSquatAngle){ // 当前位置在最上方，水平了
                            if(posStatus==SquatPosStatus.SIT){// 已经在水平位置了，就不要触发让电机转到最上方
                                LogUtil.logIDebug("lbf200818-4");
                            }else{//还没有在水平位置，需要触发相关程序了
                                // First reading after start only records the position.
                                if(posStatus==SquatPosStatus.UNKNOWN){// 如果是未知，只记录位置
                                    posStatus = SquatPosStatus.SIT;
                                    LogUtil.logIDebug("lbf200818-1");
                                }else{
                                    // Still moving to the starting position, so the high end does
                                    // not reverse the motor.
                                    if(isPrepareToGotoStartingPosition){
                                        LogUtil.logIDebug("lbf200818-2");
                                    } else {//如果是一般模式，需要让电机运行到最上方，最高角度的地方，实现开合的效果
                                        // Normal cycle: mark SIT, arm the count, and reverse with
                                        // handleCtrlSwingArmUp.
                                        posStatus = SquatPosStatus.SIT;
                                        isReadyToIncreaseOneCount = true;
                                        handleCtrlSwingArmUp();
                                        getView().updateMoveUp();
                                        LogUtil.logIDebug("lbf200818-3");
                                    }
                                }
                            }
                        }else if(angle<=mTargetSquatMinAngle){// 当前位置在最下方，站立着
                            if(posStatus==SquatPosStatus.STAND){// 已经在站立位置了，就不要触发让电机转到最下方
                                LogUtil.logIDebug("lbf200818-10");
                            }else{
                                if(posStatus==SquatPosStatus.UNKNOWN){// 如果是未知，只记录位置
                                    posStatus = SquatPosStatus.STAND;
                                    LogUtil.logIDebug("lbf200818-5");
                                }else{
                                    posStatus = SquatPosStatus.STAND;
                                    LogUtil.logIDebug("lbf200818-6:"+isReadyToIncreaseOneCount+"->"+isPrepareToGotoStartingPosition);
                                    // Example: with target 3, the third low arrival after an armed
                                    // high end makes count 3, stops the motor and marks the
                                    // training finished; earlier arrivals reverse with
                                    // handleCtrlSwingArmDown.
                                    if(isReadyToIncreaseOneCount){
                                        isReadyToIncreaseOneCount = false;
                                        count++;
                                        getView().updateCurrentCount(count,mTargetSquatCount);
                                        if(count>=mTargetSquatCount){
                                            handleStopMotor();
                                            isFinished = true;
                                            getView().updateTrainFinished();
                                        }else{
                                            handleCtrlSwingArmDown();
                                            getView().updateMoveDown();
                                        }
                                        LogUtil.logIDebug("lbf200818-7");
                                    }else if(isPrepareToGotoStartingPosition){
                                        isPrepareToGotoStartingPosition = false;
                                        handleCtrlSwingArmDown();
                                        getView().updateMoveDown();
                                        LogUtil.logIDebug("lbf200818-8");
                                    }else{
                                        LogUtil.logIDebug("lbf200818-9");
                                    }
                                }
                            }
                        }else{//当前位置在中间
                            // Passing through the middle resets posStatus, so the next arrival at
                            // either end is handled as a new event.
                            posStatus = SquatPosStatus.MID;
                        }
                        break;
                }
                return false;
            }
        });
        //1>从SP获取最上方和最下方的电位器值
        minVal = SpUtil.getInt(SpKeyManager.getInstance().keyOfSwingArmVerticalPosition(ServiceUtil.getBleService().mBluetoothDevice),0);
        maxVal = SpUtil.getInt(SpKeyManager.getInstance().keyOfSwingArmHorizantolPosition(ServiceUtil.getBleService().mBluetoothDevice),0);
        // Float division: 90 spread evenly over the calibrated reading span.
        degreesPerPotentiometerVal = fullRangeAngle/(maxVal - minVal);
        //2>获取需要使用的电机，
        targetMotor = SportDevice.getInstance().getSwingArmMotor();
    }

    /**
     * 手动控制运行电机的二级方法
     * @param isRunFwd
     */
    private void doRunMotor(final boolean isRunFwd) {
        // Only one deferred request is kept; a later call while paused replaces it.
        if(isPause){//暂停状态下
            pausedMotion = new Runnable() {
                @Override
                public void run() {
                    simpleRunMotor(isRunFwd);
                    // Cleared after running so handleResume falls back to lastMotorMotionStatus
                    // next time.
                    pausedMotionHandler.removeCallbacks(pausedMotion);
                    pausedMotion = null;
                }
            };
        }else{
            simpleRunMotor(isRunFwd);
        }
    }

    private void simpleRunMotor(boolean isRunFwd) {
        if(targetMotor!=null){
            if(isRunFwd){
                targetMotor.runFwd();
            }else{
                targetMotor.runRev();
            }
        }
    }

    @Override
    protected PassiveSquatModelImpl createModel() {
        return new PassiveSquatModelImpl(this);
    }

    @Override
    public void callbackBleDisconn(BleDevice device) {
        getView().updateWhenBleDisconn();
    }

    @Override
    public void callbackInfoUpdated(DeviceInfo deviceInfo) {
        if(isExited)return;
        // Reacts only when remote control goes from true to false, not the reverse.
        if(mPreStateDeviceInfo.isRemoteCtrling()!=deviceInfo.isRemoteCtrling()&&mPreStateDeviceInfo.isRemoteCtrling()){
            ToastUtil.setToast(ResUtil.getString(R.string.is_ctrling_on_device));
            getView().updateWhenIsCtrlingOnDevice();
        }
        // Likewise only reacts to the device going from on to off.
        if(mPreStateDeviceInfo.isTurnOn()!=deviceInfo.isTurnOn()&&mPreStateDeviceInfo.isTurnOn()){
            ToastUtil.setToast(ResUtil.getString(R.string.device_is_turnoff));
            getView().updateWhenDeviceIsTurnOff();
        }
        mPreStateDeviceInfo = (DeviceInfo) deviceInfo.doClone();
    }

    @Override
    public void callbackMotorCtrl(AbsMotor absMotor, boolean bEnable) {
        // Only swing-arm motor events reach the view.
        if(absMotor instanceof SwingArmMotor){
            getView().updateMotorCtrl(absMotor.getMotorStatus());
        }
    }

    @Override
    public void callbackMotorRequestCtrl(AbsMotor absMotor, boolean isGranted) {
        if(absMotor instanceof SwingArmMotor){
            getView().updateRequestCtrlSwingArmMotor(isGranted);
            if(isGranted){
                //如果当前是站立的位置，需要先让电机转到最高角位置。
                motorHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Already at STAND: start the working run directly.
                        if(posStatus==SquatPosStatus.STAND){
                            handleCtrlSwingArmDown();
                            getView().updateMoveDown();
                            LogUtil.logIDebug("lbf200818-0.1");
                        }else{
                            // Otherwise drive toward the low end first; MID status ensures that
                            // arrival takes the prepare branch instead of the UNKNOWN branch.
                            handleCtrlSwingArmUp();
                            isPrepareToGotoStartingPosition = true;
                            posStatus = SquatPosStatus.MID;
                            getView().updateWhenPrepareToGotoStartingPosition();
                            LogUtil.logIDebug("lbf200818-0.2");
                        }
                    }
                },500);
            }
        }
    }

    @Override
    public void callbackSwingArmSensorData(int potentiometerVal) {
        // Unchanged readings and readings after exit are dropped, so a still arm triggers no
        // repeated processing.
        if(this.potentiometerValue!=potentiometerVal&&!isExited){//数值有更改，并且是没有退出界面。
            this.potentiometerValue = potentiometerVal;
            angleHandler.sendEmptyMessage(0);
            LogUtil.logIDebug("passivesquat->angle:"+angle+"->potentiometerValue:"+potentiometerVal+"->mCurrentSquatCount:"+count);
        }
    }

    @Override
    public void handleCtrlSwingArmDown() {
        // Status 2 is the value handleResume maps to this method, so that status skips the call;
        // status 1 runs at once, and any other status stops the motor and runs forward 1000 ms
        // later.
        if(targetMotor.getMotorStatus()!=2){
            if(targetMotor.getMotorStatus()!=1){
                handleStopMotor();
                motorHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRunMotor(true);
                    }
                },1000);
            }else{
                doRunMotor(true);
            }
        }
    }

    @Override
    public void handleCtrlSwingArmUp() {
        // Mirror of handleCtrlSwingArmDown using status 3 and a reverse run.
        if(targetMotor.getMotorStatus()!=3){
            if(targetMotor.getMotorStatus()!=1){
                handleStopMotor();
                motorHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRunMotor(false);
                    }
                },1000);
            }else{
                doRunMotor(false);
            }
        }
    }

    @Override
    public void handleFinish() {
        // Only exits after the target count was reached; otherwise it does nothing.
        if(isFinished){
            getView().updateExit(true);
        }
    }

    @Override
    public void handlePause() {
        if(!isPause){
            isPause = true;
            // Captured before stopping, because stop changes the status.
            lastMotorMotionStatus = targetMotor.getMotorStatus();
            handleStopMotor();
            getView().updatePause(true);
        }
    }

    @Override
    public void handleRequestCtrlSwingArmMotor() {
        targetMotor.requestCtrl();
    }

    @Override
    public void handleResume() {
        if(isPause){
            isPause = false;
            // A deferred request takes priority over replaying the captured status; statuses other
            // than 2 or 3 resume no motion.
            if(pausedMotion!=null){
                pausedMotionHandler.post(pausedMotion);
            }else{
                if(lastMotorMotionStatus==2){
                    handleCtrlSwingArmDown();
                }else if(lastMotorMotionStatus==3){
                    handleCtrlSwingArmUp();
                }
            }
            lastMotorMotionStatus = 0;
            getView().updatePause(false);
        }
    }

    @Override
    public void handleSetAngleAndCount(int angleMin,int angle, int count) {
        mTargetSquatMinAngle = angleMin;
        mTargetSquatAngle = angle;
        mTargetSquatCount = count;
        getView().updateCurrentCount(this.count,mTargetSquatCount);
    }

    @Override
    public void handleStopMotor() {
        targetMotor.stop();
    }

    @Override
    public void handleWhenDestroy() {
        // Clears only motorHandler; isExited then blocks new sensor readings from reaching
        // angleHandler.
        motorHandler.removeCallbacksAndMessages(null);
        targetMotor.releaseCtrl();
        isExited = true;
    }

    /**
     * 下蹲位置状态
     */
    public @interface SquatPosStatus{
        /**
         * Plain int constants compared against posStatus; the annotation type itself is not
         * applied anywhere here.
         */
        int UNKNOWN =0/**未知*/,STAND = 1/**站立状态*/,MID=2/**中间状态*/,SIT = 3/**坐下状态*/;
    }
}
