/*
 * Presenter for the evaluation screen whose only work is handing BasePresenter a new
 * TrainingEvaluationModelImpl. It adds no logic of its own.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingevaluation

import com.garvinix.baselibrary.bbrcommon.BasePresenter

class TrainingEvaluationPresenterImpl : BasePresenter<TrainingEvaluationView,
        TrainingEvaluationModelImpl>() {

    override fun createModel(): TrainingEvaluationModelImpl {
        return TrainingEvaluationModelImpl()
    }
}
