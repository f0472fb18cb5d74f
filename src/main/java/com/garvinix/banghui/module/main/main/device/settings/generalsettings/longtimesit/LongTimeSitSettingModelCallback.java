/*
 * Receives the long-sitting reminder state the device reports: on/off and minutes.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.longtimesit;

interface LongTimeSitSettingModelCallback {
    void callbackLongTimeSit(boolean open, int durationMin);
}
