/*
 * Model for the device list screen; both provider hooks are empty, so it subscribes to nothing.
 */
package com.garvinix.banghui.module.main.main.me.mydevicelist

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel

class MyDeviceListModelImpl : BaseModel(), MyDeviceListModel {
    override fun subscribeModelProvider() {}
    override fun unsubscribeModelProvider() {}

}
