/*
 * Events the model passes up from system broadcasts, Bluetooth status and the sport device.
 */
package com.garvinix.banghui.module.main.main.device.ctrlhubmotor;

import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;

interface CtrlHubMotorModelCallback {
    void callbackSysEvent(String sysEvent);

    void callbackBleDisconn(BleDevice bleDevice);

    void callbackBatteryInfoUpdated(BatteryInfo batteryInfo);

    void callbackHubMotorInfoUpdated(HubMotorInfo hubMotorInfo);

    void callbackHubMotorParmUpdated(HubMotorParm hubMotorParm);

    /**
     * isSuccess reports whether the device accepted the release or the request of motor control.
     */
    void callbackHubMotorReleaseCtrl(boolean isSuccess);

    void callbackHubMotorRequestCtrl(boolean isSuccess);

    void callbackInfoUpdated(DeviceInfo deviceInfo);

    /**
     * Four integer values from a remote switch tip.
     */
    void callbackRemoteOpenSwitchTip(int parm1,int parm2,int parm3,int parm4);
}
