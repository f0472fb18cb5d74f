/*
 * Marker for the model role; it declares no methods and so adds no contract.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.standby;

interface StandbySettingModel {

}
