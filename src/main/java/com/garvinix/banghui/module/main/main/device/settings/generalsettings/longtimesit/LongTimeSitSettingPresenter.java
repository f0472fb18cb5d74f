/*
 * Requests the long-sitting screen makes: query the setting, change the duration, toggle the
 * reminder.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.longtimesit;

interface LongTimeSitSettingPresenter {
    void handleQuerySetting();

    void handleSetDurationMin(int durationMin);

    void handleOpenPrompt(boolean open);
}
