/*
 * Drives the hub motor settings screen. Each setter works only while the device reports itself
 * locked: it builds a changed HubMotorParm from the motor's current one and sends it with
 * updateAllParm on a repeating timer. The model's successful set result stops the timer and
 * commits the value. handleQueryParm must run before any setter or reset, because it is what
 * assigns mTargetMotor, which every write uses. The timer id, the pending parm and the reset flag
 * are shared by all writes, so a new write stops the previous retry loop and replaces what a later
 * success commits.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubmotorparm;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.settings.hubmotorparm.config.DriveParamAnalyzer;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.IHubMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.manager.TimerManager;

/**
 * Presenter for hub motor parameters. Each setter keeps re-sending its write on a timer until the
 * model reports a successful set result.
 */
public class HubMotorParmPresenterImpl extends BasePresenter<HubMotorParmView, HubMotorParmModelImpl>
        implements HubMotorParmPresenter, HubMotorParmModelCallback {
    /**
     * Motor that every write reads from and updates; assigned only in handleQueryParm.
     */
    private IHubMotor mTargetMotor;

    /**
     * Parm from the latest write attempt; it is rebuilt on each timer tick and handed to setParm
     * once a success arrives.
     */
    private HubMotorParm mTempHubMotorParm;//临时HubMotor
    /**
     * Built on the first reset and reused unchanged by every later reset.
     */
    private HubMotorParm mResumeFactoryHubMotorParm;//恢复出厂时的HubMotor
    /**
     * Id of the running retry timer, or null before the first write.
     */
    private String timerId;

    @Override
    protected HubMotorParmModelImpl createModel() {
        return new HubMotorParmModelImpl(this);
    }

    @Override
    public void handleQueryParm() {
        mTargetMotor = SportDevice.getInstance().getHubMotor();
        mTargetMotor.queryAllParm();
    }

    @Override
    public boolean handleSetMaxSpeed(final int gear) {
        return sendUtilSuccess(new OnSetParmListener() {
            @Override
            public void onSetParm() {
                // Each tick starts again from the motor's current getParm, so every retry resends
                // the same change; within this class only callbackHubMotorSetParm calls setParm on
                // the motor.
                mTempHubMotorParm = (HubMotorParm) mTargetMotor.getParm().doClone();
                // gearToValue turns the chosen gear into the stored value, using a fixed first
                // argument that differs per setter (1000 here, 1002 for acceleration, and so on).
                mTempHubMotorParm.setMaxSpeed(DriveParamAnalyzer.gearToValue(1000, gear));
                mTargetMotor.updateAllParm(mTempHubMotorParm);
            }
        });
    }

    @Override
    public boolean handleSetAcce(final int gear) {
        return sendUtilSuccess(new OnSetParmListener() {
            @Override
            public void onSetParm() {
                mTempHubMotorParm = (HubMotorParm) mTargetMotor.getParm().doClone();
                mTempHubMotorParm.setAcce(DriveParamAnalyzer.gearToValue(1002, gear));
                mTargetMotor.updateAllParm(mTempHubMotorParm);
            }
        });

    }

    @Override
    public boolean handleSetDece(final int gear) {

        return sendUtilSuccess(new OnSetParmListener() {
            @Override
            public void onSetParm() {
                mTempHubMotorParm = (HubMotorParm) mTargetMotor.getParm().doClone();
                mTempHubMotorParm.setDece(DriveParamAnalyzer.gearToValue(1003, gear));
                mTargetMotor.updateAllParm(mTempHubMotorParm);
            }
        });
    }

    @Override
    public boolean handleSetTurnSpeed(final int gear) {
        return sendUtilSuccess(new OnSetParmListener() {
            @Override
            public void onSetParm() {
                mTempHubMotorParm = (HubMotorParm) mTargetMotor.getParm().doClone();
                mTempHubMotorParm.setTurnSpeed(DriveParamAnalyzer.gearToValue(1001, gear));
                mTargetMotor.updateAllParm(mTempHubMotorParm);
            }
        });

    }

    @Override
    public boolean handleSetSpeedGear(final int gear) {
        return sendUtilSuccess(new OnSetParmListener() {
            @Override
            public void onSetParm() {
                mTempHubMotorParm = (HubMotorParm) mTargetMotor.getParm().doClone();
                mTempHubMotorParm.setSpeedGear(DriveParamAnalyzer.gearToValue(1007, gear));
                mTargetMotor.updateAllParm(mTempHubMotorParm);
            }
        });

    }

    @Override
    public boolean handleSetDirectComp(final int gear) {
        return sendUtilSuccess(new OnSetParmListener() {
            @Override
            public void onSetParm() {
                mTempHubMotorParm = (HubMotorParm) mTargetMotor.getParm().doClone();
                mTempHubMotorParm.setDirectComp(DriveParamAnalyzer.gearToValue(1004, gear));
                mTargetMotor.updateAllParm(mTempHubMotorParm);
            }
        });
    }

    @Override
    public boolean handleSetDirectCompMode(final int mode) {
        return sendUtilSuccess(new OnSetParmListener() {
            @Override
            public void onSetParm() {
                mTempHubMotorParm = (HubMotorParm) mTargetMotor.getParm().doClone();
                // Unlike the gear setters, the mode is stored as given, with no gearToValue
                // conversion.
                mTempHubMotorParm.setDirectCompMode(mode);
                mTargetMotor.updateAllParm(mTempHubMotorParm);
            }
        });
    }

    /**
     * sendUtilSuccess refuses every write while this is false.
     */
    private boolean isDeviceLocked() {
        return SportDevice.getInstance().getInfo().isDeviceLocked();
    }

    @Override
    public boolean handleResumeFactory() {
        return sendUtilSuccess(new OnSetParmListener() {
            @Override
            public void onSetParm() {
                // Tells callbackHubMotorSetParm to push the factory values to the view once the
                // reset write succeeds.
                isResumingFactory = true;
                // The factory parm starts from a new HubMotorParm, not the current one, so any
                // field not set here keeps HubMotorParm's own default; since it is cached, the
                // wheelchair checks run only on the first reset.
                if (mResumeFactoryHubMotorParm == null) {
                    mResumeFactoryHubMotorParm = new HubMotorParm();
                    // Factory gears are max speed 3, turn speed 6 on the BBR wheelchair or 3
                    // otherwise, acceleration 2, deceleration 2, direction compensation 5 and
                    // speed gear 3.
                    mResumeFactoryHubMotorParm.setMaxSpeed(DriveParamAnalyzer.gearToValue(1000, 3));
                    if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
                        //BBR轮椅转弯速度默认六档
                        mResumeFactoryHubMotorParm.setTurnSpeed(DriveParamAnalyzer.gearToValue(1001, 6));
                    } else {
                        //其他设备转弯速度默认三档
                        mResumeFactoryHubMotorParm.setTurnSpeed(DriveParamAnalyzer.gearToValue(1001, 3));
                    }
                    mResumeFactoryHubMotorParm.setAcce(DriveParamAnalyzer.gearToValue(1002, 2));
                    mResumeFactoryHubMotorParm.setDece(DriveParamAnalyzer.gearToValue(1003, 2));
                    mResumeFactoryHubMotorParm.setDirectComp(DriveParamAnalyzer.gearToValue(1004, 5));
                    mResumeFactoryHubMotorParm.setSpeedGear(DriveParamAnalyzer.gearToValue(1007, 3));
                    if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
                        //BBR轮椅转向补偿模式恢复为0
                        mResumeFactoryHubMotorParm.setDirectCompMode(0);
                    }
                }
                // mTempHubMotorParm holds the doClone result, and that is the object setParm later
                // commits, while the view is given mResumeFactoryHubMotorParm itself.
                mTempHubMotorParm = (HubMotorParm) mResumeFactoryHubMotorParm.doClone();
                mTargetMotor.updateAllParm(mTempHubMotorParm);
            }
        });
    }

    /**
     * Returns false and shows a toast when the device is not locked. Otherwise it shows the
     * setting state, stops any earlier retry timer and starts a new one whose every tick calls
     * onSetParm, returning true at once without waiting for the write.
     */
    private boolean sendUtilSuccess(final OnSetParmListener setParmListener) {
        if (isDeviceLocked()) {
            getView().updateShowSetting();
            // Stopping first keeps a single retry loop alive: an unfinished earlier write is
            // dropped in favour of this one.
            if (timerId != null) {
                TimerManager.getInstance().stopTimer(timerId);
            }
            timerId = TimerManager.getInstance().fetchTimerId();
            TimerManager.getInstance().startTimer(timerId, new TimerManager.OnTimerListener() {
                @Override
                public void onTick() {
                    if (setParmListener != null) {
                        setParmListener.onSetParm();
                    }
                }
            }, 10l, 5 * 1000l);
            return true;
        } else {
            ToastUtil.setToast(ResUtil.getString(R.string.lock_device_firstly));
            return false;
        }
    }

    /**
     * One write attempt, run on each timer tick until a success result stops the timer.
     */
    interface OnSetParmListener {
        void onSetParm();
    }

    @Override
    public void handleQueryBatteryCapacity(boolean isForceQuery) {
        SportDevice.getInstance().queryBatteryCapacity(isForceQuery);
    }

    @Override
    public void handleSetSpeedComp(final int speedComp) {
        // Sent directly, with no lock check and no retry timer, unlike the parm setters.
        SportDevice.getInstance().setSpeedComp(true, speedComp);
    }

    @Override
    public void handleDestoryTasks() {
        // Stops the retry loop when the screen's tasks end, so no writes are resent after it.
        TimerManager.getInstance().stopTimer(timerId);
    }


    // ======== model callback ========

    @Override
    public void callbackHubMotorParmUpdated(HubMotorParm parm) {
        // Fresh parms from the model replace what the view shows and end the setting state.
        getView().updateParm(parm);
        getView().updateHideSetting();
    }

    @Override
    public void callbackHubMotorSetParm(boolean isSuccess) {
        // This ends the retries and commits mTempHubMotorParm. A failed answer leaves the
        // retries running and commits nothing.
        if (!isSuccess) {
            return;
        }
        // The timer stops before setParm so resends end as soon as success is seen; the committed
        // object is the one built on the latest tick.
        TimerManager.getInstance().stopTimer(timerId);
        mTargetMotor.setParm(mTempHubMotorParm);
        if (isResumingFactory) {
            isResumingFactory = false;
            if (mResumeFactoryHubMotorParm != null) {
                getView().updateParm(mResumeFactoryHubMotorParm);
            }
        }
        getView().updateHideSetting();
    }

    /**
     * Set by a reset write and cleared by the first successful set result after it.
     */
    private boolean isResumingFactory;

    @Override
    public void callbackSpeedCompensation(int speedComp) {
        getView().updateSpeedComp(speedComp);
    }
}
