/*
 * Drives the bound-device screen. Each handle method gets a stream from MyBindDeviceModelImpl,
 * runs it on an IO thread, receives results on the main thread and reports them to
 * MyBindDeviceView through showDeviceDid or refreshError. A lookup by device id decides whether
 * the logged-in user already holds the device or whether an SMS verification step must come first.
 * handleBindCode and handleUnBindCode build that SMS request and start
 * BindDeviceVerificationCodeActivity for a result. handleDeviceBind and handleDeviceUnBind take a
 * code string and send it to the model.
 */
package com.garvinix.banghui.module.main.main.me.mybinddevice

import com.garvinix.banghui.common.BbrManager
import com.garvinix.banghui.common.api.body.GetSmscodeBody
import com.garvinix.banghui.common.api.response.v4.BindDeviceInfoFromDeviceResponse
import com.garvinix.banghui.common.api.response.v4.BindDeviceInfoFromUserResponse
import com.garvinix.banghui.common.bbrentity.v4.BindDeviceInfo
import com.garvinix.banghui.common.http.MyObserver
import com.garvinix.banghui.common.http.httpexception.ExceptionHandle
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.banghui.module.main.main.me.mybinddevice.verificationcode.BindDeviceVerificationCodeActivity
import com.garvinix.baselibrary.bbrcommon.BasePresenter
import com.garvinix.baselibrary.bbrnavigation.NavigateManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException
import retrofit2.Response

class MyBindDevicePresenterImpl : BasePresenter<MyBindDeviceView, MyBindDeviceModelImpl>(), MyBindDevicePresenter {

    override fun handleDeviceBindInfoFromUser() {
        // The view's lifecycle transformer ends the subscription along with the view. Observing on
        // the main thread is needed because every callback here updates views.
        model.getDeviceBindInfoFromUser().compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<BindDeviceInfoFromUserResponse>(view.mContext) {
                    override fun onMySubscribe(d: Disposable?) {
                    }

                    override fun onNext(t: BindDeviceInfoFromUserResponse) {
                        // When the response carries a did, it is shown with the delete control.
                        // Otherwise the same did is shown with the control hidden.
                        if (t.did != "") {
                            view.showDeviceDid(t.did, true)
                        } else {
                            view.showDeviceDid(t.did, false)

                            view.showDeviceDid(t.did, false)
                        }
                    }

                    override fun onError(responeThrowable: ResponeThrowable?) {
                        if (responeThrowable != null)
                            view.refreshError(responeThrowable)
                    }

                    override fun onComplete() {
                    }
                })
    }

    override fun handleDeviceBindInfoFromDevice(did: String) {
        model.getDeviceBindInfoFromDevice(did).compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<BindDeviceInfoFromDeviceResponse>(view.mContext) {
                    override fun onMySubscribe(d: Disposable?) {
                    }

                    override fun onNext(t: BindDeviceInfoFromDeviceResponse) {
                        // An empty data list leaves the view untouched, and only the first entry
                        // is ever read.
                        if (t.data.isEmpty()) {
                            return
                        }
                        val deviceInfo = t.data[0]
                        val member = deviceInfo.member
                        // With no member on the device, the logged-in user's id and mobile go to
                        // handleBindCode. If the member's id matches the logged-in user's, the did
                        // is shown with the delete control and no code is requested. Any other
                        // member's own id and mobile are used instead. Example: if the member id
                        // is 7 and the user is logged in as 7, the did is shown directly. If the
                        // member id is 9, member 9's mobile is used.
                        if (member == null) {
                            val member_id = BbrManager.getInstance().getLoginedUser().id.toString()
                            val showMobile = BbrManager.getInstance().getLoginedUser().mobile
                            handleBindCode(member_id, showMobile)
                        } else if (member.id == BbrManager.getInstance().getLoginedUser().id) {
                            view.showDeviceDid(deviceInfo.did, true)
                        } else {
                            val member_id = member.id.toString()
                            val showMobile = member.mobile
                            handleBindCode(member_id, showMobile)
                        }
                    }

                    override fun onError(responeThrowable: ResponeThrowable?) {
                        if (responeThrowable != null)
                            view.refreshError(responeThrowable)

                    }

                    override fun onComplete() {
                    }

                })
    }

    override fun handleDeviceBind(did: String, code: String) {

        // On success the view shows the did returned by the server, not the did passed in, with
        // the delete control shown.
        model.bindDevice(did, code).compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<BindDeviceInfo>(view.mContext) {
                    override fun onMySubscribe(d: Disposable?) {
                    }

                    override fun onNext(t: BindDeviceInfo) {
                        view.showDeviceDid(t.did, true)
                    }

                    override fun onError(responeThrowable: ResponeThrowable?) {
                        if (responeThrowable != null)
                            view.refreshError(responeThrowable)
                    }

                    override fun onComplete() {
                    }

                })
    }

    override fun handleDeviceUnBind(code: String) {
        // The stream is typed as a raw Response<Void>, so the status can be checked in onNext even
        // though there is no body to map.
        model.unBindDevice(code).compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<Response<Void>>(view.mContext) {
                    override fun onMySubscribe(d: Disposable?) {
                    }

                    override fun onNext(t: Response<Void>) {
                        // An HTTP error whose body is not the server's error object arrives here,
                        // not in onError.
                        if (!t.isSuccessful) {
                            view.refreshError(ExceptionHandle.handleException(HttpException(t)))
                            return
                        }
                        // The response body is not read. A success clears the view to an empty
                        // did with the delete control hidden.
                        view.showDeviceDid("", false)
                    }

                    override fun onError(responeThrowable: ResponeThrowable?) {
                        if (responeThrowable != null)
                            view.refreshError(responeThrowable)
                    }

                    override fun onComplete() {
                    }

                })
    }

    override fun handleBindCode(member_id: String, showMobile: String) {
        // The country code is fixed to 86, usage is 4 and the activity starts with request code 3.
        // handleUnBindCode uses usage 5 and request code 4, so the two results can be told apart
        // by request code.
        val getSmscodeBody = GetSmscodeBody()
        getSmscodeBody.country_code = "86"
        getSmscodeBody.mobile = showMobile
        getSmscodeBody.usage = 4
        getSmscodeBody.member_id = member_id

        NavigateManager.startForResult(view.mContext,
                BindDeviceVerificationCodeActivity::class.java,
                3,
                getSmscodeBody)
    }

    /**
     * This builds the same body as handleBindCode, differing only in usage and request code.
     */
    override fun handleUnBindCode(member_id: String, showMobile: String) {
        val getSmscodeBody = GetSmscodeBody()
        getSmscodeBody.country_code = "86"
        getSmscodeBody.mobile = showMobile
        getSmscodeBody.usage = 5
        getSmscodeBody.member_id = member_id

        NavigateManager.startForResult(view.mContext,
                BindDeviceVerificationCodeActivity::class.java,
                4,
                getSmscodeBody)
    }

    /**
     * Supplies a new MyBindDeviceModelImpl, which the handle methods reach through model.
     */
    override fun createModel(): MyBindDeviceModelImpl {
        return MyBindDeviceModelImpl()
    }

}
