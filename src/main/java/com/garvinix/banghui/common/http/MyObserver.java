/*
 * An abstract RxJava 2 Observer that checks connectivity at subscribe time and turns each error
 * into a ResponeThrowable delivered on the main thread. With no network it toasts and disposes the
 * subscription, yet still stores it and calls onMySubscribe. Server errors pass through
 * ExceptionHandle, and four codes log out a logged-in user. Any other throwable gets code 1000.
 * Subclasses supply onMySubscribe, the onError(ResponeThrowable) overload, onNext and onComplete.
 */
package com.garvinix.banghui.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.bbrbroadcast.BroadcastHelper;
import com.garvinix.banghui.common.http.httpexception.ExceptionHandle;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.banghui.common.http.httpexception.ServerException;
import com.garvinix.baselibrary.bbrutil.ConnectivityUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava2观察者
 * 进行网络请求前检测有无网络，无网络时不进行网络请求
 */
public abstract class MyObserver<T> implements Observer<T> {

    /**
     * Supplies the network check, the toast text and the logout broadcast. When it is null,
     * onError returns without notifying the subclass.
     */
    private Context context;
    private Disposable mDisposable;

    public MyObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtil.logIDebug("MyObserver.throwable =" + throwable.toString());
        LogUtil.logIDebug("MyObserver.throwable =" + throwable.getMessage());
        LogUtil.logIDebug("MyObserver.throwable = mDisposable:" + mDisposable.isDisposed());

        if (null == context) {
            LogUtil.logIDebug("null == context");
            return;
        }
        LogUtil.logIDebug("null != context");

        if (throwable instanceof ServerException) {
            final ResponeThrowable responeThrowable = ExceptionHandle.handleException(throwable);

            //遇到以下错误码时退出登录
            if ((responeThrowable.getCode() == 40001004)
                    || (responeThrowable.getCode() == 42200000)
                    || (responeThrowable.getCode() == 40001006)
                    || (responeThrowable.getCode() == 40100000)) {
                // Logout and the broadcast happen only while a user is logged in. A second failing
                // request after logout triggers neither.
                if (BbrManager.getInstance().isLogined()) {
                    BbrManager.getInstance().logout(); //退出登陆
                    BroadcastHelper.sendUserLogoutBroadcast(context);
                }
            }

            // Posting to the main looper runs the subclass callback later on the UI thread,
            // whatever thread delivered the error. The ResponeThrowable argument selects the
            // abstract overload, not this method again.
            new Handler(Looper.getMainLooper()).post(() -> onError(responeThrowable));
        } else {

            ResponeThrowable responeThrowable = new ResponeThrowable(throwable, 1000);
            new Handler(Looper.getMainLooper()).post(() -> onError(responeThrowable));
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        LogUtil.logIDebug("MyObserver.onSubscribe()");
        // Disposing cancels the request before it starts. mDisposable is assigned afterwards in
        // either case, and onError's log line reads it.
        if (!ConnectivityUtil.isNetWorkConnected(context)) {
            Toast.makeText(context, context.getString(R.string.network_exception), Toast.LENGTH_SHORT).show();
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        this.mDisposable = disposable;
        LogUtil.logIDebug("onMySubscribe(mDisposable);");
        onMySubscribe(mDisposable);
    }

    public abstract void onMySubscribe(Disposable disposable);

    public abstract void onError(ResponeThrowable e);
}
