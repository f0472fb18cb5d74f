/*
 * An empty model interface that BatteryCapacityModelImpl implements; it declares no methods.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterycapacity;

interface BatteryCapacityModel {
}
