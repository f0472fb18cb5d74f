/*
 * A screen for typing a device id by hand. It carries no presenter logic: the empty presenter and
 * model only satisfy BaseActivity, and every lifecycle hook is a no-op. Its only behaviour is the
 * click handler, which hands the typed id back toward MyBindDeviceActivity with RESULT_OK through
 * NavigateManager.setResult.
 */
package com.garvinix.banghui.module.main.main.me.mybinddevice.inputdeviceid

import android.app.Activity
import android.view.View
import android.widget.EditText

import butterknife.OnClick

import com.garvinix.banghui.R
import com.garvinix.banghui.module.main.main.me.mybinddevice.MyBindDeviceActivity
import com.garvinix.baselibrary.bbrcommon.BaseActivity
import com.garvinix.baselibrary.bbrcommon.EmptyModelImpl
import com.garvinix.baselibrary.bbrcommon.EmptyPresenterImpl
import com.garvinix.baselibrary.bbrcommon.EmptyView
import com.garvinix.baselibrary.bbrnavigation.NavigateManager
import com.garvinix.baselibrary.bbrutil.ToastUtil

class InputDeviceIdActivity : BaseActivity<EmptyView, EmptyPresenterImpl, EmptyModelImpl>(), EmptyView {
    override fun getLayoutId(): Int {
        return R.layout.activity_inputdeviceid
    }

    override fun onCreateCrashTasks() {

    }


    override fun createPresenter(): EmptyPresenterImpl {
        return EmptyPresenterImpl()
    }

    override fun otherCreateTasks() {
    }

    override fun otherResumeTasks() {
    }

    override fun otherPauseTasks() {
    }

    override fun otherDestroyTasks() {
    }

    /**
     * Butter Knife routes both the back button and the confirm button to this one handler, which
     * branches on view id.
     */
    @OnClick(R.id.back, R.id.bt_confirm)
    fun onClick(view: View) {
        if (view.id == R.id.back) {
            onBackPressed()
        } else if (view.id == R.id.bt_confirm) {
            // An empty field only shows a toast, and the screen stays open. Any text of length one
            // or more, spaces included, is returned unchanged as the result data.
            if (findViewById<EditText>(R.id.et_id).text.length == 0)
                ToastUtil.setToast(getString(R.string.enter_device_id))
            else
                NavigateManager.setResult(this, MyBindDeviceActivity::class.java, Activity.RESULT_OK, findViewById<EditText>(R.id.et_id).text.toString())
        }
    }
}
