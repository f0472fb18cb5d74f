/*
 * Model for this screen. Both BaseModel subscription hooks are empty, so it registers and releases
 * nothing; the presenter creates it only because the base class needs a model.
 */
package com.garvinix.banghui.module.main.main.device.monitor.vunknown;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;

class MonitorVUnknownModelImpl extends BaseModel implements MonitorVUnknownModel {
    @Override
    protected void subscribeModelProvider() {
    }

    @Override
    protected void unsubscribeModelProvider() {
    }
}
