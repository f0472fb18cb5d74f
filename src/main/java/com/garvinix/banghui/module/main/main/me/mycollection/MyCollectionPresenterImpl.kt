/*
 * Loads the user's collected articles page by page and pushes them to a MyCollectionView. Both
 * actions ask the model for a page, bind the request to the view's lifecycle, run it on the IO
 * scheduler and deliver results on the Android main thread. The shared `status` field links the
 * two actions: each successful response stores the server's current page, and load-more requests
 * the page after it. A refresh should therefore succeed before load-more is used, so that `status`
 * names a page that was actually received.
 */
package com.garvinix.banghui.module.main.main.me.mycollection

import com.garvinix.banghui.common.api.response.v4.ArticleResponse
import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo
import com.garvinix.banghui.common.http.MyObserver
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.baselibrary.bbrcommon.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MyCollectionPresenterImpl :
    BasePresenter<MyCollectionView, MyCollectionModelImpl>(), MyCollectionPresenter {

    override fun createModel(): MyCollectionModelImpl =
        MyCollectionModelImpl()

    override fun handleRefreshData() {
        // Refresh requests page 1. It resets `status` only indirectly, through the page number
        // echoed back in the response.
        model.getCollections(1)
            .compose(view.getLifecycleTransformer<ArticleResponse>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MyObserver<ArticleResponse>(view.getMContext()) {
                override fun onMySubscribe(d: Disposable?) {
                }

                override fun onNext(t: ArticleResponse) {
                    // The page number comes from the response, not the request. For example, a
                    // reply to page 1 that reports currentPage 1 makes the next load-more ask for
                    // page 2.
                    status = t.meta.currentPage

                    val newFeeds = ArrayList<ArticleInfo>()
                    newFeeds.addAll(t.data)
                    for (f in newFeeds) {
                        // Every item is tagged with type 7 before it reaches the view. The tag is
                        // applied to the same objects the view receives.
                        f.type = 7
                    }
                    view.setupItems(newFeeds)
                    // refreshComplete runs only after setupItems, so the view already holds the
                    // new list when its refresh state ends.
                    view.refreshComplete()
                }

                override fun onComplete() {
                }

                override fun onError(responeThrowable: ResponeThrowable) {
                    view.refreshError(responeThrowable)
                }
            })
    }

    override fun handleLoadMoreData() {
        // If no page has been loaded yet, this asks for `status` + 1 using whatever value `status`
        // holds at that time.
        model.getCollections(status + 1)
            .compose(view.getLifecycleTransformer<ArticleResponse>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MyObserver<ArticleResponse>(view.getMContext()) {
                override fun onMySubscribe(d: Disposable?) {
                }

                override fun onNext(t: ArticleResponse) {
                    status = t.meta.currentPage

                    val newFeeds = ArrayList<ArticleInfo>()
                    newFeeds.addAll(t.data)

                    for (f in newFeeds) {
                        f.type = 7
                    }
                    // This first check uses the count from before this page is added. If that
                    // count already reaches totalCount, the page is dropped and the list is marked
                    // as ended.
                    if (view.getCurDataCount() >= t.meta.totalCount) {
                        //没有更多了
                        view.loadMoreEnd()
                    } else {
                        view.loadMoreItems(newFeeds)

                    }
                    // This second check runs after loadMoreItems. With totalCount 25 and 20 items
                    // shown, adding 5 items (if the view's count now includes them) gives 25, so
                    // loadMoreEnd is called. With 10 items, adding 5 gives 15, so loadMoreComplete
                    // is called and more paging is allowed.
                    if (view.getCurDataCount() < t.meta.totalCount) {
                        view.loadMoreComplete()
                    } else {
                        view.loadMoreEnd()
                    }
                }

                override fun onComplete() {
                }

                override fun onError(responeThrowable: ResponeThrowable?) {
                    // A null error is ignored, so the view gets no load-more error callback in
                    // that case.
                    if (responeThrowable != null) {
                        view.loadMoreError(responeThrowable)
                    }
                }
            })
    }
}
