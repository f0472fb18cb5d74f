/*
 * Model interface for the battery screen; it declares no methods.
 */
package com.garvinix.banghui.module.main.main.device.settings.batteryinfo;

public interface BatteryInfoModel {

}
