/*
 * Owns the link to the footplate motor. Requesting control stores that motor, and later release
 * and position commands use the stored one. Device events from the model are compared with it by
 * reference, so results for other motors are dropped. Only request results and successful commands
 * reach the view.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlmotorbyposition;

import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotor;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;

public class CtrlMotorByPositionPresenterImpl extends BasePresenter<CtrlMotorByPositionView, CtrlMotorByPositionModelImpl> implements CtrlMotorByPositionPresenter, CtrlMotorByPositionModelCallback {
    @Override
    protected CtrlMotorByPositionModelImpl createModel() {
        return new CtrlMotorByPositionModelImpl(this);
    }

    /**
     * Null until handleRequestCtrlFootplateMotor runs, so release and position commands need that
     * call first.
     */
    private IMotor mTargetMotor;

    @Override
    public void handleRequestCtrlFootplateMotor() {
        mTargetMotor = SportDevice.getInstance().getFootplateMotor();
        mTargetMotor.requestCtrl();
    }

    @Override
    public void handleReleaseCtrlFootplateMotor() {
        mTargetMotor.releaseCtrl();
    }

    @Override
    public void callbackMotorRequestCtrl(AbsMotor motor, boolean success) {
        // This is a reference comparison, so the event must carry the same object SportDevice
        // returned when control was requested.
        if (mTargetMotor == motor) {
            if (success) {
                getView().updateRequestCtrlSuccess();
            } else {
                getView().updateRequestCtrlFailure();
            }
        }
    }

    @Override
    public void callbackMotorReleaseCtrl(AbsMotor motor, boolean success) {

    }

    @Override
    public void callbackMotorCtrl(AbsMotor motor, boolean success) {
        // Only a successful control event for the targeted motor reaches the view, which offers only
        // a success update.
        if (mTargetMotor == motor && success) {
            getView().updateCtrlMotorSuccess();
        }
    }

    @Override
    public void handleCtrlMotorByPosition(int speed, int position) {
        // Speed and position are passed through unchecked; the activity supplies a speed of 100
        // when the speed field is empty.
        mTargetMotor.runByPosition(speed, position);
    }
}
