/*
 * Callbacks for BLE status events, taking the same payloads the BLE sends in BroadcastHelper
 * carry: a BleDevice, an int RSSI, or nothing.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.blestatus;

import com.garvinix.baselibrary.bbrble.BleDevice;

public interface IBleStatusModelConsumer {

    void consumeBleConn(BleDevice bleDevice);

    void consumeBleDisconn(BleDevice bleDevice);

    void consumeBleFound(BleDevice bleDevice);

    void consumeBleRssi(int rssi);

    void consumeGetBleRcvCharac();

    void consumeGetBleSendCharac();
}
