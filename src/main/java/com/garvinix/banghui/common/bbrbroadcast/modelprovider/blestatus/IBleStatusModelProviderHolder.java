/*
 * Gives implementers the shared BLE status provider as a constant, set through getInstance when
 * the interface initializes.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus;

import com.garvinix.baselibrary.bbrbroadcast.common.IModelProviderHolder;

public interface IBleStatusModelProviderHolder extends IModelProviderHolder {
    BleStatusModelProvider bleStatusModelProvider = BleStatusModelProvider.getInstance();
}
