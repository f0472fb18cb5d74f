/*
 * Callbacks through which the model pushes swing-arm sensor readings and BLE connection events to
 * its owner.
 */
package com.garvinix.banghui.module.main.main.squatgame.single;

import com.garvinix.baselibrary.bbrble.BleDevice;

interface SquatGameSeaWorldSingleModelCallback {


    void callbackQuerySwingArmSensorData(int value);

    void callbackBleConn(BleDevice bleDevice);
}
