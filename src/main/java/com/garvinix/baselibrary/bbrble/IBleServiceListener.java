/*
 * Callbacks for BLE events: a device found, connected or disconnected, send and receive
 * characteristics obtained, a data frame, and an RSSI value.
 */
package com.garvinix.baselibrary.bbrble;

public interface IBleServiceListener {
    void onSendBleFoundBroadcast(BleDevice bleDevice);
    void onSendBleConnBroadcast(BleDevice bleDevice);
    void onSendBleDisconnBroadcast(BleDevice bleDevice);
    void onSendGetBleSendCharacBroadcast();
    void onSendGetBleRcvCharacBroadcast();
    void onSendDataFrameBroadcast(byte[] dataFrame);
    void onSendBleRssiBroadcast(int rssi);
}
