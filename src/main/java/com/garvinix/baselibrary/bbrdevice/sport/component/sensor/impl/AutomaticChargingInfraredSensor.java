/*
 * Provides one shared sensor object through getInstance, since the constructor is private. The
 * object reports type code 4, a display name looked up from that code in SensorType, and the fixed
 * node address AUTOMATIC_CHARGING_INFRARED_SENSOR.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.ISensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.mode.SensorType;
import com.garvinix.baselibrary.manager.SingleInstances;

public class AutomaticChargingInfraredSensor extends AbsSensor implements BaseSingleInstance, ISensor {
    /**
     * Each call passes the same instance to SingleInstances again before returning it.
     */
    public static AutomaticChargingInfraredSensor getInstance() {
        SingleInstances.getInstance().addInstance(AutomaticChargingInfraredSensorHolder.instance);
        return AutomaticChargingInfraredSensorHolder.instance;
    }

    @Override
    public void destroy() {

    }

    @Override
    public int getSensorType() {
        return 4;
    }

    @Override
    public String getName() {
        return SensorType.sensorName.getNameOf(getSensorType());
    }

    @Override
    public SensorNodeAdd getSensorNodeAdd() {
        return SensorNodeAdd.AUTOMATIC_CHARGING_INFRARED_SENSOR;
    }

    private AutomaticChargingInfraredSensor() {

    }

    /**
     * The JVM initializes this holder class once, on first use, so the instance is created by the
     * first getInstance call.
     */
    private static class AutomaticChargingInfraredSensorHolder {
        private static final AutomaticChargingInfraredSensor instance = new AutomaticChargingInfraredSensor();
    }
}
