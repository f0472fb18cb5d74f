/*
 * This is the contract the training-history presenter drives. The view supplies a context and a
 * lifecycle transformer for requests, takes replaced or appended items, and is told when refresh
 * or load-more finishes, fails or reaches the end.
 */
package com.garvinix.banghui.module.main.main.trainingplan.traininghistory

import android.content.Context

import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.baselibrary.bbrentity.BaseEntity
import com.trello.rxlifecycle2.LifecycleTransformer

interface TrainingHistoryView{
    fun <T> getLifecycleTransformer(): LifecycleTransformer<T>

    fun getMContext(): Context

    fun loadMoreEnd()

    fun loadMoreComplete()

    fun loadMoreError(e: ResponeThrowable)

    fun loadMoreItems(feeds: List<BaseEntity>)

    fun getCurDataCount():Int
    fun setupItems(feeds: List<BaseEntity>)

    fun refreshComplete()

    fun refreshError(e: ResponeThrowable)

}
