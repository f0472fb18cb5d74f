/*
 * Gives the fault for a motor past its alarm position a title from a string resource, level 1 and
 * a show flag of true; it is abstract, so it must be subclassed before use.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotorError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * 电机超过报警位置
 */

public abstract class MotorExceedingAlarmPos implements IMotorError {


    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.dialog_title_over_the_alarm_limit);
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
