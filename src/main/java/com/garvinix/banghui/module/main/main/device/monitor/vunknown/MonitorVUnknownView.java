/*
 * Marker view interface implemented by MonitorVUnknownFragment; it declares no callbacks.
 */
package com.garvinix.banghui.module.main.main.device.monitor.vunknown;

interface MonitorVUnknownView {

}
