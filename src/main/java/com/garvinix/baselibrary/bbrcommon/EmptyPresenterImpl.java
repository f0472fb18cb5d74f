/*
 * Pairs EmptyView with EmptyModelImpl for screens that need no real presenter logic.
 */
package com.garvinix.baselibrary.bbrcommon;

public class EmptyPresenterImpl extends BasePresenter<EmptyView, EmptyModelImpl> {
    @Override
    protected EmptyModelImpl createModel() {
        return new EmptyModelImpl();
    }
}
