/*
 * Supplies the main screen's ad articles by delegating to the shared feed API; the model
 * subscription hooks the base model requires are left empty.
 */
package com.garvinix.banghui.module.main.main;

import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.response.v4.ArticleSingleResponse;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;

import io.reactivex.Observable;

class MainV2FgModelImpl extends BaseModel implements MainV2FgModel{

    @Override
    protected void subscribeModelProvider() {

    }

    @Override
    protected void unsubscribeModelProvider() {

    }

    @Override
    public Observable<ArticleSingleResponse> getAds() {
        return BbrAPI.getInstance().getFeedAPI().getAds();
    }
}
