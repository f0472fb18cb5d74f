/*
 * Fetches one ranking page through the shared game API client and returns the request
 * unsubscribed. The base model's subscription hooks are left empty because this model keeps no
 * state.
 */
package com.garvinix.banghui.module.main.main.squatgame.rank.rankfg;

import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.response.v4.SquatGameRankItemsResponse;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;

import io.reactivex.Observable;

class RankFgModelImpl extends BaseModel implements RankFgModel {
    @Override
    public Observable<SquatGameRankItemsResponse> getRankDataByType(int rankingType, int page) {
        // The middle argument is fixed at 10 here, so every request passes the same value whatever
        // the caller wants.
        return BbrAPI.getInstance().getGameAPI().getRankDataByType(rankingType, 10, page);
    }

    @Override
    protected void subscribeModelProvider() {

    }

    @Override
    protected void unsubscribeModelProvider() {

    }
}
