/*
 * Model contract for the Norlha monitor screen; it declares no methods.
 */
package com.garvinix.banghui.module.main.main.device.monitor.norlha;

interface MonitorNorlhaModel {

}
