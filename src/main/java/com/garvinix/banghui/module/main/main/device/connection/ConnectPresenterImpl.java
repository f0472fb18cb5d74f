/*
 * Looks up bind information for a bind code through the model and passes the device MAC, with
 * colons inserted, to the view. The request runs on the io scheduler and delivers on the main
 * thread. The view's lifecycle transformer ties the stream to the view's lifecycle. A progress
 * dialog covers the query, and each way the stream can end must hide it.
 */
package com.garvinix.banghui.module.main.main.device.connection;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.api.response.v4.BindDeviceInfoFromDeviceResponse;
import com.garvinix.banghui.common.bbrentity.v4.BindDeviceInfo;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ConnectPresenterImpl extends BasePresenter<ConnectView, ConnectModelImpl> implements ConnectPresenter{

    @Override
    protected ConnectModelImpl createModel() {
        return new ConnectModelImpl();
    }

    @Override
    public void handleDeviceBindInfoFromDevice(String bindCode) {
        // The dialog is shown before subscribing. onNext and onError hide it, and onComplete hides
        // it when the stream ends without a result, so any new result path must hide it too.
        ProgressDialogUtil.showProgressDialog(getView().getMContext(), ResUtil.getString(R.string.is_querying));
        getModel().getDeviceBindInfoFromDevice(bindCode)
                .compose(getView().getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BindDeviceInfoFromDeviceResponse>(getView().getMContext()) {
                    // Set when onNext runs, so that onComplete can tell whether a result has
                    // already hidden the query dialog and possibly moved the view on to its next
                    // step.
                    private boolean answered;

                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BindDeviceInfoFromDeviceResponse response) {
                        answered = true;
                        ProgressDialogUtil.hideProgressDialog();
                        // A null response or an empty data list stops here. The dialog is already
                        // hidden, and the view gets neither a MAC nor an error.
                        if (response == null || response.getData().isEmpty())
                            return;
                        // Only the first entry of the data list is used, and any further entries
                        // are ignored. An entry without a member is only logged.
                        BindDeviceInfo info = response.getData().get(0);
                        if (info == null || info.getMember() == null) {
                            LogUtil.logIDebug("info == null || info.getMember() == null");
                            return;
                        }

                        // The MAC from the response gets colons inserted by StringUtil before the
                        // view starts connection preparation with it.
                        String mac = StringUtil.insertColonInMac(info.getMac());
                        getView().showMacAndConnectionPreparation(mac);
                    }

                    @Override
                    public void onError(ResponeThrowable throwable) {
                        ProgressDialogUtil.hideProgressDialog();
                        // An error without a description is dropped after the dialog is hidden.
                        // Every other error is handed to the view to display.
                        if (throwable == null || throwable.getDescription() == null)
                            return;
                        getView().refreshError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        // After onNext the dialog shown may be the connecting one, so it stays.
                        if (!answered)
                            ProgressDialogUtil.hideProgressDialog();
                    }
                });
    }
}
