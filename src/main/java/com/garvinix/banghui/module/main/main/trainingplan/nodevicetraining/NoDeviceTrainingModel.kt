/*
 * Declares the upload of a finished training record, returning the server's result as an
 * observable.
 */
package com.garvinix.banghui.module.main.main.trainingplan.nodevicetraining

import com.garvinix.banghui.common.api.body.TrainRecordBody
import com.garvinix.banghui.common.api.response.v4.TrainResultInfoResponse

import io.reactivex.Observable

interface NoDeviceTrainingModel {
    fun postTrainRecord(body: TrainRecordBody): Observable<TrainResultInfoResponse>
}
