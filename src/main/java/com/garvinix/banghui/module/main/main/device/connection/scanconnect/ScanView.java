/*
 * Screen-side methods the presenter calls for connection and found-device events.
 */
package com.garvinix.banghui.module.main.main.device.connection.scanconnect;

import com.garvinix.baselibrary.bbrble.BleDevice;

interface ScanView {

    void updateBleConn(BleDevice bleDevice);
    void updateBleFound(BleDevice bleDevice);

}
