/*
 * Runs the calibration of one motor of the sport device as a small state machine.
 * handleSetTargetMotor picks the motor. handleStartCalib, handleCalib and handleAbortCalib each
 * send a command and set mState to a waiting value, and the calibration callbacks then move mState
 * on and report to the view. Motor info, motor parameters and foot pedal bounds arrive through
 * model callbacks and are cached for the position checks in handleCalib, so they should be queried
 * before calibrating.
 */
package com.garvinix.banghui.module.main.main.device.settings.advancedsettings.calib.calibbelttightenedpos;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.FakeFootplateMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.ISensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl.IPairedSensor;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class CalibMotorPresenterImpl extends BasePresenter<CalibMotorView, CalibMotorModelImpl>
        implements CalibMotorPresenter, CalibMotorModelCallback {

    /**
     * Type code set in handleSetTargetMotor; handleCalib switches on it to choose the command and
     * its position check.
     */
    private int mType;
    /**
     * Motor that receives every command; null until handleSetTargetMotor gets a type from 0 to 4.
     */
    private IMotor mTargetMotor;
    /**
     * Latest info and parameters of the target motor only, filled by callbackMotorInfoUpdated and
     * callbackMotorParmUpdated and null until those run.
     */
    private MotorInfo mMotorInfo;
    private MotorParm mMotorParm;

    private double mLeftA;
    private double mLeftB;
    private double mRightA;
    private double mRightB;

    /**
     * Upper and lower bounds for the foot checks, set by callbackFootPedalParmUpdated and 0 until
     * then.
     */
    private int mFootPedalParmH;
    private int mFootPedalParmL;

    /**
     * Set by handleAbortCalib and cleared by handleStartCalib; decides which view method ends the
     * stop phase.
     */
    private boolean isAbortCalib;

    /**
     * Result of the calibration step, kept until the stop answer is combined with it.
     */
    private boolean mCalibSucceeded;

    /**
     * Phases of one run; only the values differ, and a callback arriving in a phase without a case
     * in the switches is dropped.
     */
    private final int STATE_IDLE = 100;
    private final int STATE_WAIT_FOR_START_CALIB = 101;
    private final int STATE_START_CALIB_SUCCESS = 102;
    private final int STATE_WAIT_FOR_CALIB = 103;
    private final int STATE_CALIB_SUCCESS = 104;
    private final int STATE_WAIT_FOR_STOP_CALIB = 105;
    private final int STATE_STOP_CALIB_SUCCESS = 106;
    private int mState = STATE_IDLE;


    @Override
    protected CalibMotorModelImpl createModel() {
        return new CalibMotorModelImpl(this);
    }

    @Override
    public void handleSetTargetMotor(int type) {
        this.mType = type;
        // A type outside 0 to 4 leaves mTargetMotor unchanged while mType is still updated.
        switch (type) {
            case 0: // belt tightened position
                mTargetMotor = SportDevice.getInstance().getBeltMotor();
                break;
            case 1: // seat tightened position
            case 2: // seat maximum extended position
                mTargetMotor = SportDevice.getInstance().getSeatMotor();
                break;
            case 3: // foot lowest position
            case 4: // foot highest position
                mTargetMotor = SportDevice.getInstance().getFakeFootplateMotor();
                break;
        }
    }

    @Override
    public void handleStartCalib() {
        // Cleared so that an earlier abort cannot make this run end through
        // updateStopCalibImmediately.
        isAbortCalib = false;
        mTargetMotor.startCalib();
        mState = STATE_WAIT_FOR_START_CALIB;
    }

    @Override
    public void handleCalib() {
        switch (mType) {
            case 0: // belt tightened position
                mTargetMotor.calibTightenedPos();
                break;
            case 1: // seat tightened position
                // The seat tightened position is accepted only below the stored maximum extended
                // position, and the maximum only above the tightened position, so the two limits
                // cannot cross.
                if (mMotorInfo.getCurrentPosition() < mMotorParm.getMaximumExtendedPos()) {
                    mTargetMotor.calibTightenedPos();
                } else {
                    getView().updateCannotCalib(ResUtil.getString(R.string.on_calib_seat_lowest_pos_too_high));
                }
                break;
            case 2: // seat maximum extended position
                if (mMotorInfo.getCurrentPosition() > mMotorParm.getTightenedPos()) {
                    mTargetMotor.calibMaximumExtendedPos();
                } else {
                    getView().updateCannotCalib(ResUtil.getString(R.string.on_calib_seat_highest_pos_too_low));
                }
                break;
            case 3: // foot lowest position
                // While callbackFootPedalParmUpdated has not run, both bounds are 0, so a position
                // of 50 fails 50 < 0 here and the view gets the cannot-calibrate message.
                if (mMotorInfo.getCurrentPosition() < mFootPedalParmH) {
                    mTargetMotor.calibTightenedPos();
                } else {
                    getView().updateCannotCalib(ResUtil.getString(R.string.on_calib_foot_lowest_pos_too_high));
                }
                break;
            case 4: // foot highest position
                if (mMotorInfo.getCurrentPosition() > mFootPedalParmL) {
                    mTargetMotor.calibMaximumExtendedPos();
                } else {
                    getView().updateCannotCalib(ResUtil.getString(R.string.on_calib_foot_highest_pos_too_low));
                }
                break;
        }
        mState = STATE_WAIT_FOR_CALIB;
    }

    @Override
    public void handleAbortCalib() {
        // The abort flag makes the stop answer end the run through updateStopCalibImmediately.
        isAbortCalib = true;
        mTargetMotor.stopCalib();
        mState = STATE_WAIT_FOR_STOP_CALIB;
    }

    @Override
    public void handleQueryTargetMotorParm() {
        mTargetMotor.queryAllParm();
        // The fake footplate motor is also asked for its calibration parameters.
        if(mTargetMotor instanceof FakeFootplateMotor){
            ((FakeFootplateMotor)mTargetMotor).queryCalibParam();
        }
    }

    @Override
    public void handleSwitchSensorDataTransfer(int sensorNodeId, int sensorTransferState) {
        ISensor sensor = SportDevice.getInstance().getSensorOf(sensorNodeId);
        // A paired sensor has a left half and a right half, and both get the same transfer state.
        if(sensor instanceof IPairedSensor) {
            IPairedSensor pairedSensor = (IPairedSensor) sensor;
            pairedSensor.left().switchSensorDataTransfer(sensorTransferState);
            pairedSensor.right().switchSensorDataTransfer(sensorTransferState);
        } else {
            sensor.switchSensorDataTransfer(sensorTransferState);
        }
    }


    @Override
    public void callbackFootPressUpdated(AbsSensor sensor,
                                         boolean success,
                                         double[] mAB) {
        // Stores the coefficients from mAB indexes 0 and 1 for each foot sensor; sensors at other
        // addresses are ignored.
        if(sensor.getSensorNodeAdd()== SensorNodeAdd.FOOT_PRESSURE0){
            mLeftA = mAB[0];
            mLeftB = mAB[1];
        }else if(sensor.getSensorNodeAdd()== SensorNodeAdd.FOOT_PRESSURE1){
            mRightA = mAB[0];
            mRightB = mAB[1];
        }
    }


    @Override
    public void callbackInfoUpdated(DeviceInfo deviceInfo) {
        getView().updateDeviceLocked(deviceInfo.isDeviceLocked());
    }


    @Override//电机标定
    public void callbackCalibMotorUpdated(AbsMotor mMotor, boolean isSuccess) {
        // The start answer goes to the view. The calibration answer is stored and at once followed
        // by a stop command. The stop answer returns to STATE_IDLE and ends the run.
        switch (mState) {
            case STATE_WAIT_FOR_START_CALIB:
                mState = STATE_START_CALIB_SUCCESS;
                getView().updateStartCalib(isSuccess);
                break;
            case STATE_WAIT_FOR_CALIB:
                mState = STATE_CALIB_SUCCESS;
                mCalibSucceeded = isSuccess;
                // Every finished calibration step therefore ends through the WAIT_FOR_STOP_CALIB
                // case below.
                mTargetMotor.stopCalib();
                mState = STATE_WAIT_FOR_STOP_CALIB;
                break;
            case STATE_WAIT_FOR_STOP_CALIB:
                mState = STATE_IDLE;
                if (isAbortCalib) {
                    getView().updateStopCalibImmediately();
                } else {
                    // Both the calibration and the stop must succeed; a calibration of true and a
                    // stop of false reports failure.
                    getView().updateStopCalibWithNotification(isSuccess && mCalibSucceeded);
                }
                break;
        }
    }


    //假踏板电机回调标定
    @Override//假踏板电机
    public void callbackCalibFakeFootplate(AbsSensor mMotor, boolean isSuccess) {
        // Same state machine as callbackCalibMotorUpdated, sharing mState, mCalibSucceeded and
        // isAbortCalib.
        switch (mState) {
            case STATE_WAIT_FOR_START_CALIB:
                mState = STATE_START_CALIB_SUCCESS;
                getView().updateStartCalib(isSuccess);
                break;
            case STATE_WAIT_FOR_CALIB:
                mState = STATE_CALIB_SUCCESS;
                mCalibSucceeded = isSuccess;
                mTargetMotor.stopCalib();
                mState = STATE_WAIT_FOR_STOP_CALIB;
                break;
            case STATE_WAIT_FOR_STOP_CALIB:
                mState = STATE_IDLE;
                if (isAbortCalib) {
                    getView().updateStopCalibImmediately();
                } else {
                    getView().updateStopCalibWithNotification(isSuccess && mCalibSucceeded);
                }
                break;
        }
    }

    @Override
    public void callbackMotorInfoUpdated(AbsMotor mMotor, MotorInfo mMotorInfo) {
        // The reference comparison drops updates from other motors, so handleCalib checks only the
        // target motor's position.
        if (mTargetMotor == mMotor) {
            this.mMotorInfo = mMotorInfo;
        }
    }

    @Override
    public void callbackMotorParmUpdated(AbsMotor mMotor, MotorParm mMotorParm) {
        if (mTargetMotor == mMotor) {
            this.mMotorParm = mMotorParm;
        }
    }

    @Override
    public void callbackFootPedalParmUpdated(int mA, int mB, int mC) {
        LogUtil.logIDebug("gddcs CalibMotorPresenterImpl接收到脚踏电机最大小值" + mA + "---" + mB);
        // mA becomes the upper bound for the foot lowest position and mB the lower bound for the
        // foot highest position; mC is not stored.
        this.mFootPedalParmH = mA;
        this.mFootPedalParmL = mB;
    }
}
