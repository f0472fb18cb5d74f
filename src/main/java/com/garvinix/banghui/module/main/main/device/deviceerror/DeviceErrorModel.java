/*
 * Empty interface that DeviceErrorModelImpl implements; it declares no methods of its own.
 */
package com.garvinix.banghui.module.main.main.device.deviceerror;

interface DeviceErrorModel {
}
