/*
 * Callback through which the preparation model passes swing-arm sensor values and BLE disconnects
 * to its owner, the presenter.
 */
package com.garvinix.banghui.module.main.main.passivesquat.preparation;

import com.garvinix.baselibrary.bbrble.BleDevice;

interface PassiveSquatPreparationModelCallback {

    void callbackSwingArmSensorData(int val);

    void callbackBleDisconn(BleDevice bleDevice);
}
