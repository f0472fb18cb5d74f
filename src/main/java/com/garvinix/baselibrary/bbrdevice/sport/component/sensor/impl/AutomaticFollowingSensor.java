/*
 * Provides one shared sensor object through getInstance, with a private constructor. The object
 * reports type code 5, a display name looked up from that code, and the fixed node address
 * AUTOMATIC_FOLLOWING_SENSOR.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.ISensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.mode.SensorType;
import com.garvinix.baselibrary.manager.SingleInstances;

public class AutomaticFollowingSensor extends AbsSensor implements BaseSingleInstance, ISensor {
    /**
     * Each call registers the holder's instance with SingleInstances and then returns that same
     * instance.
     */
    public static AutomaticFollowingSensor getInstance() {
        SingleInstances.getInstance().addInstance(AutomaticFollowingSensorHolder.instance);
        return AutomaticFollowingSensorHolder.instance;
    }

    @Override
    public void destroy() {

    }

    @Override
    public int getSensorType() {
        return 5;
    }

    @Override
    public String getName() {
        // The name follows getSensorType, so changing the type code also changes the name looked
        // up.
        return SensorType.sensorName.getNameOf(getSensorType());
    }

    @Override
    public SensorNodeAdd getSensorNodeAdd() {
        return SensorNodeAdd.AUTOMATIC_FOLLOWING_SENSOR;
    }

    private AutomaticFollowingSensor() {

    }

    private static class AutomaticFollowingSensorHolder {
        private static final AutomaticFollowingSensor instance = new AutomaticFollowingSensor();
    }
}
