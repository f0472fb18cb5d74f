/*
 * Empty marker type that BatterySelectionModelImpl implements; it declares no operations.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.batteryselection;

interface BatterySelectionModel {
}
