/*
 * Identity of a sensor (display name, node address and type), plus matching an incoming address.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config;

public interface ISensorConfig {
    String getName();

    SensorNodeAdd getSensorNodeAdd();

    int getSensorType();

    boolean isTargetSensor(SensorNodeAdd sensorNodeAdd);
}
