/*
 * Provides a model with no-op subscribe and unsubscribe hooks.
 */
package com.garvinix.baselibrary.bbrcommon;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;

public class EmptyModelImpl extends BaseModel {
    @Override
    protected void subscribeModelProvider() {

    }

    @Override
    protected void unsubscribeModelProvider() {

    }
}
