/*
 * Stateless model for the evaluation screen, whose BaseModel subscribe and unsubscribe hooks do
 * nothing.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingevaluation

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel

class TrainingEvaluationModelImpl : BaseModel() {

    override fun subscribeModelProvider() {
    }

    override fun unsubscribeModelProvider() {
    }
}
