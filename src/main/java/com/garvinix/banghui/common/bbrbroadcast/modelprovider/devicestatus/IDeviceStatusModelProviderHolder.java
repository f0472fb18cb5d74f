/*
 * Gives implementers the shared device status provider as a constant, obtained through getInstance
 * when the interface initializes.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelprovider.devicestatus;

import com.garvinix.baselibrary.bbrbroadcast.common.IModelProviderHolder;

public interface IDeviceStatusModelProviderHolder extends IModelProviderHolder {
    DeviceStatusModelProvider deviceStatusModelProvider = DeviceStatusModelProvider.getInstance();
}
