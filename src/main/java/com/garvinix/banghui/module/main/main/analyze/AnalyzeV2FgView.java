/*
 * Empty interface the analysis fragment implements as its view.
 */
package com.garvinix.banghui.module.main.main.analyze;

interface AnalyzeV2FgView {
}
