/*
 * Checks whether swing-arm sensor data arrived, with a nested listener for the received, no-data
 * and no-more-data outcomes.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config;

public interface ISwingArmSensorDataChecker {
    boolean checkSensorDataReceivedOrNot();

    interface OnSwingArmSensorDataListener {
        void onSensorDataReceived();

        void onNoSensorData();

        void onNoMoreSensorData();
    }
}
