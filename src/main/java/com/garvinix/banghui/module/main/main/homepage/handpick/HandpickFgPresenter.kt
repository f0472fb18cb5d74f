/*
 * Declares the handpick screen's presenter actions: refresh, next page, horizontal list load, and
 * collection toggling by list position and article id.
 */
package com.garvinix.banghui.module.main.main.homepage.handpick

interface HandpickFgPresenter {
    /**
     * 刷新
     */
    fun handleRefreshData()

    /**
     * 加载更多
     */
    fun handleLoadMoreData()

    /**
     * 获取第一页 热门 数据
     */
    fun handleHorizontalData()

    /**
     * 添加收藏
     */
    fun handleAddCollection(position: Int, id: String)

    /**
     * 取消收藏
     */
    fun handleDeleteCollection(position: Int, id: String)
}
