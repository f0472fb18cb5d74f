/*
 * Empty interface naming the analysis fragment's presenter role.
 */
package com.garvinix.banghui.module.main.main.analyze;

interface AnalyzeV2FgPresenter {
}
