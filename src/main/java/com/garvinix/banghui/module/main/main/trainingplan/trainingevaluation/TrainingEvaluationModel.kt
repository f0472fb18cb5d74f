/*
 * Empty model interface for the evaluation screen that declares no methods.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingevaluation

interface TrainingEvaluationModel
