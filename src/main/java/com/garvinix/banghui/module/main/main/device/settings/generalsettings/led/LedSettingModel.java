/*
 * Empty model contract for the LED settings screen; it declares no operations.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.led;

interface LedSettingModel {

}
