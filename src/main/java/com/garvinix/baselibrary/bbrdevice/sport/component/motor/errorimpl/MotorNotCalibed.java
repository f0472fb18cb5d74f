/*
 * Supplies the uncalibrated-motor fault's title from a string resource, level 1 and a show flag of
 * true; it is abstract, so a concrete subclass is what gets instantiated.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotorError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * 电机未标定
 */

public abstract class MotorNotCalibed implements IMotorError {

    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.dialog_title_uncalibrated);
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
