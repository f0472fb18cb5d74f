/*
 * Drives the "me" screen. It creates MeModelImpl with itself as callback, so user login, logout
 * and update events from the model go straight to the view. handleDeviceBindInfoFromUser shows a
 * progress dialog and then queries the device binding. It opens the data screen when a device id
 * comes back and shows a toast otherwise, hiding the dialog on success or error. On logout, a "0"
 * alias is queued on a handler, whose setJPushAlias only logs it.
 */
package com.garvinix.banghui.module.main.main.me;

import android.os.Handler;
import android.os.Message;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.Constants;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.response.v4.BindDeviceInfoFromUserResponse;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.banghui.module.main.main.me.mydata.MyDataActivity;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MePresenterImpl extends BasePresenter<MeView, MeModelImpl> implements MePresenter, MeModelCallback {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the presenter.
     * Messages are handled there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only MSG_SET_JPUSH_ALIAS messages carry an alias; any other message is ignored.
            if (msg.what == Constants.MSG_SET_JPUSH_ALIAS) {
                // The sender supplies the alias as msg.obj. For example, logout sends the string
                // "0".
                String jpushAlias = (String) msg.obj;
                setJPushAlias(jpushAlias);
            }
        }
    };

    @Override
    public void callbackUserLogin(Member member) {
        getView().userLogin(member);
    }

    @Override
    public void callbackUserLogout() {
        // The alias is queued rather than set directly, so setJPushAlias runs later on the
        // handler's thread.
        mHandler.sendMessage(mHandler.obtainMessage(Constants.MSG_SET_JPUSH_ALIAS, "0"));
        getView().userLogout();
    }

    @Override
    public void callbackUserUpdate(Member member) {
        getView().updateUser(member);
    }

    @Override
    public void handleDeviceBindInfoFromUser() {
        // The dialog is shown before subscribing. Only onNext and onError hide it, because
        // onComplete does nothing.
        ProgressDialogUtil.showProgressDialog(getView().getMContext(),
                ResUtil.getString(R.string.is_querying));
        // The lifecycle transformer ends the subscription with the view's lifecycle. The request
        // runs on io, and results are delivered on the main thread.
        getModel().getDeviceBindInfoFromUser()
                .compose(getView().getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BindDeviceInfoFromUserResponse>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BindDeviceInfoFromUserResponse deviceBindInfoFromUserResponse) {
                        ProgressDialogUtil.hideProgressDialog();
                        // A missing response or an empty device id means no bound device, so the
                        // user sees a toast instead of the data screen.
                        if (deviceBindInfoFromUserResponse != null && !deviceBindInfoFromUserResponse.getDid().equals("")) {
                            NavigateManager.overlay(MePresenterImpl.this.getView().getMContext(), MyDataActivity.class);
                        } else {
                            ToastUtil.setToast(ResUtil.getString(R.string.no_bind_device_tip));
                        }
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // Only the dialog is dismissed here. This method shows no message of its
                        // own.
                        ProgressDialogUtil.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public Observable<Member> handleUpdateMeInfo(Member meInfo) {
        // Goes to the API directly, not through the model. The caller must subscribe and choose
        // the threads.
        return BbrAPI.getInstance().getUserAPI().updataMeInfo(meInfo);
    }

    @Override
    protected MeModelImpl createModel() {
        // Passing this makes the presenter the receiver of the model's user events.
        return new MeModelImpl(this);
    }

    /**
     * Only logs the alias. No other action is taken here.
     */
    private void setJPushAlias(String alias) {
        LogUtil.logIDebug("setJPushAlias:" + alias);
    }
}
