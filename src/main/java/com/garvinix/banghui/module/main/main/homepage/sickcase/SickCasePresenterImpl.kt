/*
 * Presenter that fetches pages of case articles and toggles their collected state, sending results
 * to a SickCaseView. Each request goes through the view's lifecycle transformer, runs on the IO
 * scheduler and delivers its result on the Android main thread. The refresh and load-more paths
 * share the inherited status field as the last page the server reported: refresh resets it to page
 * 1, and load more asks for status + 1. Logging in or out through the model callbacks triggers a
 * full refresh, so the list is reloaded for the new user state.
 */
package com.garvinix.banghui.module.main.main.homepage.sickcase

import com.garvinix.banghui.R
import com.garvinix.banghui.common.api.response.v4.ArticleResponse
import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo
import com.garvinix.banghui.common.bbrentity.v4.Member
import com.garvinix.banghui.common.http.MyObserver
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.baselibrary.bbrcommon.BasePresenter
import com.garvinix.baselibrary.bbrentity.BaseEntity
import com.garvinix.baselibrary.bbrutil.ResUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class SickCasePresenterImpl : BasePresenter<SickCaseView, SickCaseModelImpl>(), SickCasePresenter, SickCaseModelCallback {
    /**
     * Reloads from page 1 because the login state changed.
     */
    override fun callbackUserLogin(member: Member) {
        handleRefreshData()
    }

    override fun callbackUserLogout() {
        handleRefreshData()
    }

    override fun createModel(): SickCaseModelImpl {
        return SickCaseModelImpl(this)
    }

    /**
     * Adds the article with this id to the collection, then tells the view to mark the row at
     * position as collected.
     */
    override fun handleAddCollection(position: Int, id: String) {
        model.addCollection(id).compose(view.getLifecycleTransformer<Response<Void>>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MyObserver<Response<Void>>(view.mContext) {
            override fun onMySubscribe(d: Disposable?) {

            }

            override fun onNext(t: Response<Void>) {
                // A response with a non-2xx HTTP code is dropped silently, so no message is shown
                // and the row stays unchanged.
                if (!t.isSuccessful) return
                view.loadCollectionMessage("添加收藏成功")
                view.reflushCollectionItem(position, true)
            }

            override fun onError(responeThrowable: ResponeThrowable) {
                view.loadCollectionMessage(ResUtil.getString(R.string.network_exception))
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * Removes the article from the collection, then tells the view to mark the row at position as
     * not collected.
     */
    override fun handleDeleteCollection(position: Int, id: String) {
        model.deleteCollection(id).compose(view.getLifecycleTransformer<Response<Void>>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MyObserver<Response<Void>>(view.mContext) {
            override fun onMySubscribe(d: Disposable?) {

            }

            override fun onNext(t: Response<Void>) {
                if (!t.isSuccessful) return
                view.loadCollectionMessage("取消收藏成功")
                view.reflushCollectionItem(position, false)
            }

            override fun onError(responeThrowable: ResponeThrowable) {
                view.loadCollectionMessage(ResUtil.getString(R.string.network_exception))
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * Fetches the page after status and appends it, unless the view already holds totalCount
     * items.
     */
    override fun handleLoadMoreData() {
        model.getFeedsAtPage(status + 1).compose(view.getLifecycleTransformer<ArticleResponse>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MyObserver<ArticleResponse>(view.mContext) {
            override fun onMySubscribe(d: Disposable?) {
            }

            override fun onNext(t: ArticleResponse) {
                // Throws if the response has no meta, and the same holds in handleRefreshData.
                status = t.meta!!.currentPage
                val mutableList = ArrayList<BaseEntity>()
                mutableList.addAll(t.data)
                // Every item must be an ArticleInfo; any other entity throws ClassCastException
                // before the view is updated.
                for (item: BaseEntity in mutableList) {
                    (item as ArticleInfo).type = 6
                }
                // This check reads the count before the new items are added. With a total of 25
                // and 20 items shown, the 5 new items are appended.
                if (view.curDataCount >= t.meta!!.totalCount) {
                    view.loadMoreEnd()
                } else {
                    view.loadMoreItems(mutableList)
                }
                // This check runs after appending. If the view's count then reaches 25,
                // loadMoreEnd is called; below the total, loadMoreComplete is called.
                if (view.curDataCount < t.meta!!.totalCount) {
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

        })
    }


    /**
     * Fetches page 1 and replaces the whole list, setting status so a later load more asks for
     * page 2.
     */
    override fun handleRefreshData() {
        model.getFeedsAtPage(1).compose(view.getLifecycleTransformer<ArticleResponse>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MyObserver<ArticleResponse>(view.mContext) {
            override fun onMySubscribe(d: Disposable?) {
            }

            override fun onNext(t: ArticleResponse) {
                status = t.meta!!.currentPage
                val mutableList = ArrayList<BaseEntity>()
                mutableList.addAll(t.data)
                for (item: BaseEntity in mutableList) {
                    (item as ArticleInfo).type = 6
                }
                // The list must be set before refreshComplete, so the view ends its refresh state
                // with the new items already in place.
                view.setupItems(mutableList)
                view.refreshComplete()
            }

            override fun onError(responeThrowable: ResponeThrowable) {
                view.refreshError(responeThrowable)
            }

            override fun onComplete() {
            }

        })


    }


}
