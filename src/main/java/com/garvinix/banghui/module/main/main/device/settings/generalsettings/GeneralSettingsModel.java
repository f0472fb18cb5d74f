/*
 * Marker interface for the general settings model; it declares no methods.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings;

interface GeneralSettingsModel {
}
