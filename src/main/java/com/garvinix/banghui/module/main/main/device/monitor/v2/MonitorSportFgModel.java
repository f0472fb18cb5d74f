/*
 * Marker type implemented by MonitorSportFgModelImpl; it declares no methods.
 */
package com.garvinix.banghui.module.main.main.device.monitor.v2;

interface MonitorSportFgModel {
}
