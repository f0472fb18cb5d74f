/*
 * Gives every BLE status callback an empty body, so a consumer extends this and overrides only the
 * events it handles while the rest are ignored.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.blestatus;

import com.garvinix.baselibrary.bbrble.BleDevice;

public abstract class AbsBleStatusModelConsumer implements IBleStatusModelConsumer {

    @Override
    public void consumeBleConn(BleDevice bleDevice) {}

    @Override
    public void consumeBleDisconn(BleDevice bleDevice) {}

    @Override
    public void consumeBleFound(BleDevice bleDevice) {}

    @Override
    public void consumeBleRssi(int rssi) {}

    @Override
    public void consumeGetBleRcvCharac() {}

    @Override
    public void consumeGetBleSendCharac() {}
}
