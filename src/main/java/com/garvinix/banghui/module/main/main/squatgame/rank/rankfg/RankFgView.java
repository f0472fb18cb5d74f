/*
 * Callbacks the presenter drives: a full list replace, page appends, end or done signals for
 * load-more, and the activity context used for lifecycle binding.
 */
package com.garvinix.banghui.module.main.main.squatgame.rank.rankfg;

import android.content.Context;

import com.garvinix.banghui.common.bbrentity.v4.SquatGameRankItem;

import java.util.List;

interface RankFgView {
    //     更新排名的整个数据
    void updateRankData(List<SquatGameRankItem> newRankData);

    //     更多排名数据
    void loadMoreRankData(List<SquatGameRankItem> newRankData);

    //      加载完所有的数据
    void loadMoreEnd();

    //     本次加载完成 结束 loading 动画
    void loadMoreCompleted();

    Context getMContext();
}
