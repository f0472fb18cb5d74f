/*
 * Presenter for the device list screen; its only work is creating a MyDeviceListModelImpl for the
 * base presenter.
 */
package com.garvinix.banghui.module.main.main.me.mydevicelist

import com.garvinix.baselibrary.bbrcommon.BasePresenter

class MyDeviceListPresenterImpl : BasePresenter<MyDeviceListView, MyDeviceListModelImpl>(), MyDeviceListPresenter {
    override fun createModel() = MyDeviceListModelImpl()
}
