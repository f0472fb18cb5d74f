/*
 * Drives swing-arm calibration as a small state machine, because every device reply arrives
 * through one callback. The screen calls select, then start, and the start reply is passed to the
 * view. A calibrate request waits for its reply and answers it with a stop request. The stop reply
 * returns the machine to idle and reports to the view. Abort jumps straight to waiting for the
 * stop reply.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.train;

import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotor;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;

public class PositionSettingPresenterImpl extends BasePresenter<PositionSettingView, PositionSettingModelImpl> implements PositionSettingPresenter, PositionSettingModelCallback {

    private int mType;

    /**
     * 电机控制的状态机
     */
    private final int STATE_IDLE = 100;
    private final int STATE_WAIT_FOR_START_CALIB = 101;
    private final int STATE_START_CALIB_SUCCESS = 102;

    private final int STATE_WAIT_FOR_CALIB = 103;
    private final int STATE_CALIB_SUCCESS = 104;

    private final int STATE_WAIT_FOR_STOP_CALIB = 105;
    private final int STATE_STOP_CALIB_SUCCESS = 106;

    private int mState = STATE_IDLE;

    /**
     * Set by an abort and not reset here; it decides which view method the final stop reply calls.
     */
    private boolean isAbortCalib;

    /**
     * Result of the calibrate reply, combined with the stop reply's own flag before reporting.
     */
    private boolean mCalibSucceeded;

    private IMotor mTargetMotor;

    @Override
    public void callbackMotorCalibSwingArm(AbsMotor motor, boolean success) {
        // Replies that arrive in idle or in either success state match no case and are ignored.
        switch (mState) {
            case STATE_WAIT_FOR_START_CALIB:
                mState = STATE_START_CALIB_SUCCESS;
                getView().updateStartCalib(success);
                break;
            case STATE_WAIT_FOR_CALIB:
                //摆臂电机校准返回，需要再次调用停止校准
                mState = STATE_CALIB_SUCCESS;
                mCalibSucceeded = success;
                // Stop is requested at once and the state moves on to wait for its reply, while
                // the calibrate result is held until then.
                mTargetMotor.stopCalib();

                mState = STATE_WAIT_FOR_STOP_CALIB;
                break;
            case STATE_WAIT_FOR_STOP_CALIB:
                mState = STATE_IDLE;

                if (isAbortCalib) {
                    getView().updateStopCalibImmediately();
                } else {
                    // Example: a calibrate reply of true and a stop reply of false report false,
                    // so no success dialog appears.
                    getView().updateStopCalibWithNotification(success && mCalibSucceeded);
                }
                break;
        }
    }

    @Override
    protected PositionSettingModelImpl createModel() {
        return new PositionSettingModelImpl(this);
    }

    @Override
    public void handleAbortCalib() {
        isAbortCalib = true;
        mTargetMotor.stopCalib();

        // The state is set after the stop request, so whichever reply comes next is handled as the
        // stop reply, even during a calibration.
        mState = STATE_WAIT_FOR_STOP_CALIB;
    }

    @Override
    public void handleCalib() {
        switch (mType) {
            case PositionSettingActivity.SquatTrainPositionType.TYPE_SQUAT_POSITION:
                mTargetMotor.calibMaximumExtendedPos();
                break;
            case PositionSettingActivity.SquatTrainPositionType.TYPE_STAND_POSITION:
                mTargetMotor.calibTightenedPos();
                break;
        }

        mState = STATE_WAIT_FOR_CALIB;
    }

    @Override
    public void handleSelectTargetPosition(int type) {
        mType = type;
        mTargetMotor = SportDevice.getInstance().getSwingArmMotor();
    }

    @Override
    public void handleStartCalib() {
        //开始校准
        SportDevice.getInstance().getSwingArmMotor().startCalib();
        mState = STATE_WAIT_FOR_START_CALIB;
    }

}
