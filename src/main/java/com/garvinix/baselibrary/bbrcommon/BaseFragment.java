/*
 * Provides the base fragment that mirrors BaseActivity's presenter wiring for a fragment whose
 * host must be a BaseActivity. onCreate copies the host's screen size into AutoSizeConfig and
 * applies its density. onCreateView inflates and binds the layout only once and then reuses the
 * cached root. setUserVisibleHint reports visibility changes, flagging the first time the fragment
 * is shown. Presenter and view-binding teardown happen in onDetach rather than in onDestroyView.
 */
package com.garvinix.baselibrary.bbrcommon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public abstract class BaseFragment<V, T extends BasePresenter<V, M>, M extends BaseModel>
        extends RxFragment {
    /**
     * Internal one-shot flag passed to onUserVisible; isFirstShown is the public result, set once
     * the first visible call has happened.
     */
    private boolean mIsFirstShowing = true;
    protected boolean isFirstShown =  false;
    protected T presenter;
    private LayoutInflater mLayoutInflater;
    private Unbinder unbinder;
    private View mRootView;
    protected boolean isPaused;
    protected abstract void otherResumeTasks();

    protected abstract int getLayoutId();
    protected abstract void initView2(View view);
    protected abstract T createPresenter();
    protected abstract void otherDestroyTasks();
    /**
     * 是否第一次显示
     *
     * @param isFirstShowing 是否第一次显示
     */
    protected abstract void onUserVisible(boolean isFirstShowing);

    protected void onUserInvisible() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and returned again on later calls, so presenter setup and
        // binding also run only once.
        if (null == mRootView) {
            mLayoutInflater = inflater;
            mRootView = inflater.inflate(getLayoutId(), container, false);
            if (presenter == null) {
                presenter = createPresenter();
            }
            // Unlike BaseActivity, there is no null check here, so createPresenter must return a
            // non-null presenter.
            if (!presenter.isViewAttached()) {
                presenter.attachView((V) this);
            }
            if (!presenter.hasModel()) {
                presenter.initModel();
            }
            unbinder = ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    /**
     * 返回根布局
     */
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every onViewCreated, including when the cached root is returned again.
        initView2(view);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 不保存状态
    }

    /**
     * Subclass cleanup runs only when a presenter exists.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            otherDestroyTasks();
        }
        super.onDestroy();
    }


    /**
     * Runs when the fragment leaves its host: it unbinds the views and releases the presenter's
     * view and model, which relies on onCreateView having set unbinder.
     */
    @Override
    public void onDetach() {
        if (presenter != null) {
            unbinder.unbind();
            presenter.detachView();
            presenter.unbindModel();
        }
        super.onDetach();
    }

    /**
     * Example: the first visible call passes true and sets isFirstShown; every later visible call
     * passes false, and any hide calls onUserInvisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onUserVisible(mIsFirstShowing);
            if (mIsFirstShowing) {
                mIsFirstShowing = false;
                isFirstShown = true;
            }
        } else {
            onUserInvisible();
        }
    }

    @Override
    public void onPause() {
        isPaused = true;
        otherOnPauseTasks();
        super.onPause();
    }

    @Override
    public void onResume() {
        isPaused = false;
        otherResumeTasks();
        super.onResume();
    }

    public void otherOnPauseTasks() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the host to BaseActivity, so a host of any other type throws ClassCastException
        // here.
        AutoSizeConfig.getInstance().setScreenWidth(((BaseActivity)getActivity()).getActivityScreenWidth());
        AutoSizeConfig.getInstance().setScreenHeight(((BaseActivity)getActivity()).getActivityScreenHeight());
        LogUtil.logIDebug(
                "\n[CustomAdapt-Info]" +
                        "【"+getActivity().getLocalClassName()+"】" +
                        "\ndev->autosize->basefragment->isBaseOnWidth:" +
                        ((BaseActivity)getActivity()).isBaseOnWidth()+
                        "->getSizeInDp:" + ((BaseActivity)getActivity()).getSizeInDp()
        );
        // Reapplies the host's CustomAdapt design size to the activity's density so that this
        // fragment's layout is scaled the same way.
        AutoSize.autoConvertDensityOfCustomAdapt(getActivity(),((BaseActivity)getActivity()));

    }
}
