/*
 * Marker interface for this screen's model; it declares no methods.
 */
package com.garvinix.banghui.module.main.main.device.ctrlhubmotor;

interface CtrlHubMotorModel {
}
