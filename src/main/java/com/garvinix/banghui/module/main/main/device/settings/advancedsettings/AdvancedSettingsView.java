/*
 * Empty view contract that AdvancedSettingsActivity implements; it gives the presenter no
 * callbacks to invoke.
 */
package com.garvinix.banghui.module.main.main.device.settings.advancedsettings;

interface AdvancedSettingsView {
}
