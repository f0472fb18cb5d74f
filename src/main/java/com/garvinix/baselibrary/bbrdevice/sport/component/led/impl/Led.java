/*
 * Single LED instance created lazily by the holder class; getInstance registers it with
 * SingleInstances on each call, and destroy calls unsubscribe.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.led.impl;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.sport.component.led.AbsLed;
import com.garvinix.baselibrary.manager.SingleInstances;

/**
 * desc: LED灯
 */
public class Led extends AbsLed implements BaseSingleInstance {

    /**
     * Private, so instances come only from getInstance.
     */
    private Led() {
    }

    public static Led getInstance() {
        SingleInstances.getInstance().addInstance(LedHolder.instance);
        return LedHolder.instance;
    }

    private static class LedHolder {
        private static final Led instance = new Led();
    }

    @Override
    public void destroy() {
        unsubscribe();
    }
}
