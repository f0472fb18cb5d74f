/*
 * Shows whether the logged-in user has a bound device and lets them bind one by QR scan or manual
 * ID entry, unbind it, or open customer service in a web view. On creation it shows a progress
 * dialog and asks the presenter for the user's binding. The presenter answers through
 * showDeviceDid or refreshError, and both close the dialog. Results from other screens come back
 * through onActivityResult: a device ID from scan or manual input is kept in did and looked up,
 * and a later bind code is paired with that stored did.
 */
package com.garvinix.banghui.module.main.main.me.mybinddevice

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import butterknife.OnClick

import com.garvinix.banghui.R
import com.garvinix.banghui.common.BbrManager
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.banghui.module.main.main.device.connection.qrconnect.ZXingActivity
import com.garvinix.banghui.module.main.main.me.mybinddevice.inputdeviceid.InputDeviceIdActivity
import com.garvinix.banghui.module.webview.WebViewActivity
import com.garvinix.banghui.module.webview.WebViewNO
import com.garvinix.baselibrary.bbrcommon.BaseActivity
import com.garvinix.baselibrary.bbrnavigation.NavigateManager
import com.garvinix.baselibrary.bbrutil.LogUtil
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil
import com.garvinix.baselibrary.bbrutil.ResUtil
import com.garvinix.baselibrary.bbrutil.ToastUtil
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.ActivityEvent

import pub.devrel.easypermissions.EasyPermissions

class MyBindDeviceActivity : BaseActivity<MyBindDeviceView, MyBindDevicePresenterImpl, MyBindDeviceModelImpl>(), MyBindDeviceView, EasyPermissions.PermissionCallbacks {

    /**
     * Set by a scan or manual-input result, or by showDeviceDid with show true. It must be set
     * before a bind-code result arrives, or reading this lateinit property throws.
     */
    private lateinit var did:String

    /**
     * Request codes that onActivityResult matches to tell which screen returned. Only scan and
     * manual input are started from this class.
     */
    companion object {
        const val REQUSTCODE_SCAN_CODE = 1
        const val REQUSTCODE_HAND_INPUT = 2
        const val REQUSTCODE_BIND_VCODE = 3
        const val REQUSTCODE_UNBIND_VCODE = 4
    }
    override fun getLayoutId() = R.layout.activity_mybinddevice

    override fun onCreateCrashTasks() {

    }

    override fun createPresenter() = MyBindDevicePresenterImpl()

    override val mContext: Context
        get() = this

    /**
     * Streams composed with this transformer end when the activity reaches DESTROY, so presenter
     * callbacks stop touching the view once it is gone.
     */
    override fun <T> getLifecycleTransformer(): LifecycleTransformer<T> {
        return bindUntilEvent(ActivityEvent.DESTROY)
    }

    override fun otherCreateTasks() {
        ProgressDialogUtil.showProgressDialog(this,getString(R.string.is_querying))
        mPresenter.handleDeviceBindInfoFromUser()
    }

    override fun otherResumeTasks() {

    }

    override fun otherPauseTasks() {

    }

    override fun otherDestroyTasks() {

    }

    @OnClick(R.id.cv_scan_bind, R.id.cv_hand_input, R.id.iv_unbind, R.id.back, R.id.tv_service, R.id.tv_service01, 2131297424)
    fun onClick(view: View) {
        when (view.id) {
            R.id.cv_scan_bind ->{
                // The scanner needs the camera. With permission it opens at once. Otherwise the
                // request, with code 0, ends in onPermissionsGranted, which opens it, or
                // onPermissionsDenied, which shows a toast.
                if(EasyPermissions.hasPermissions(this, *arrayOf(Manifest.permission.CAMERA))){
                    NavigateManager.startForResult(this, ZXingActivity::class.java, REQUSTCODE_SCAN_CODE,REQUSTCODE_SCAN_CODE)
                }else{
                    EasyPermissions.requestPermissions(this, ResUtil.getString(R.string.need_camera_permission),0, *arrayOf(Manifest.permission.CAMERA))
                }
            }
            R.id.cv_hand_input ->{
                NavigateManager.startForResult(this, InputDeviceIdActivity::class.java, REQUSTCODE_HAND_INPUT,REQUSTCODE_HAND_INPUT)
            }
            R.id.iv_unbind ->{
                // Passes the logged-in user's id as text and their mobile number to the presenter.
                mPresenter.handleUnBindCode(BbrManager.getInstance().loginedUser.id.toString(),BbrManager.getInstance().loginedUser.mobile)
            }
            R.id.back -> {
                finish()
            }
            R.id.tv_service, R.id.tv_service01 -> //点击联系客服
            {
                // Opens the help page in the web view screen with a fixed title and page type 3.
                val n = WebViewNO()
                n.title = ResUtil.getString(R.string.xiaobang_custom_service)
                n.url = "https://h5.example/app/qa/"
                n.type = 3
                NavigateManager.overlay(mContext, WebViewActivity::class.java, n)
            }
        }
    }

    override fun showDeviceDid(did: String, show: Boolean) {
        ProgressDialogUtil.hideProgressDialog()
        // When show is false, the no-device panel is shown and did keeps its previous value.
        if(show){
            findViewById<LinearLayout>(R.id.ll_havedevice).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_nodevice).visibility = View.GONE
            this.did = did
        }else{
            findViewById<LinearLayout>(R.id.ll_havedevice).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_nodevice).visibility = View.VISIBLE
        }
    }

    override fun refreshError(t: ResponeThrowable) {
        ProgressDialogUtil.hideProgressDialog()
        // Shows the server's description when there is one, otherwise the generic network error
        // text.
        ToastUtil.setToast(t.description?: getString(R.string.network_exception))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.logIDebug("${MyBindDeviceActivity::class.java.name}onActivityResult:${requestCode}===${resultCode}")
        // Every branch requires RESULT_OK, so a cancelled screen does nothing. The returned extra
        // is cast to String, which fails if it is missing or of another type. super is called for
        // every request code.
        if (resultCode == RESULT_OK && requestCode == REQUSTCODE_SCAN_CODE) {//扫码得设备did返回
            did = NavigateManager.getSerializableExtra(data) as String
            mPresenter.handleDeviceBindInfoFromDevice(did)
        }else if (resultCode == RESULT_OK && requestCode == REQUSTCODE_HAND_INPUT) {//手动输入得设备did返回
            did = NavigateManager.getSerializableExtra(data) as String
            mPresenter.handleDeviceBindInfoFromDevice(did)
        }else if (resultCode == RESULT_OK && requestCode == REQUSTCODE_BIND_VCODE) {//绑定验证码返回
            // Pairs the returned code with the did stored by an earlier scan, manual input or
            // lookup.
            mPresenter.handleDeviceBind(did, NavigateManager.getSerializableExtra(data) as String)
        }else if (resultCode == RESULT_OK && requestCode == REQUSTCODE_UNBIND_VCODE) {//设备解绑
            mPresenter.handleDeviceUnBind(NavigateManager.getSerializableExtra(data) as String)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        NavigateManager.startForResult(this, ZXingActivity::class.java, REQUSTCODE_SCAN_CODE,REQUSTCODE_SCAN_CODE)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        ToastUtil.setToast(getString(R.string.need_camera_permission))
    }
}
