/*
 * Defines the screen the collection presenter drives, including the lifecycle binding, context,
 * item count and the refresh and paging callbacks it calls.
 */
package com.garvinix.banghui.module.main.main.me.mycollection

import android.content.Context

import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo
import com.trello.rxlifecycle2.LifecycleTransformer

interface MyCollectionView {
    /**
     * The presenter composes this transformer into each request, so the request is tied to the
     * screen's lifecycle.
     */
    fun <T> getLifecycleTransformer(): LifecycleTransformer<T>

    fun getMContext(): Context

    /**
     * The presenter compares this count with the server's totalCount to decide whether paging has
     * ended.
     */
    fun getCurDataCount(): Int

    fun refreshError(e: Throwable)

    fun loadMoreError(e: Throwable)

    fun setupItems(feeds: List<ArticleInfo>)

    fun refreshComplete()

    fun loadMoreItems(feeds: List<ArticleInfo>)

    fun loadMoreComplete()

    fun loadMoreEnd()

    fun updateItem(feed: ArticleInfo, position: Int)

    fun postLikeSuccess(feed: ArticleInfo)

    fun postUnLikeSuccess(feed: ArticleInfo)

    fun reportFeedSuccess(position: Int)

    fun deleteFeedSuccess(position: Int)
}
