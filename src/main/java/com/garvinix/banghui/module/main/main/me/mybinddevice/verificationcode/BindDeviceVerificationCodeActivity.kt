/*
 * Shows an SMS verification step for binding or unbinding a device: it reads a GetSmscodeBody from
 * the launching intent, titles the screen from its usage, and requests a code as soon as it opens.
 * Each request, whether on open or from tv_getsmscode, starts a 60-second countdown that keeps the
 * resend button disabled. The input widget stores the code once every digit is entered. Confirm
 * sends that code back as an OK result for MyBindDeviceActivity. The timer id is kept so that
 * destroy can stop the countdown.
 */
package com.garvinix.banghui.module.main.main.me.mybinddevice.verificationcode

import android.app.Activity
import android.view.View

import butterknife.OnClick

import com.garvinix.banghui.R
import com.garvinix.banghui.common.api.BbrAPI
import com.garvinix.banghui.common.api.body.GetSmscodeBody
import com.garvinix.banghui.common.http.MyObserver
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.banghui.module.main.main.me.mybinddevice.MyBindDeviceActivity
import com.garvinix.baselibrary.bbrcommon.BaseActivity
import com.garvinix.baselibrary.bbrcommon.EmptyModelImpl
import com.garvinix.baselibrary.bbrcommon.EmptyPresenterImpl
import com.garvinix.baselibrary.bbrcommon.EmptyView
import com.garvinix.baselibrary.bbrnavigation.NavigateManager
import com.garvinix.baselibrary.bbrutil.LogUtil
import com.garvinix.baselibrary.bbrutil.ResUtil
import com.garvinix.baselibrary.bbrutil.ToastUtil
import com.garvinix.baselibrary.manager.TimerManager
import com.dalimao.corelibrary.VerificationCodeInput
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_binddevice_verificationcode.*

import retrofit2.Response

class BindDeviceVerificationCodeActivity : BaseActivity<EmptyView, EmptyPresenterImpl, EmptyModelImpl>() {

    /**
     * Set once in otherCreateTasks and reused for every resend, so getVcode and onClick must not
     * run before it.
     */
    private lateinit var body: GetSmscodeBody
    /**
     * Null until the first request subscribes. Each countdown replaces it with a new id, so
     * destroy stops the timer under the id stored last.
     */
    private var mCountDownTimerId: String? = null
    /**
     * Stays empty until the input widget reports a full entry, and confirm treats empty as not
     * entered.
     */
    private var code: String= ""

    override fun createPresenter(): EmptyPresenterImpl {
        return EmptyPresenterImpl()
    }

    override fun onCreateCrashTasks() {

    }


    override fun otherCreateTasks() {
        // The cast throws if the intent carries no GetSmscodeBody.
        body = NavigateManager.getParcelableExtra(intent) as GetSmscodeBody
        // Usage 4 uses the bind_device title and 5 the unbind_device title. Any other value keeps
        // the layout's text.
        if(body.usage == 4){
            tv_test.text = getString(R.string.bind_device)
        }else if(body.usage == 5){
            tv_test.text = getString(R.string.unbind_device)
        }

        getVcode(body)

        verificationCodeInput.setOnCompleteListener(object : VerificationCodeInput.OnCompleteListener{
            /**
             * 验证码完全输入完成时接受的回调
             *
             * @param content
             */
            override fun onComplete(content: String) {
                LogUtil.logIDebug("输入验证码为：$content")
                // Only a completed entry reaches this point, so partial typing never changes code.
                code = content
            }
        })

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_binddevice_verificationcode
    }


    override fun otherDestroyTasks() {
        TimerManager.getInstance().stopCountDownTimer(mCountDownTimerId)
    }

    @OnClick(R.id.tv_getsmscode, R.id.back, R.id.bt_confirm)
    fun onClick(v: View) {
        if (v.id == R.id.tv_getsmscode) {
            getVcode(body)
        } else if (v.id == R.id.back) {
            onBackPressed()
        } else if (v.id == R.id.bt_confirm) {

            if(code.isEmpty()){
                ToastUtil.setToast(getString(R.string.enter_full_vcode))

            }else{

                // Hands the entered code back to MyBindDeviceActivity with RESULT_OK.
                NavigateManager.setResult(this,MyBindDeviceActivity::class.java , Activity.RESULT_OK, code)
            }
        }
    }



    override fun otherPauseTasks() {

    }

    override fun otherResumeTasks() {
    }

    /***
     * 获取验证码
     */
    fun getVcode(b:GetSmscodeBody){
        // The request is bound to DESTROY so no callback touches views after the activity is gone.
        // Network work runs on io, and results return on the main thread.
        BbrAPI.getInstance()
                .smsAPI
                .getSmscode(b)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<Response<Void>>(this) {
                    override fun onMySubscribe(d: Disposable?) {
                        // The countdown starts on subscription, before any response, so resend
                        // stays locked even if the request then fails.
                        startCountDownTimer()
                    }

                    override fun onNext(t: Response<Void>) {
                        // A non-2xx response leaves the message unchanged while the countdown
                        // keeps running.
                        if (!t.isSuccessful) return
                        val smscode_send_success = String.format(getString(R.string.get_smscode_success), b.mobile)
                        tv_message.text = smscode_send_success

                    }

                    override fun onError(t: ResponeThrowable?) {

                    }

                    override fun onComplete() {

                    }
                })
    }

    fun startCountDownTimer() {
        mCountDownTimerId = TimerManager.getInstance().fetchCountDownTimerId()
        // 60 * 1000 gives 60000 ms in total, with a tick every 1000 ms.
        TimerManager.getInstance().startCountDownTimer(mCountDownTimerId, (60 * 1000).toLong(), 1000, object : TimerManager.OnCountDownTimerListener {
            override fun onStart() {
                // Both flags are turned off so that taps during the countdown cannot send another
                // request.
                tv_getsmscode.isClickable = false
                tv_getsmscode.isEnabled = false


            }

            override fun onTick(millisUntilFinished: Long) {
                // Subtracting 1 before the division makes whole seconds show one lower. For
                // example, 60000 shows 59 and 1000 shows 0.
                tv_getsmscode.text = String.format(ResUtil.getString(R.string.reget_smscode), (millisUntilFinished - 1) / 1000)
            }

            override fun onFinish() {
                // Unlocks resend and restores the original label once the 60 seconds are up.
                tv_getsmscode.isEnabled = true
                tv_getsmscode.isClickable = true
                tv_getsmscode.text = ResUtil.getString(R.string.get_smscode)
            }
        })
    }
}
