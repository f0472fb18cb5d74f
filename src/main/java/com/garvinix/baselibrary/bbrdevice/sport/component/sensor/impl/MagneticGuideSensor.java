/*
 * Provides one shared sensor object, reached only through getInstance. It reports type code 3, a
 * display name looked up from that code, and the fixed MAGNETIC_GUIDE_SENSOR node address.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.ISensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.mode.SensorType;
import com.garvinix.baselibrary.manager.SingleInstances;

public class MagneticGuideSensor extends AbsSensor implements BaseSingleInstance, ISensor {
    /**
     * Registers the holder's instance with SingleInstances on every call, then returns that same
     * instance.
     */
    public static MagneticGuideSensor getInstance() {
        SingleInstances.getInstance().addInstance(MagneticGuideSensorHolder.instance);
        return MagneticGuideSensorHolder.instance;
    }

    @Override
    public void destroy() {

    }

    @Override
    public int getSensorType() {
        return 3;
    }

    @Override
    public String getName() {
        return SensorType.sensorName.getNameOf(getSensorType());
    }

    @Override
    public SensorNodeAdd getSensorNodeAdd() {
        return SensorNodeAdd.MAGNETIC_GUIDE_SENSOR;
    }

    private MagneticGuideSensor() {

    }

    /**
     * This holder is loaded on first use, so the instance is created when getInstance is first
     * called.
     */
    private static class MagneticGuideSensorHolder {
        private static final MagneticGuideSensor instance = new MagneticGuideSensor();
    }
}
