/*
 * Receives connection and device-found events from ScanModelImpl; ScanPresenterImpl implements it.
 */
package com.garvinix.banghui.module.main.main.device.connection.scanconnect;

import com.garvinix.baselibrary.bbrble.BleDevice;

interface ScanModelCallback {
    void callbackBleConn(BleDevice bleDevice);
    void callbackBleFound(BleDevice bleDevice);
}
