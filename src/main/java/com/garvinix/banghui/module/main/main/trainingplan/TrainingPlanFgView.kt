/*
 * Contract the training plan fragment implements for its presenter. It supplies a context and an
 * Rx lifecycle transformer for binding requests, and it receives plan rows, the personal plan,
 * errors and a jump to the device screen.
 */
package com.garvinix.banghui.module.main.main.trainingplan

import android.content.Context

import com.garvinix.banghui.common.bbrentity.v4.TrainMyPlanInfo
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.baselibrary.bbrentity.BaseEntity
import com.trello.rxlifecycle2.LifecycleTransformer

interface TrainingPlanFgView {
    val mContext: Context
    fun <T> getLifecycleTransformer(): LifecycleTransformer<T>
    fun showTrainingPlanPage()
    fun showGuidePage()
    fun refreshError(t: ResponeThrowable)
    fun setupItems(feeds: List<BaseEntity>)

    fun showTrainMyPlanInfo(planed: Boolean, info: TrainMyPlanInfo?)

    fun jumpToDevice()
}
