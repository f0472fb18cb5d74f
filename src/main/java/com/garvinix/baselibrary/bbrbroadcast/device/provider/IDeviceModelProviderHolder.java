/*
 * Exposes DeviceModelProvider.getInstance(), fetched once when the interface initializes, to all
 * implementers as a static final constant.
 */
package com.garvinix.baselibrary.bbrbroadcast.device.provider;

import com.garvinix.baselibrary.bbrbroadcast.common.IModelProviderHolder;

public interface IDeviceModelProviderHolder extends IModelProviderHolder {
    DeviceModelProvider deviceModelProvider = DeviceModelProvider.getInstance();
}
