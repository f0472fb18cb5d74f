/*
 * Marker type for the long-sitting reminder model; it declares no methods.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.longtimesit;

interface LongTimeSitSettingModel {
}
