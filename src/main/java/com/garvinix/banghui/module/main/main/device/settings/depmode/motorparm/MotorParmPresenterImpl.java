/*
 * Tracks which motor the screen shows, asks that motor for its status and, 300 ms later, for its
 * parameters, and forwards matching results to the view. A device listener registered in the
 * constructor receives updates for all motors. It hides the loading dialog on every update but
 * passes on data only from the current target motor. handleDestoryTasks removes that listener, and
 * handleQueryDefaultMotor runs at creation before any tab click.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.motorparm;

import android.os.Handler;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

public class MotorParmPresenterImpl extends BasePresenter<MotorParmView, MotorParmModelImpl> implements MotorParmPresenter {
    /**
     * Current motor; both the listener's filter and the delayed runnables read it, so a later
     * selection redirects pending queries.
     */
    private IMotor mTargetMotor;

    /**
     * Callbacks can come for any motor; a reference comparison with mTargetMotor drops results
     * from motors that are not selected.
     */
    private IDeviceListener deviceListener = new SimpleIDeviceListener() {
        @Override
        public void onMotorInfoUpdated(AbsMotor motor, MotorInfo info) {
            // Loading is hidden before the filter, so an update from any motor ends the dialog
            // even if nothing is displayed.
            getView().updateHideLoading();
            if (mTargetMotor == motor) {
                getView().updateMotorInfo(info);
            }
        }

        @Override
        public void onRemoteOpenSwitchTip(int i, int i1, int i2, int i3) {

        }

        @Override
        public void onMotorParmUpdated(AbsMotor motor, MotorParm parm) {
            getView().updateHideLoading();
            if(mTargetMotor == motor){
                getView().updateMotorParm(parm);
            }
        }
    };

    public MotorParmPresenterImpl() {
        // Registered at construction and kept until handleDestoryTasks, so updates can arrive as
        // soon as the presenter exists.
        SportDevice.getInstance().addDeviceListener(deviceListener);
    }

    @Override
    protected MotorParmModelImpl createModel() {
        return new MotorParmModelImpl();
    }

    @Override
    public void handleDestoryTasks() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }

    @Override
    public void handleQueryDefaultMotor() {
        mTargetMotor = SportDevice.getInstance().getFootplateMotor();
        // The status query goes first, and the parameter query follows after a 300 ms delay.
        mTargetMotor.queryAllInfo();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads mTargetMotor when the runnable runs, so if another tab is clicked within
                // 300 ms, the parameter query goes to the newly selected motor.
                mTargetMotor.queryAllParm();
            }
        },300);
    }

    @Override
    public void handleQueryTargetMotor(int id) {
        // Maps each tab id to its motor; an id outside these five leaves the previous target in
        // place.
        switch (id) {
            case R.id.tv_belt:
                mTargetMotor = SportDevice.getInstance().getBeltMotor();
                break;
            case R.id.tv_foot_plate:
                mTargetMotor = SportDevice.getInstance().getFootplateMotor();
                break;
            case R.id.tv_seat:
                mTargetMotor = SportDevice.getInstance().getSeatMotor();
                break;
            case R.id.tv_swing_arm:
                mTargetMotor = SportDevice.getInstance().getSwingArmMotor();
                break;
            case R.id.tv_upper_module:
                mTargetMotor = SportDevice.getInstance().getUpperModuleMotor();
                break;
        }
        // The loading dialog shown here is hidden by the listener on the next update from any
        // motor.
        getView().updateShowLoading();
        mTargetMotor.queryAllInfo();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTargetMotor.queryAllParm();
            }
        },300);
    }
}
