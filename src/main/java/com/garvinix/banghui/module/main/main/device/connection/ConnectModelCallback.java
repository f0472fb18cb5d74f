/*
 * Callback contract that passes a Bluetooth device found during a scan to its receiver.
 */
package com.garvinix.banghui.module.main.main.device.connection;

import android.bluetooth.BluetoothDevice;

interface ConnectModelCallback {
    void callbackBleFound(BluetoothDevice result);
}
