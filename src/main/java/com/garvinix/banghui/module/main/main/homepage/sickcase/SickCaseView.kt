/*
 * Callbacks a sick-case list screen exposes to its presenter. They supply the context and
 * lifecycle binding for requests and the current item count used for paging. They also take
 * refreshed or appended items, paging end and error states, and collection-toggle results.
 */
package com.garvinix.banghui.module.main.main.homepage.sickcase

import android.content.Context

import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo
import com.garvinix.baselibrary.bbrentity.BaseEntity
import com.trello.rxlifecycle2.LifecycleTransformer

interface SickCaseView {

    fun refreshError(e: Throwable)

    fun refreshComplete()

    val mContext: Context

    /**
     * The presenter composes every request with this, binding it to the screen's lifecycle.
     */
    fun <T> getLifecycleTransformer(): LifecycleTransformer<T>

    /**
     * The presenter compares this with the server's totalCount to decide whether more pages
     * remain.
     */
    val curDataCount: Int

    fun setupItems(feeds: List<BaseEntity>)

    fun loadMoreItems(feeds: List<BaseEntity>)

    fun loadMoreError(e: Throwable)

    fun loadMoreEnd()

    fun loadMoreComplete()

    fun loadCollectionMessage(str: String)

    /**
     * Here collection is true after a successful add and false after a successful delete.
     */
    fun reflushCollectionItem(position: Int, collection: Boolean)

    fun postLikeSuccess(feed: ArticleInfo)

    fun postUnLikeSuccess(feed: ArticleInfo)

    fun deleteFeedSuccess(position: Int)

    fun reportFeedSuccess(position: Int)

    fun updateItem(feed: ArticleInfo, position: Int)
}
