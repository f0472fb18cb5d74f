/*
 * Drives the handpick screen. Each handler asks HandpickFgModelImpl for data, runs the request on
 * the io scheduler, receives results on the Android main thread and pushes them to the view, tied
 * to the view's lifecycle transformer. status holds the last page number the server reported:
 * refresh resets it from page 1 and load-more requests status + 1. The presenter is also the
 * model's callback, so any login or logout triggers a full refresh. Collection results tell the
 * view which row to update by the position the caller passed in.
 */
package com.garvinix.banghui.module.main.main.homepage.handpick

import com.garvinix.banghui.R
import com.garvinix.banghui.common.api.response.v4.ArticleResponse
import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo
import com.garvinix.banghui.common.bbrentity.v4.Member
import com.garvinix.banghui.common.http.MyObserver
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.baselibrary.bbrcommon.BasePresenter
import com.garvinix.baselibrary.bbrutil.ResUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class HandpickFgPresenterImpl : BasePresenter<HandpickFgView, HandpickFgModelImpl>(), HandpickFgPresenter,
        HandpickModelCallback {

    /**
     * The model gets this presenter as its HandpickModelCallback, which routes user login and
     * logout back into the two callbacks below.
     */
    override fun createModel(): HandpickFgModelImpl {
        return HandpickFgModelImpl(this)
    }

    /**
     * Login and logout both reload from page 1, which replaces the list and resets status.
     */
    override fun callbackUserLogin(user: Member) {
        handleRefreshData()
    }

    override fun callbackUserLogout() {
        handleRefreshData()
    }

    override fun handleAddCollection(position: Int, id: String) {
        // The lifecycle transformer is applied before the schedulers; io runs the request and the
        // observer runs on the main thread, where the view is touched.
        getModel().addCollection(id)
                .compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<Response<Void>>(view.getMContext()) {
                    override fun onNext(t: Response<Void>) {
                        // A response without a 2xx code ends here with no message and no row
                        // change; only errors raised by the stream reach onError.
                        if (!t.isSuccessful) return
                        view.loadCollectionMessage("添加收藏成功")
                        // true marks the row at the position passed in as collected; that position
                        // was fixed when the request started.
                        view.reflushCollectionItem(position, true)
                    }

                    override fun onError(responeThrowable: ResponeThrowable) {
                        view.loadCollectionMessage(ResUtil.getString(R.string.network_exception))
                    }

                    override fun onComplete() {

                    }

                    override fun onMySubscribe(d: Disposable?) {
                    }
                })
    }


    override fun handleDeleteCollection(position: Int, id: String) {
        getModel().deleteCollection(id)
                .compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<Response<Void>>(view.getMContext()) {
                    override fun onNext(t: Response<Void>) {
                        // Same success check as adding; a 2xx response sets the row's collected
                        // state to false.
                        if (!t.isSuccessful) return
                        view.loadCollectionMessage("取消收藏成功")
                        view.reflushCollectionItem(position, false)
                    }

                    override fun onError(responeThrowable: ResponeThrowable) {
                        view.loadCollectionMessage(ResUtil.getString(R.string.network_exception))
                    }

                    override fun onComplete() {

                    }

                    override fun onMySubscribe(d: Disposable?) {
                    }
                })
    }

    override fun handleHorizontalData() {
        // Always fetches page 1 of the horizontal feed and never touches status, so main feed
        // paging is unaffected.
        getModel().getHorizontalFeedsAtPage(1)
                .compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<ArticleResponse>(view.getMContext()) {
                    override fun onNext(t: ArticleResponse) {
                        // Copies the response data into a new mutable list before handing it to
                        // the view.
                        val horizontalFeeds: MutableList<ArticleInfo> = mutableListOf()
                        horizontalFeeds.addAll(t.data)
                        view.loadHorizontalItems(horizontalFeeds)
                    }

                    override fun onError(responeThrowable: ResponeThrowable) {
                        // A failure here is reported through loadMoreError, the same view hook a
                        // failed next page uses.
                        view.loadMoreError(responeThrowable)
                    }

                    override fun onComplete() {

                    }

                    override fun onMySubscribe(d: Disposable?) {
                    }
                })
    }

    /**
     * 加载更多
     */
    override fun handleLoadMoreData() {
        // Requests the page after the last one the server reported, e.g. status 2 asks for page 3.
        getModel().getFeedsAtPage(status + 1)
                .compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<ArticleResponse>(view.getMContext()) {
                    override fun onNext(t: ArticleResponse) {

                        // status follows the server's currentPage instead of being incremented
                        // locally, so the reply decides which page the next request asks for.
                        status = t.meta.currentPage

                        val items: MutableList<ArticleInfo> = mutableListOf()
                        items.addAll(t.data)
                        for (item: ArticleInfo in items) {
                            // Every item is tagged type 4 before it reaches the view, the same tag
                            // refresh applies.
                            item.type = 4
                        }

                        // The count is read before the new items are added. Example with
                        // totalCount 25: with 20 shown the items are appended; with 30 shown the
                        // page is dropped and loadMoreEnd is called.
                        if (view.getCurDataCount() >= t.meta.totalCount) {
                            view.loadMoreEnd()
                        } else {
                            view.loadMoreItems(items)
                        }

                        // Re-reads the count after loadMoreItems. If the view counts the appended
                        // rows, then with totalCount 25, 20 shown plus 10 new gives loadMoreEnd
                        // and 10 plus 10 gives loadMoreComplete. When the first branch already
                        // ended, loadMoreEnd is called a second time.
                        if (view.getCurDataCount() < t.meta.totalCount) {
                            view.loadMoreComplete()
                        } else {
                            view.loadMoreEnd()
                        }
                    }

                    override fun onError(responeThrowable: ResponeThrowable) {
                        view.loadMoreError(responeThrowable)
                    }

                    override fun onComplete() {
                    }

                    override fun onMySubscribe(d: Disposable?) {
                    }
                })
    }

    /**
     * 刷新
     */
    override fun handleRefreshData() {
        // Always restarts at page 1, whatever status holds.
        getModel().getFeedsAtPage(1)
                .compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<ArticleResponse>(view.getMContext()) {
                    override fun onNext(t: ArticleResponse) {
                        // Resets status to the page the server returned, normally 1, so the next
                        // load-more asks for page 2.
                        status = t.meta.currentPage
                        val items: MutableList<ArticleInfo> = mutableListOf()
                        items.addAll(t.data)
                        for (item: ArticleInfo in items) {
                            item.type = 4
                        }
                        // setupItems replaces the whole list, and refreshComplete follows once the
                        // new data is in place.
                        view.setupItems(items)
                        view.refreshComplete()
                    }

                    override fun onError(responeThrowable: ResponeThrowable) {
                        // A failed refresh leaves status unchanged, so load-more continues from
                        // the previous page.
                        view.refreshError(responeThrowable)
                    }

                    override fun onComplete() {

                    }

                    override fun onMySubscribe(d: Disposable?) {
                    }
                })
    }
}
