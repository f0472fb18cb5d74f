/*
 * Marker contract for the scan screen's model; it declares no methods.
 */
package com.garvinix.banghui.module.main.main.device.connection.scanconnect;

interface ScanModel {
}
