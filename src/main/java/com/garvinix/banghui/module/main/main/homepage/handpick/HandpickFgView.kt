/*
 * Defines what the handpick screen gives its presenter: a Context and lifecycle transformer for
 * binding requests, and the current item count used to detect the last page. It also provides
 * hooks for replacing, appending and ending the feed list, showing the horizontal list and showing
 * collection results.
 */
package com.garvinix.banghui.module.main.main.homepage.handpick

import android.content.Context

import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo
import com.trello.rxlifecycle2.LifecycleTransformer

/**
 * 首页精选View
 */
interface HandpickFgView {

    fun getMContext(): Context

    /**
     * Generic so that each request chain can compose it with its own element type.
     */
    fun <T> getLifecycleTransformer(): LifecycleTransformer<T>

    /**
     * 总加载出的items
     */
    fun getCurDataCount(): Int

    /**
     * 数据项全被刷新
     */
    fun setupItems(feeds: List<ArticleInfo>)

    /**
     * 请求失败
     */
    fun refreshError(e: Throwable)

    /**
     * 刷新完毕
     */
    fun refreshComplete()

    /**
     * 加载更多失败
     */
    fun loadMoreError(e: Throwable)

    /**
     * 加载更多
     */
    fun loadMoreItems(feeds: List<ArticleInfo>)

    /**
     * 最后一行的view回调出刷新信息
     */
    fun loadMoreEnd()

    /**
     * 加载更多完毕
     */
    fun loadMoreComplete()

    /**
     * 加载热门数据
     */
    fun loadHorizontalItems(feeds: List<ArticleInfo>)

    /**
     * 添加收藏、取消信息
     */
    fun loadCollectionMessage(str: String)

    /**
     * 刷新item状态
     */
    fun reflushCollectionItem(position: Int, collection: Boolean)

    /**
     * 更新单条数据通知
     */
    fun updateItem(feed: ArticleInfo, position: Int)

    fun postLikeSuccess(feed: ArticleInfo)

    fun postUnLikeSuccess(feed: ArticleInfo)

    fun deleteFeedSuccess(position: Int)

    fun reportFeedSuccess(position: Int)

}
