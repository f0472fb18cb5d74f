/*
 * Defines the broken-line motor fault with a title from a string resource, level 0 and a show flag
 * of true; it is abstract, so only a concrete subclass can be created.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotorError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * 电机接触不良
 */

public abstract class MotorBrokenLine implements IMotorError {

    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.dialog_title_motor_brokenline);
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
