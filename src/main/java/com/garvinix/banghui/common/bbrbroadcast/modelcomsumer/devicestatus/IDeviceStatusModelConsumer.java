/*
 * Callbacks for device status events, each receiving the boolean that the DEVICE broadcasts carry.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.devicestatus;

public interface IDeviceStatusModelConsumer {

    void consumeDeviceInCharging(boolean isInCharging);

    void consumeDevicePersonInPosition(boolean isPersonInPosition);

    void consumeDeviceWakeUp(boolean isWakeUp);
}
