/*
 * Provides the single hub motor: a holder class creates it on first use, getInstance registers it
 * with SingleInstances on every call, and destroy calls unsubscribe.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.impl;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.AbsHubMotor;
import com.garvinix.baselibrary.manager.SingleInstances;

/**
 * desc: 轮毂电机
 */
public class HubMotor extends AbsHubMotor implements BaseSingleInstance {

    public static HubMotor getInstance() {
        SingleInstances.getInstance().addInstance(HubMotorHolder.instance);
        return HubMotorHolder.instance;
    }

    private static class HubMotorHolder {
        /**
         * Built when the holder class is first loaded, which the JVM does only once.
         */
        private static final HubMotor instance = new HubMotor();
    }

    private HubMotor() {
    }

    @Override
    public void destroy() {
        unsubscribe();
    }
}
