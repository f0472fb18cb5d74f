/*
 * Forwards the training-result fetch and the two training posts to the train API from the shared
 * BbrAPI instance. Each Observable is returned unsubscribed, so the caller picks the threads and
 * the lifecycle binding. BaseModel's subscribe and unsubscribe hooks do nothing here.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingresults

import com.garvinix.banghui.common.api.BbrAPI
import com.garvinix.banghui.common.api.body.TrainingEvaluationsBody
import com.garvinix.banghui.common.api.body.TrainingExperiencesBody
import com.garvinix.banghui.common.api.response.v4.TrainResultInfoResponse
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel
import io.reactivex.Observable
import retrofit2.Response

class TrainingResultsModelImpl : BaseModel(), TrainingResultsModel{
    override fun getTrainResultInfo(record_id: String): Observable<TrainResultInfoResponse> {
        return BbrAPI.getInstance().trainAPI.getTrainResultInfo(record_id)
    }

    /**
     * Typed as Response<Void>, so Retrofit emits a non-2xx reply as a value rather than an error,
     * and the caller must check isSuccessful.
     */
    override fun postTrainEvaluations(body: TrainingEvaluationsBody): Observable<Response<Void>> {
        return BbrAPI.getInstance().trainAPI.postTrainEvaluations(body)
    }

    override fun postTrainExperiences(body: TrainingExperiencesBody): Observable<Response<Void>> {
        return BbrAPI.getInstance().trainAPI.postTrainExperiences(body)
    }

    override fun subscribeModelProvider() {

    }

    override fun unsubscribeModelProvider() {

    }

}
