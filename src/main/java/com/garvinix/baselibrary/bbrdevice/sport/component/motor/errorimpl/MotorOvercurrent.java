/*
 * Defines the motor overcurrent fault with a title from a string resource, level 0 and a show flag
 * of true; it is abstract, so a concrete subclass must be supplied.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotorError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * 电机过电流
 */

public abstract class MotorOvercurrent implements IMotorError {

    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.dialog_title_motor_over_current);
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public boolean isNeedShow() {
        return true;
    }
}
