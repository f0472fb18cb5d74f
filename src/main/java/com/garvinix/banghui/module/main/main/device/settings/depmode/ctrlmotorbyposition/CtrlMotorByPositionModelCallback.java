/*
 * Channel from the model to the presenter for motor events: control requested, control released
 * and a control command carried out. Each call carries the motor and a success flag.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlmotorbyposition;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;

interface CtrlMotorByPositionModelCallback {
    void callbackMotorRequestCtrl(AbsMotor motor, boolean success);

    void callbackMotorReleaseCtrl(AbsMotor motor, boolean success);

    void callbackMotorCtrl(AbsMotor motor, boolean success);
}
