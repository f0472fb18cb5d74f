/*
 * Callbacks the train-topics presenter uses to update its screen: a context and lifecycle
 * transformer for its requests, replacing or appending items, load-more state and collection
 * toggles. It also includes getCurDataCount, which the presenter compares with the server total to
 * decide when paging ends.
 */
package com.garvinix.banghui.module.main.main.homepage.traintopics

import android.content.Context

import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo
import com.garvinix.baselibrary.bbrentity.BaseEntity
import com.trello.rxlifecycle2.LifecycleTransformer

interface TrainTopicsView {
    fun getMContext(): Context

    fun <T> getLifecycleTransformer(): LifecycleTransformer<T>

    fun loadCollectionMessage(str:String)
    fun loadMoreError(e: Throwable)
    fun refreshError(e: Throwable)

    fun setupItems(feeds: List<BaseEntity>)
    fun updateItem(feed: ArticleInfo, position:Int)
    fun loadMoreItems(feeds: List<BaseEntity>)
    fun deleteFeedSuccess(position:Int)
    fun reportFeedSuccess(position:Int)
    fun postLikeSuccess(feed: ArticleInfo)
    fun postUnLikeSuccess(feed: ArticleInfo)
    fun reflushCollectionItem(position: Int,collection:Boolean)
    fun loadMoreComplete()
    fun loadMoreEnd()
    fun getCurDataCount(): Int
    fun refreshComplete()
}
