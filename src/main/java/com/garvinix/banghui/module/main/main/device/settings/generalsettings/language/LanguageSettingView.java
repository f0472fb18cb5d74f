/*
 * Receives the language values that the presenter passes on from device updates and query results.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.language;

interface LanguageSettingView {

    void updateInfoUpdated(int language);

    void updateQueryStateLanguageUpdated(int language);
}
