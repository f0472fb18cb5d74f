/*
 * Empty interface; LanguageSettingModelImpl implements it but it declares nothing.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.language;

interface LanguageSettingModel {
}
