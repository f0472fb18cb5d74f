/*
 * Implements the empty model contract on BaseModel with empty subscribe and unsubscribe hooks,
 * adding no data or subscriptions of its own.
 */
package com.garvinix.banghui.module.main.main.device.settings.advancedsettings;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;

class AdvancedSettingsModelImpl extends BaseModel implements AdvancedSettingsModel {
    @Override
    protected void subscribeModelProvider() {

    }

    @Override
    protected void unsubscribeModelProvider() {

    }

}
