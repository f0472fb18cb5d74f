/*
 * Single-method listener contract that hands an IDeviceError object to whatever implements it.
 */
package com.garvinix.banghui.module.main.main.device.deviceerror;

import com.garvinix.baselibrary.bbrdevice.sport.IDeviceError;

public interface IDeviceErrorListener {

    void onDeviceErrorInfoUpdated(IDeviceError errorInfo);

}
