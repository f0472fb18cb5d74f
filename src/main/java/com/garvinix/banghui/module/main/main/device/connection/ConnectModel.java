/*
 * Declares the data source that looks up a device's binding info from its PIN as an RxJava
 * Observable.
 */
package com.garvinix.banghui.module.main.main.device.connection;

import com.garvinix.banghui.common.api.response.v4.BindDeviceInfoFromDeviceResponse;

import io.reactivex.Observable;

public interface ConnectModel {
    Observable<BindDeviceInfoFromDeviceResponse> getDeviceBindInfoFromDevice(String pin);
}
