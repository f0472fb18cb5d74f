/*
 * Callbacks that report sensor events, each naming the AbsSensor it came from: data transfer
 * switched on or off, a swing-arm value, foot pressure data with an init-step flag and an array,
 * and calibration results.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.sensor.listener;

import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;

public interface ISensorListener {
    void onSwitchSensorDataTransfer(AbsSensor absSensor, boolean isOpen);
    void onQuerySwingArmSensorData(AbsSensor absSensor, int value);
    void onQueryFootPressureSensorData(final AbsSensor absSensor,
                                      final boolean isInitStep,
                                      final double[] odds);
    void onCalibFootPressureZeroPos(final AbsSensor absSensor, final boolean isSuccess);
    void onCalibFakeFootplate(final AbsSensor absSensor, final boolean isSuccess);
}
