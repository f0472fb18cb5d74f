/*
 * Marker interface implemented by HubMotorOtherParamModelImpl; it declares no methods.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm;

interface HubMotorOtherParamModel {
}
