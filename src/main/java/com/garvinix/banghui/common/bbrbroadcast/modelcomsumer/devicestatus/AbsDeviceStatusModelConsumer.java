/*
 * No-op defaults for the three device status callbacks, so a subclass overrides just the ones it
 * needs.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.devicestatus;

public abstract class AbsDeviceStatusModelConsumer implements IDeviceStatusModelConsumer {
    @Override
    public void consumeDeviceInCharging(boolean isInCharging) {}

    @Override
    public void consumeDevicePersonInPosition(boolean isPersonInPosition) {}

    @Override
    public void consumeDeviceWakeUp(boolean isWakeUp) {}
}
