package com.garvinix.baselibrary.bbrcommon;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

/**
 * The model is held by a SoftReference, so memory pressure can reclaim it; getModel then creates a
 * new one.
 */
public abstract class BasePresenter<V, M extends BaseModel> {
    protected final int defaultSize = 20;
    protected final int maxSize = 100;
    protected Reference<M> mModel;
    protected V view;
    protected int status = 0;

    /**
     * 创建Model
     *
     * @return createModel
     */
    protected abstract M createModel();
    protected void initModel() {
        mModel = new SoftReference<M>(createModel());
    }
    protected void attachView(V v) {
        this.view = v;
    }
    protected void detachView() {
        if (null != view) {
            view = null;
        }
    }
    protected boolean isViewAttached() {
        return view != null;
    }


    /**
     * Can return a fresh model instance if the old one was reclaimed, so model state is not
     * guaranteed to persist.
     */
    protected M getModel() {
        if (!hasModel()) {
            initModel();
        }
        return mModel.get();
    }

    protected V getView() {
        return view;
    }

    protected boolean hasModel() {
        return mModel != null && mModel.get() != null;
    }

    /**
     * Calls unsubscribe before dropping the model. Does nothing if the model is already gone.
     */
    public void unbindModel() {
        if (mModel != null && mModel.get() != null) {
            mModel.get().unsubscribe();
            mModel.clear();
            mModel = null;
        }
    }
}
