/*
 * Receiver contract for the device fragment's model, with one method per event the model forwards.
 * There are four BLE status changes from the shared status provider and eight sport-device events
 * covering network setup, heartbeat, device info, remote tips, ride records and fault reports. The
 * model calls these from inside its provider consumer or device listener, passing values through
 * unchanged.
 */
package com.garvinix.banghui.module.main.main.device;

import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;

public interface DeviceV2FgModelCallback {
    void callbackNetworkSetUpConnection(int result, int retCode, int type);

    /**
     * Signals that connection setup gave no answer in time, separately from the result-bearing
     * call above.
     */
    void callbackNetworkSetUpConnectionTimeOut();

    void callbackBleFound(BleDevice bleDevice);

    void callbackBleConnected(BleDevice bleDevice);

    void callbackBleDisconnected(BleDevice bleDevice);

    void callbackGetBleSendCharac();

    void callbackInfoUpdated(DeviceInfo deviceInfo);

    void callBackRideRecords(Integer[] rides);

    void callBackOneRideRecords(String recordId, int type, int bizStages, int validFlag,
                                String rideData, String startTime, String endTime,
                                String rideTime, int calorie, int disTance,
                                int speedAvg, int gradeCoefficient, int variableCoefficient,
                                int resistance, int maxLoad, int treadTierId, int rpm);

    void callbackNetworkHeartbeat(int retCode);

    void callbackRemoteOpenTip(int type, int style, int status, int value);

    public void callbackConsumerReportFaultInfo(String faultId, String name, String level, String generTime, String action, String desc);
}
