/*
 * Backs the training model with the shared API client; the BaseModel subscription hooks are left
 * empty.
 */
package com.garvinix.banghui.module.main.main.trainingplan.nodevicetraining

import com.garvinix.banghui.common.api.BbrAPI
import com.garvinix.banghui.common.api.body.TrainRecordBody
import com.garvinix.banghui.common.api.response.v4.TrainResultInfoResponse
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel

import io.reactivex.Observable

class NoDeviceTrainingModelImpl : BaseModel(), NoDeviceTrainingModel {


    override fun subscribeModelProvider() {

    }

    override fun unsubscribeModelProvider() {

    }

    /**
     * Returns the API observable as is, leaving threading and error handling to the caller.
     */
    override fun postTrainRecord(body: TrainRecordBody): Observable<TrainResultInfoResponse> {
        return BbrAPI.getInstance().trainAPI.postTrainRecord(body)
    }
}
