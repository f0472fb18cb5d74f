/*
 * Empty marker interface naming the analysis fragment's model role.
 */
package com.garvinix.banghui.module.main.main.analyze;

interface AnalyzeV2FgModel {
}
