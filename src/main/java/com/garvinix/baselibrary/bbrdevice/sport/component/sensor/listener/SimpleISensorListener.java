/*
 * Gives every ISensorListener callback an empty body, so a subclass overrides only the events it
 * needs and ignores the rest.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.sensor.listener;

import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;

/**
 * The class is abstract although it declares no abstract methods, so it can only be used through a
 * subclass.
 */
public abstract class SimpleISensorListener implements ISensorListener {
    public void onSwitchSensorDataTransfer(AbsSensor absSensor, boolean isOpen) {

    }

    public void onQuerySwingArmSensorData(AbsSensor absSensor, int value) {

    }

    public void onQueryFootPressureSensorData(final AbsSensor absSensor,
                                       final boolean isInitStep,
                                       final double[] odds) {

    }
    public void onCalibFootPressureZeroPos(final AbsSensor absSensor, final boolean isSuccess) {

    }
    public void onCalibFakeFootplate(final AbsSensor absSensor, final boolean isSuccess) {

    }
}
