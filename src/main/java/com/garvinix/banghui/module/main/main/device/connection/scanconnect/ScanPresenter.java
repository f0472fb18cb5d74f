/*
 * Marker contract for the scan presenter; it declares no methods.
 */
package com.garvinix.banghui.module.main.main.device.connection.scanconnect;

interface ScanPresenter {
}
