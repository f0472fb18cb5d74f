/*
 * Declares the three actions the training-results screen asks of its presenter: load one record's
 * result, and post an evaluation or an experience.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingresults

import com.garvinix.banghui.common.api.body.TrainingEvaluationsBody
import com.garvinix.banghui.common.api.body.TrainingExperiencesBody

interface TrainingResultsPresenter{
    fun handleTrainResultInfo(record_id: String)
    fun postTrainEvaluations(body: TrainingEvaluationsBody)
    fun postTrainExperiences(body: TrainingExperiencesBody)
}
