/*
 * Actions the training plan screen asks of its presenter: loading the dated and personal plans,
 * starting an exercise, and checking whether squat training may begin.
 */
package com.garvinix.banghui.module.main.main.trainingplan

import com.garvinix.banghui.common.bbrentity.v4.TrainMainPlanInfoAndTimeInfo

interface TrainingPlanFgPresenter {
    fun handleTrainMainPlan(date: String)
    fun handleMyPlan()
    fun handleStartPlan(trainInfo: TrainMainPlanInfoAndTimeInfo)
    fun handleDeviceBindInfoFromUser(exercise_id: String)
    fun handleCouldEnterSquatTrain(): Boolean
}
