/*
 * Loads a ranking board page by page through the model and pushes the results into the view. Each
 * request runs on the IO scheduler, is delivered on the main thread, and is bound to the host
 * activity's DESTROY event, so it stops once that activity is destroyed. The first-page query
 * records the page number and page count from the response meta. Load-more asks for currentPage +
 * 1, records the page the server reports, and signals the end when it equals the stored count. The
 * view's context must be an RxAppCompatActivity, or the cast in both requests throws.
 */
package com.garvinix.banghui.module.main.main.squatgame.rank.rankfg;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.api.response.v4.SquatGameRankItemsResponse;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RankFgPresenterImpl extends BasePresenter<RankFgView, RankFgModelImpl> implements RankFgPresenter {

    private final int RankItemMaxCounts = 100;// 所有排名榜的的人，最多是100人
    private final int PageSize = 10;// 每页加载的人数
    /**
     * currentPage starts at 0, so a load-more before any query asks for page 1; pageCount is
     * written only by the first-page query and read only by load-more.
     */
    private int currentPage, pageCount;

    //    加载更多 更多深蹲家排名数据
    @Override
    public void handleLoadMoreRankListData(int rankTypePure) {
        // Example: after the first query reports page 1 of 3, this requests page 2.
        getModel().getRankDataByType(rankTypePure, currentPage + 1)
                .compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<SquatGameRankItemsResponse>(getView().getMContext()) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(ResponeThrowable throwable) {
                        // The fragment ignores a null list, so the items already shown stay in
                        // place.
                        ToastUtil.setToast(ResUtil.getString(R.string.network_exception));
                        getView().loadMoreRankData(null);
                    }

                    // The disposable is not kept; the lifecycle binding above ends the stream
                    // instead.
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SquatGameRankItemsResponse rankItemsResponse) {
                        currentPage = rankItemsResponse.getMeta().getCurrentPage();
                        getView().loadMoreRankData(rankItemsResponse.getData());
                        // Continuing the example: page 2 is not 3, so loadMoreCompleted is called;
                        // the next call fetches page 3, which matches, so loadMoreEnd is called.
                        if (currentPage == pageCount) getView().loadMoreEnd();
                        else getView().loadMoreCompleted();
                    }
                });
    }

    @Override
    public void handleQueryRankListData(int rankTypePure) {
        // Requests the first page; paging is reset when the response arrives, so a re-query
        // replaces the list from the top.
        getModel().getRankDataByType(rankTypePure, 1)
                .compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<SquatGameRankItemsResponse>(getView().getMContext()) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(ResponeThrowable throwable) {
                        ToastUtil.setToast(ResUtil.getString(R.string.network_exception));
                        // A null list leaves the current ranking unchanged in the fragment.
                        getView().updateRankData(null);
                    }

                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SquatGameRankItemsResponse rankItemsResponse) {
                        currentPage = rankItemsResponse.getMeta().getCurrentPage();
                        // Each successful re-query overwrites the page count, so end detection
                        // follows the latest board fetched.
                        pageCount = rankItemsResponse.getMeta().getPageCount();
                        getView().updateRankData(rankItemsResponse.getData());
                    }
                });
    }

    /**
     * Supplies this presenter's model; the model holds no fields of its own.
     */
    @Override
    protected RankFgModelImpl createModel() {
        return new RankFgModelImpl();
    }
}
