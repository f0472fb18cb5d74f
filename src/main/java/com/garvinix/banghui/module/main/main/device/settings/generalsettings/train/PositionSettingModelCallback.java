/*
 * Carries each swing-arm calibration result and its success flag from model to presenter.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.train;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;

interface PositionSettingModelCallback {

    void callbackMotorCalibSwingArm(AbsMotor motor, boolean success);
}
