/*
 * Presenter interface the history activity calls for refresh, load-more and its startup temp-file
 * check.
 */
package com.garvinix.banghui.module.main.main.trainingplan.traininghistory

interface TrainingHistoryPresenter {
    /**
     * 处理头部刷新
     */
    fun handleRefreshData()

    /**
     * 处理加载更多
     */
    fun handleLoadMoreData()

    /**
     * 检查暂存文件
     */
    fun handleCheckTempFile()
}
