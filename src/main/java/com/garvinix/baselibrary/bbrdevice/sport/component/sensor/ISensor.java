/*
 * Operations a sensor exposes: calibration start and stop, a data-transfer mode switch, listener
 * registration, and notify methods that forward results for a given sensor to that listener.
 * setSensorListener returns the sensor so that calls can be chained.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.sensor;

import com.garvinix.baselibrary.bbrdevice.sport.IEntity;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.listener.ISensorListener;

public interface ISensor extends IEntity {
    void startCalibFootPressure();

    void stopCalibFootPressure();

    void startCalibWeightFootPressure();

    void switchSensorDataTransfer(int value);

    ISensor setSensorListener(ISensorListener sensorListener);

    void notifySwitchSensorDataTransfer(AbsSensor sensor, boolean flag);

    void notifyQueryFootPressureSensorData(AbsSensor sensor, boolean overload, double[] data);

    void notifyQuerySwingArmSensorData(AbsSensor sensor, int data);

    void notifyCalibFootPressureZeroPos(AbsSensor sensor, boolean result);

    void notifyCalibFakeFootplate(AbsSensor sensor, boolean result);
}
