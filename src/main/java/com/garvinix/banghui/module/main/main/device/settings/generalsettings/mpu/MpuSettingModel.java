/*
 * Model contract for the MPU settings screen, which declares no methods.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.mpu;

interface MpuSettingModel {
}
