/*
 * Marker interface for the position screen's model; it declares no methods.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.train;

interface PositionSettingModel {

}
