/*
 * Model interface for the history screen, with one paged request for training history records.
 */
package com.garvinix.banghui.module.main.main.trainingplan.traininghistory

import com.garvinix.banghui.common.api.response.v4.TrainHistoryRecaordListResponse

import io.reactivex.Observable

interface TrainingHistoryModel
{
    fun getTrainHistoryRecordList(page: Int): Observable<TrainHistoryRecaordListResponse>
}
