/*
 * Fetches one page of training history by delegating straight to the training API singleton. The
 * BaseModel subscribe and unsubscribe hooks are left empty, so this model keeps no state between
 * calls.
 */
package com.garvinix.banghui.module.main.main.trainingplan.traininghistory

import com.garvinix.banghui.common.api.BbrAPI
import com.garvinix.banghui.common.api.response.v4.TrainHistoryRecaordListResponse
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel

import io.reactivex.Observable

class TrainingHistoryModelImpl : BaseModel(), TrainingHistoryModel {

    override fun getTrainHistoryRecordList(page: Int): Observable<TrainHistoryRecaordListResponse> {
        // The page number is passed through unchanged, so the caller decides how pages are
        // counted.
        return BbrAPI.getInstance().trainAPI.getTrainHistoryRecaordList(page)
    }

    override fun subscribeModelProvider() {
    }

    override fun unsubscribeModelProvider() {
    }
}
