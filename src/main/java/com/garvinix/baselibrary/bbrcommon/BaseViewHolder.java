/*
 * Provides a base class for non-fragment view holders that wires up a presenter and ButterKnife
 * bindings in the constructor. The constructor gets the root view, creates and attaches the
 * presenter, binds the views and calls initView. destory releases the bindings and the presenter,
 * and callers must call it explicitly.
 */
package com.garvinix.baselibrary.bbrcommon;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;

public abstract class BaseViewHolder<V, T extends BasePresenter<V, M>, M extends BaseModel> {
    protected View convertView;
    protected T presenter;
    protected Context context;
    private Unbinder unbinder;
    /**
     * These abstract methods run during this constructor, before subclass field initializers, so
     * overrides cannot rely on subclass fields.
     */
    public BaseViewHolder(Context context) {
        this.context = context;
        convertView = getConvertView();
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView((V) this);
        }
        if (!presenter.hasModel()) {
            presenter.initModel();
        }
        unbinder = ButterKnife.bind(this, convertView);
        initView(convertView);
    }
    public abstract View getConvertView();
    public abstract void initView(View view);
    public abstract void startRefreshData();
    public abstract T createPresenter();
    /**
     * Unbinds the views first, then detaches the view and releases the model.
     */
    public void destory() {
        if (presenter != null) {
            unbinder.unbind();
            presenter.detachView();
            presenter.unbindModel();
        }
    }
}
