/*
 * Screen for the device list, tied into the shared base activity through its own view, presenter
 * and model types; every lifecycle hook is empty and it inflates activity_my_data.
 */
package com.garvinix.banghui.module.main.main.me.mydevicelist

import com.garvinix.banghui.R
import com.garvinix.baselibrary.bbrcommon.BaseActivity

class MyDeviceListActivity : BaseActivity<MyDeviceListView, MyDeviceListPresenterImpl, MyDeviceListModelImpl>(), MyDeviceListView {
    override fun otherCreateTasks() {}
    override fun otherDestroyTasks() {}
    override fun otherPauseTasks() {}
    override fun otherResumeTasks() {}
    override fun onCreateCrashTasks() {}
    override fun getLayoutId() = R.layout.activity_my_data
    override fun createPresenter() = MyDeviceListPresenterImpl()
}
