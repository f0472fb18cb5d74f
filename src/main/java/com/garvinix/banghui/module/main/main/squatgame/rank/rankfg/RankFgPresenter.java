/*
 * Two entry points: load the first page of a ranking board, and append the next page of it.
 */
package com.garvinix.banghui.module.main.main.squatgame.rank.rankfg;

interface RankFgPresenter {

    //    加载更多 更多深蹲家排名数据
    void handleLoadMoreRankListData(int rankTypePure);

    //    一开始的时候 排名数据的获取
    void handleQueryRankListData(int rankTypeValue);
}
