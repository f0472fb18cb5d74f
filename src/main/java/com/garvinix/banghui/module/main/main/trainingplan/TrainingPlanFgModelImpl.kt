/*
 * Fetches training plan data by handing each call straight to the shared BbrAPI singleton. Plan
 * requests go to the train endpoints and binding info to the device endpoint. Nothing here adds
 * threading, caching or error handling, so the presenter picks schedulers and lifecycle binding
 * when it subscribes. Both provider hooks are empty.
 */
package com.garvinix.banghui.module.main.main.trainingplan

import com.garvinix.banghui.common.api.BbrAPI
import com.garvinix.banghui.common.api.response.v4.BindDeviceInfoFromUserResponse
import com.garvinix.banghui.common.api.response.v4.TrainMainPlanResponse
import com.garvinix.banghui.common.api.response.v4.TrainMyPlanResponse
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel

import io.reactivex.Observable

class TrainingPlanFgModelImpl : BaseModel(), TrainingPlanFgModel {
    override fun subscribeModelProvider() {}
    override fun unsubscribeModelProvider() {}
    override fun getTrainMainPlan(date: String): Observable<TrainMainPlanResponse> {
        // The date string is passed through unchanged, with no format check at this layer.
        return BbrAPI.getInstance().getTrainAPI().getTrainMainPlan(date)
    }

    override fun getTrainMyPlan(): Observable<TrainMyPlanResponse> {
        return BbrAPI.getInstance().getTrainAPI().getTrainMyPlanList()
    }

    override fun getDeviceBindInfoFromUser(): Observable<BindDeviceInfoFromUserResponse> {
        return BbrAPI.getInstance().getDeviceAPI().getDeviceBindInfoFromUser()
    }
}
