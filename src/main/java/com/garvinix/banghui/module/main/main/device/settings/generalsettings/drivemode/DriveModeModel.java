/*
 * Declares no methods; DriveModeModelImpl implements it as the drive mode model type.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.drivemode;

interface DriveModeModel {
}
