/*
 * Sets up the fault for a motor that is not tightened: a title from a string resource, level 1 and
 * a show flag of true; it is abstract, so only subclasses are instantiated.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotorError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * 电机未收紧
 */

public abstract class MotorNotInTightenedPos implements IMotorError {

    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.dialog_title_not_tightened_up);
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public boolean isNeedShow() {
        return true;
    }
}
