/*
 * Marker presenter interface for this screen; it declares no methods.
 */
package com.garvinix.banghui.module.main.main.device.monitor.vunknown;

interface MonitorVUnknownPresenter {

}
