/*
 * Fetches pages of training-history records from the model on an IO thread and delivers them to
 * the view on the main thread, with each request bound to the view's lifecycle transformer.
 * Refresh asks for page 1 and replaces the list, while load-more asks for the page after the last
 * one received and appends to it. Both paths store the server's current page in the inherited
 * status field, which is the only state linking them. Both also tag every record with type 10
 * before passing it on.
 */
package com.garvinix.banghui.module.main.main.trainingplan.traininghistory

import com.garvinix.banghui.common.api.response.v4.TrainHistoryRecaordListResponse
import com.garvinix.banghui.common.bbrentity.v4.TrainHistoryRecaordInfoList
import com.garvinix.banghui.common.http.MyObserver
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.baselibrary.bbrcommon.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class TrainingHistoryPresenterImpl : BasePresenter<TrainingHistoryView, TrainingHistoryModelImpl>(), TrainingHistoryPresenter {
    override fun createModel()= TrainingHistoryModelImpl()

    override fun handleCheckTempFile() {}

    override fun handleLoadMoreData() {
        model.getTrainHistoryRecordList(status+1)
                .compose<TrainHistoryRecaordListResponse>(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<TrainHistoryRecaordListResponse>(view.getMContext()) {
                    // Load-more failures are reported through loadMoreError, so the footer offers
                    // a retry. A null throwable is ignored.
                    override fun onError(responeThrowable: ResponeThrowable?) {
                        if (responeThrowable != null) {
                            view.loadMoreError(responeThrowable)
                        }
                    }

                    // Nothing is kept from the subscription, because the composed lifecycle
                    // transformer ends it.
                    override fun onMySubscribe(d: Disposable?) {}

                    override fun onComplete() {
                    }

                    override fun onNext(response: TrainHistoryRecaordListResponse) {
                        // The next load-more requests status + 1, so after a response for page 3
                        // it asks for page 4.
                        status = response.meta.currentPage
                        // Records are copied into a fresh list before tagging, and the view
                        // accepts them as List<BaseEntity>.
                        var feeds = ArrayList<TrainHistoryRecaordInfoList>()
                        feeds.addAll(response.data)
                        for (feed in feeds) {
                            feed.type = 10
                        }
                        // This check runs before appending: if the view already holds totalCount
                        // items, nothing is added. For example, with 20 held of 25, the page is
                        // appended.
                        if (view.getCurDataCount()>=response.meta.totalCount){
                            view.loadMoreEnd()
                        }else{
                            view.loadMoreItems(feeds)

                        }
                        // The count is read again after loadMoreItems, so the new count decides
                        // the footer. With 20 held plus 5 appended against a total of 25, the
                        // count is 25 and loading ends.
                        if (view.getCurDataCount()<response.meta.totalCount){
                            view.loadMoreComplete()
                        }else{
                            view.loadMoreEnd()
                        }

                    }
                })
    }

    override fun handleRefreshData() {
        model.getTrainHistoryRecordList(1)
                .compose<TrainHistoryRecaordListResponse>(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<TrainHistoryRecaordListResponse>(view.getMContext()) {
                    // Refresh failures go to refreshError instead, and a null throwable is
                    // ignored.
                    override fun onError(responeThrowable: ResponeThrowable?) {
                        if (responeThrowable != null) {
                            view.refreshError(responeThrowable)
                        }
                    }

                    override fun onMySubscribe(d: Disposable?) {}

                    override fun onComplete() {
                    }

                    override fun onNext(response: TrainHistoryRecaordListResponse) {
                        status = response.meta.currentPage
                        var feeds = ArrayList<TrainHistoryRecaordInfoList>()
                        feeds.addAll(response.data)
                        for (feed in feeds) {
                            feed.type = 10
                        }
                        // Replaces whatever the view showed with page 1, then ends the refresh
                        // indicator.
                        view.setupItems(feeds)

                        view.refreshComplete()
                    }
                })
    }

}
