/*
 * Loads banners for the home page. It takes the model's Observable, ties it to the view's
 * lifecycle, runs the request on an IO thread and delivers results on the main thread. On success
 * the view gets a fresh list of banners. On failure, a non-null error goes to the view's error
 * handler.
 */
package com.garvinix.banghui.module.main.main.homepage

import com.garvinix.banghui.common.api.response.v4.BannersResponse
import com.garvinix.banghui.common.bbrentity.v4.BannerInfo
import com.garvinix.banghui.common.http.MyObserver
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.baselibrary.bbrcommon.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HomePageV2FgPresenterImpl : BasePresenter<HomePageV2FgView, HomePageV2FgModelImpl>() ,HomePageV2FgPresenter{
    override fun createModel(): HomePageV2FgModelImpl {
        return HomePageV2FgModelImpl()
    }

    override fun handleBannerDate() {
        // The view's lifecycle transformer is applied first, so the chain is disposed at whatever
        // event the view picks. This keeps onNext from reaching a view that has already been torn
        // down.
        model.banner
            .compose(view.getLifecycleTransformer<BannersResponse>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                MyObserver<BannersResponse>(view.getMContext()) {
                override fun onNext(t: BannersResponse) {
                    status = t.meta.currentPage
                    // Copies the response data into a new list, so the view receives its own
                    // ArrayList rather than the response's collection.
                    val bannerList = ArrayList<BannerInfo>()
                    bannerList.addAll(t.data)
                    view.laodBanner(bannerList)
                }

                override fun onError(responeThrowable: ResponeThrowable?) {
                    // A null error is dropped, so the view hears nothing in that case.
                    if (responeThrowable != null) {
                        view.loadMoreError(responeThrowable)
                    }
                }

                override fun onComplete() {

                }

                override fun onMySubscribe(d: Disposable?) {

                }

            })
    }
}
