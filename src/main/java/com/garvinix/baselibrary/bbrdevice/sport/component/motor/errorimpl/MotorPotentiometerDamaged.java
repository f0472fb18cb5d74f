/*
 * Gives the damaged-potentiometer fault a title from a string resource, level 0 and a show flag of
 * true; it is abstract, which leaves instantiation to a concrete subclass.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotorError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * 电位器故障
 */

public abstract class MotorPotentiometerDamaged implements IMotorError {

    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.dialog_title_motor_potentiometer_damage);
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
