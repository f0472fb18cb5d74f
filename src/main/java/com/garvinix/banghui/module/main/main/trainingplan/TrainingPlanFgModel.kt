/*
 * Data contract for the training plan screen. Each call returns an RxJava Observable of one server
 * response: the main plan for a given date, the user's own plan, or device binding info.
 */
package com.garvinix.banghui.module.main.main.trainingplan

import com.garvinix.banghui.common.api.response.v4.BindDeviceInfoFromUserResponse
import com.garvinix.banghui.common.api.response.v4.TrainMainPlanResponse
import com.garvinix.banghui.common.api.response.v4.TrainMyPlanResponse

import io.reactivex.Observable

interface TrainingPlanFgModel {
    fun getTrainMainPlan(date: String): Observable<TrainMainPlanResponse>
    fun getTrainMyPlan(): Observable<TrainMyPlanResponse>
    fun getDeviceBindInfoFromUser(): Observable<BindDeviceInfoFromUserResponse>
}
