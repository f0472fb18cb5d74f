/*
 * Declares what the presenter needs from the training-results screen: a Context for observers and
 * dialogs, a lifecycle transformer for binding requests, and callbacks for a loaded result, an
 * error and a successful send.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingresults

import android.content.Context
import com.garvinix.banghui.common.api.response.v4.TrainResultInfoResponse
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.baselibrary.bbrentity.BaseEntity
import com.trello.rxlifecycle2.LifecycleTransformer

interface TrainingResultsView {
    val mContext: Context
    /**
     * Generic per call, so one view can bind streams of any element type.
     */
    fun <T> getLifecycleTransformer(): LifecycleTransformer<T>
    fun refreshError(t: ResponeThrowable)
    fun setupItems(feeds: List<BaseEntity>)
    fun showSendContentSuccess()
    fun showNoDeviceInfo(info: TrainResultInfoResponse)
}
