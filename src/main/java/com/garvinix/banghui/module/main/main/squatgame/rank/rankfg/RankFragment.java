/*
 * Shows one ranking board, daily, weekly or monthly as given by the "ranktype" argument, in a
 * RecyclerView, and acts as the view the presenter updates. The first page is requested during
 * view setup on first show, and again each time the fragment becomes visible. Scrolling to the end
 * asks the presenter for the next page of the same type. Tapping a user item forwards that member
 * to the listener set through setRankFgListener, when one is set.
 */
package com.garvinix.banghui.module.main.main.squatgame.rank.rankfg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.adapter.MultiDelegateAdapter;
import com.garvinix.banghui.common.adapter.MultiDelegateItemClickAdapter;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.common.bbrentity.v4.SquatGameRankItem;
import com.garvinix.banghui.common.recyclerview.RecyclerViewHelper;
import com.garvinix.baselibrary.bbrcommon.BaseFragment;
import com.garvinix.baselibrary.bbrutil.LogUtil;

import java.util.List;

public class RankFragment extends BaseFragment<RankFgView, RankFgPresenterImpl, RankFgModelImpl> implements RankFgView {

    /**
     * Plain int constants used as the "ranktype" argument values.
     */
    public @interface RankType {
        int DAILY = 0;
        int WEEKLY = 1;
        int MONTHLY = 2;
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Stays DAILY when the fragment was created without arguments.
     */
    private int mRankType = RankType.DAILY;
    private MultiDelegateAdapter mMultiDelegateAdapter;
    /**
     * Optional; taps on user items are dropped while it is null.
     */
    private IRankFgListener rankFgListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_squatgame_rank_list;
    }

    @Override
    protected void otherDestroyTasks() {

    }

    /**
     * Each time the fragment turns visible the board is requeried from page 1, replacing the shown
     * list; the null check skips calls made before the presenter exists.
     */
    @Override
    protected void onUserVisible(boolean isVisibleToUser) {
        LogUtil.logIDebug("lbf401->otherOnShowTasks");
        //        触发排名数据查询
        if (isVisibleToUser && presenter != null) presenter.handleQueryRankListData(mRankType);
    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void initView2(View rootView) {
        // Must run before the load-more listener and the first query read mRankType; the key
        // matches the one written in newInstance.
        if (getArguments() != null) mRankType = getArguments().getInt("ranktype");
        recyclerview.setLayoutManager(RecyclerViewHelper.createLinearLayoutManager(getActivity(), false));
        recyclerview.setItemAnimator(RecyclerViewHelper.createItemAnimator());
        recyclerview.addItemDecoration(RecyclerViewHelper.createLinearItemDecoration(getActivity(), 2));
        mMultiDelegateAdapter = new MultiDelegateAdapter(null, getActivity(), new MultiDelegateItemClickAdapter() {
            @Override
            public void onClickUserItem(Member memberUser) {
                if (memberUser != null && rankFgListener != null) rankFgListener.onBattleSomeone(memberUser);
            }
        });
        // The lambda reads mRankType each time it fires, so it always loads more of the board that
        // was set up.
        mMultiDelegateAdapter.setOnLoadMoreListener(() -> presenter.handleLoadMoreRankListData(mRankType), recyclerview);
        recyclerview.setAdapter(mMultiDelegateAdapter);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // isFirstShown comes from the base fragment and gates the initial fetch during setup.
        if (isFirstShown) presenter.handleQueryRankListData(mRankType);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected RankFgPresenterImpl createPresenter() {
        return new RankFgPresenterImpl();
    }

    /**
     * Stores the type under "ranktype", the key initView2 reads back.
     */
    public static RankFragment newInstance(@RankType int rankType) {
        RankFragment rankFragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ranktype", rankType);
        rankFragment.setArguments(bundle);
        return rankFragment;
    }

    @Override
    public void updateRankData(List<SquatGameRankItem> newRankData) {
        // A null list from a failed request leaves the current items in place.
        if (mMultiDelegateAdapter != null && newRankData != null) {
            mMultiDelegateAdapter.setNewData(newRankData);
            mMultiDelegateAdapter.disableLoadMoreIfNotFullPage();
        }
    }

    @Override
    public void loadMoreRankData(List<SquatGameRankItem> newRankData) {
        // Appends the page; a null list from a failed request adds nothing.
        if (mMultiDelegateAdapter != null && newRankData != null) mMultiDelegateAdapter.addData(newRankData);
    }

    @Override
    public void loadMoreEnd() {
        if (mMultiDelegateAdapter != null) mMultiDelegateAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreCompleted() {
        if (mMultiDelegateAdapter != null) mMultiDelegateAdapter.loadMoreComplete();
    }

    /**
     * Returns the host activity, which the presenter casts to RxAppCompatActivity; it is null
     * while the fragment is detached.
     */
    @Override
    public Context getMContext() {
        return getActivity();
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public RankFragment setRankFgListener(IRankFgListener rankFgListener) {
        this.rankFgListener = rankFgListener;
        return this;
    }
}
