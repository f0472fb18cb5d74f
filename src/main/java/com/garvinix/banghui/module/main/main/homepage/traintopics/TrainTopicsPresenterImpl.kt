/*
 * Drives a paged article list: refresh loads page 1 and replaces the items, load-more asks for the
 * page after the last one received and appends it, and the collection calls update a single row.
 * Each request is an Observable from TrainTopicsModelImpl. It is composed with the view's
 * lifecycle transformer, runs on the io scheduler and is observed on the main thread, where a
 * MyObserver forwards the result to TrainTopicsView. The inherited status field holds the last
 * page number the server reported, and load-more depends on an earlier response having set it.
 */
package com.garvinix.banghui.module.main.main.homepage.traintopics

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

class TrainTopicsPresenterImpl : BasePresenter<TrainTopicsView, TrainTopicsModelImpl>(), TrainTopicsPresenter,
                                 TrainTopicsModelCallback {

    /**
     * A login and a logout both reload the list from page 1.
     */
    override fun callbackUserLogin(meInfo: Member) = handleRefreshData()

    override fun callbackUserLogout() = handleRefreshData()

    /**
     * The presenter passes itself to the model as its TrainTopicsModelCallback, which is how the
     * login and logout callbacks reach it.
     */
    override fun createModel() = TrainTopicsModelImpl(this)

    override fun handleAddCollection(position: Int, id: String) {
        // Only a successful HTTP status shows the success message and marks the row at position as
        // collected. A non-success response is dropped with no message, and a failure shows the
        // generic network error text.
        model.addCollection(id)
                .compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<Response<Void>>(view.getMContext()) {
                    override fun onNext(t: Response<Void>) {
                        if (!t.isSuccessful) return
                        view.loadCollectionMessage("添加收藏成功")
                        view.reflushCollectionItem(position, true)
                    }

                    override fun onError(responeThrowable: ResponeThrowable) {
                        view.loadCollectionMessage(ResUtil.getString(R.string.network_exception))
                    }

                    override fun onMySubscribe(d: Disposable?) {

                    }

                    override fun onComplete() {

                    }

                })
    }

    override fun handleDeleteCollection(position: Int, id: String) {
        // Same flow as handleAddCollection, except that a successful status marks the row at
        // position as not collected.
        model.deleteCollection(id)
                .compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<Response<Void>>(view.getMContext()) {
                    override fun onNext(t: Response<Void>) {
                        if (!t.isSuccessful) return
                        view.loadCollectionMessage("取消收藏成功")
                        view.reflushCollectionItem(position, false)
                    }

                    override fun onError(responeThrowable: ResponeThrowable) {
                        view.loadCollectionMessage(ResUtil.getString(R.string.network_exception))
                    }

                    override fun onMySubscribe(d: Disposable?) {

                    }

                    override fun onComplete() {

                    }

                })
    }

    override fun handleLoadMoreData() {
        // Requests the page after status, so with status 2 this asks for page 3. Status only
        // changes when a response arrives, so after a failed request the next load-more asks for
        // the same page again.
        model.getFeedsAtPage(status + 1)
                .compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<ArticleResponse>(view.getMContext()) {
                    override fun onNext(t: ArticleResponse) {
                        // The page number comes from the server and is not incremented locally, so
                        // status matches the page that was actually loaded.
                        status = t.meta.currentPage
                        val list: MutableList<ArticleInfo> = mutableListOf()
                        list.addAll(t.data)
                        // Every item on the page is tagged with type 5 before it reaches the view,
                        // the same tag that refresh applies.
                        list.forEach { it.type = 5 }
                        //判断是否更新完毕
                        if (view.getCurDataCount() >= t.meta.totalCount) {
                            view.loadMoreEnd()
                        } else {
                            view.loadMoreItems(list)
                        }
                        //判断是否更新完毕
                        if (view.getCurDataCount() < t.meta.totalCount) {
                            view.loadMoreComplete()
                        } else {
                            view.loadMoreEnd()
                        }
                    }

                    override fun onError(responeThrowable: ResponeThrowable) {
                        view.loadMoreError(responeThrowable)
                    }

                    override fun onMySubscribe(d: Disposable?) {

                    }

                    override fun onComplete() {

                    }

                })
    }

    override fun handleRefreshData() {
        // Always starts from page 1. setupItems replaces the list instead of appending to it, and
        // refreshComplete follows.
        model.getFeedsAtPage(1)
                .compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<ArticleResponse>(view.getMContext()) {
                    override fun onNext(t: ArticleResponse) {
                        status = t.meta.currentPage
                        val list: MutableList<ArticleInfo> = mutableListOf()
                        list.addAll(t.data)
                        list.forEach { it.type = 5 }
                        view.setupItems(list)
                        view.refreshComplete()
                    }

                    override fun onError(responeThrowable: ResponeThrowable) {
                        view.refreshError(responeThrowable)
                    }

                    override fun onMySubscribe(d: Disposable?) {

                    }

                    override fun onComplete() {

                    }

                })
    }
}
