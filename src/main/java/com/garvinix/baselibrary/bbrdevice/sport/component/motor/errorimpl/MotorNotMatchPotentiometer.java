/*
 * Describes a motor with no matched potentiometer as a level 0 fault with a title from a string
 * resource and a show flag of true; it is abstract, so it needs a concrete subclass.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotorError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * 电机没有匹配到电位器
 */

public abstract class MotorNotMatchPotentiometer implements IMotorError {
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.dialog_title_motor_not_match_potentiometer);
    }

    @Override
    public boolean isNeedShow() {
        return true;
    }
}
