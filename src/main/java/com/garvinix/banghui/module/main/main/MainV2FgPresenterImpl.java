/*
 * Connects the main screen view to its model: it builds the model, fetches ad articles off the
 * main thread and hands any non-null list back to the view. It also relays the request to show the
 * device-centred layout straight to the view.
 */
package com.garvinix.banghui.module.main.main;

import com.garvinix.banghui.common.api.response.v4.ArticleSingleResponse;
import com.garvinix.banghui.common.bbrentity.v4.ArticleSingleInfo;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainV2FgPresenterImpl extends BasePresenter<MainV2FgView, MainV2FgModelImpl>
        implements MainV2FgPresenter {


    @Override
    protected MainV2FgModelImpl createModel() {
        return new MainV2FgModelImpl();
    }

    @Override
    public void handleQueryAds() {

        // The request runs on the IO scheduler and results arrive on the Android main thread, so
        // updateAds can touch views; getView() must return an attached view when this is called,
        // since its context is read before subscribing.
        getModel().getAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ArticleSingleResponse>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArticleSingleResponse articleSingleResponse) {
                        // A null response or a null data list ends here with no UI change; an
                        // empty list still reaches updateAds, which then shows nothing.
                        if (articleSingleResponse != null) {
                            List<ArticleSingleInfo> data = articleSingleResponse.getData();
                            if (data != null) {
                                //将具体的UI的更新转移到View中实现
                                getView().updateAds(data);
                            }
                        }
                    }

                    @Override
                    public void onError(ResponeThrowable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Calls straight back into the view with no model work, so the layout switch happens
     * synchronously on the caller's thread.
     */
    @Override
    public void setBBRDeviceShow() {
        getView().showBBRDevice();
    }
}
