/*
 * Empty presenter interface for the evaluation screen, declaring nothing to implement.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingevaluation

interface TrainingEvaluationPresenter
