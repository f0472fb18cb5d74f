/*
 * Contract for fetching one page of a given ranking board as an Observable of the server response.
 */
package com.garvinix.banghui.module.main.main.squatgame.rank.rankfg;

import com.garvinix.banghui.common.api.response.v4.SquatGameRankItemsResponse;

import io.reactivex.Observable;

interface RankFgModel {

    //     获取某一天梯的排名情况
    Observable<SquatGameRankItemsResponse> getRankDataByType(int rankingType, int page);
}
