/*
 * Empty model contract for the motor screen; it declares no operations.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.motorparm;

interface MotorParmModel {

}
