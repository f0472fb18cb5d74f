/*
 * Drives the SMS-code login screen: each action asks LoginModelImpl for a network observable, runs
 * it off the main thread and reports the outcome back through LoginView. A successful login stores
 * the session in BbrManager, broadcasts the logged-in member and then tells the view. Push-alias
 * work goes through mHandler, so setJPushAlias runs from a queued message rather than directly.
 */
package com.garvinix.banghui.module.login;

import android.os.Handler;
import android.os.Message;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.Constants;
import com.garvinix.banghui.common.api.response.v4.LoginResponse;
import com.garvinix.banghui.common.bbrbroadcast.BroadcastHelper;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class LoginPresenterImpl extends BasePresenter<LoginView, LoginModelImpl> implements LoginPresenter {

    /**
     * Created without a Looper, so it posts to the looper of the thread that builds the presenter.
     * handleMessage casts msg.obj to String, so senders must put a string there.
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case Constants.MSG_SET_JPUSH_ALIAS: //设置别名
                    setJPushAlias((String) msg.obj);
                    break;
            }
        }
    };


    @Override
    protected LoginModelImpl createModel() {
        return new LoginModelImpl();
    }

    @Override
    public void getSmscode(String enc_country_code, String mobile) {
        // The lifecycle transformer ties the stream to the view's lifecycle, subscribeOn puts the
        // request on the IO scheduler, and observeOn moves every callback to the main thread,
        // where the view is touched.
        getModel().getSmscode(enc_country_code, mobile)
                .compose(getView().getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<Response<Void>>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<Void> response) {

                        // Non-2xx answers arrive here, not in onError, because the model returns
                        // the raw Response; both cases show the same network_exception text to the
                        // user.
                        if (!response.isSuccessful()) {
                            LogUtil.logIDebug("sms onNext code:" + response.code());
                            getView().getSmscodeError(ResUtil.getString(R.string.network_exception));
                            return;
                        }
                        // The mobile echoed to the view is the method argument captured by this
                        // observer, not anything read from the response.
                        getView().getSmscodeSuccess(mobile);
                    }

                    @Override
                    public void onError(ResponeThrowable throwable) {
                        LogUtil.logIDebug("sms onError e:" + throwable.toString());
                        getView().getSmscodeError(ResUtil.getString(R.string.network_exception));
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.logIDebug("sms onComplete ");
                    }
                });
    }

    @Override
    public void loginBySmscode(String phone, String smscode) {
        getModel().loginBySmscode(phone, smscode)
                .compose(getView().getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<LoginResponse>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        //保存变量
                        Member user = loginResponse.getMember();
                        // BbrManager is given the member and both tokens before the login
                        // broadcast is sent and before the view hears loginSuccess.
                        BbrManager.getInstance().login(user,loginResponse.getAccess_token(),loginResponse.getRefresh_token());

                        BroadcastHelper.sendUserLoginBroadcast(getView().getMContext(),loginResponse.getMember());

                        getView().loginSuccess();
                    }

                    @Override
                    public void onError(ResponeThrowable throwable) {
                        LogUtil.logIDebug("onError:" + throwable.code + "---" + throwable.getDescription());
                        // The error code and description go only to the log; the user sees the
                        // fixed quick_login_error text whatever failed.
                        getView().loginError(ResUtil.getString(R.string.quick_login_error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void beginJPushAliasAndTags(){
        Member user = BbrManager.getInstance().getLoginedUser();
        // Requires a logged-in user, since a null from getLoginedUser would throw here. The
        // numeric id becomes the uid string that keys the stored alias and is sent as the message
        // payload.
        String uid = user.getId() + "";
        LogUtil.logIDebug("jpushAlias:" + getModel().getLocalJPushAliasByUid(uid));
        // The what must match the handler case; setJPushAlias then runs on the handler's thread.
        Message msg = mHandler.obtainMessage(Constants.MSG_SET_JPUSH_ALIAS,uid);
        mHandler.sendMessage(msg);
    }

    private void loginHuanXinKefu(final Member user) {

    }

    private void registerHuanXinKefu(Member userInfo){
        LogUtil.logIDebug("lbf->huanxin->nickname:" + userInfo.getNickname() + "->phone:" + userInfo.getMobile());

    }

    private void setJPushAlias(String alias){
        LogUtil.logIDebug("setJPushAlias:" + alias);
    }

}
