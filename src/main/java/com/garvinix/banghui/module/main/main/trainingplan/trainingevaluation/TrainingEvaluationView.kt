/*
 * Empty view interface the evaluation activity implements, so it carries no presenter callbacks.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingevaluation

interface TrainingEvaluationView
