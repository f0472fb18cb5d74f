/*
 * Lazily built single Battery object. getInstance hands it out and registers it with
 * SingleInstances on every call, and destroy drops its model subscriptions through unsubscribe.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.battery.impl;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.AbsBattery;
import com.garvinix.baselibrary.manager.SingleInstances;

public class Battery extends AbsBattery implements BaseSingleInstance {
    private Battery() {
    }

    public static Battery getInstance() {
        // Registration runs on every getInstance call, not only the first.
        SingleInstances.getInstance().addInstance(BatteryHolder.instance);
        return BatteryHolder.instance;
    }

    private static class BatteryHolder {
        /**
         * Holder idiom: the instance is built once, on first access to BatteryHolder, and class
         * initialization covers concurrent first callers.
         */
        private static final Battery instance = new Battery();
    }

    @Override
    public void destroy() {
        unsubscribe();
    }
}
