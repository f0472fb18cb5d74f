/*
 * Model contract for the advanced settings screen; it declares no operations.
 */
package com.garvinix.banghui.module.main.main.device.settings.advancedsettings;

interface AdvancedSettingsModel {
}
