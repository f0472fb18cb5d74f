/*
 * Declares the network calls behind the training-results screen. Posting a rating and posting an
 * experience each return a Retrofit Response<Void>, which carries only status and headers, and a
 * third call fetches one record's result info by id.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingresults

import com.garvinix.banghui.common.api.body.TrainingEvaluationsBody
import com.garvinix.banghui.common.api.body.TrainingExperiencesBody
import com.garvinix.banghui.common.api.response.v4.TrainResultInfoResponse

import io.reactivex.Observable

import retrofit2.Response

interface TrainingResultsModel{
    fun postTrainEvaluations(body: TrainingEvaluationsBody): Observable<Response<Void>>
    fun postTrainExperiences(body: TrainingExperiencesBody): Observable<Response<Void>>
    fun getTrainResultInfo(record_id:String): Observable<TrainResultInfoResponse>

}
