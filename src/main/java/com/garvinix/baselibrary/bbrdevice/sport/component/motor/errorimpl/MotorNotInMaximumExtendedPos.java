/*
 * Describes the fault of a motor short of its longest position with a title from a string resource
 * and level 1; it is abstract, so it must be subclassed.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotorError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * 电机未到最长位置
 */

public abstract class MotorNotInMaximumExtendedPos implements IMotorError {

    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.dialog_title_not_reaching_the_longest);
    }

    @Override
    public int getLevel() {
        return 1;
    }

    /**
     * Returns false, whereas MotorNotInTightenedPos and MotorExceedingAlarmPos, the other position
     * faults, return true.
     */
    @Override
    public boolean isNeedShow() {
        return false;
    }
}
