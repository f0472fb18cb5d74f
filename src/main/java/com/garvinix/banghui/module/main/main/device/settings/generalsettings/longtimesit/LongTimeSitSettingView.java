/*
 * The single update the presenter pushes: reminder on/off and its duration in minutes.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.longtimesit;

interface LongTimeSitSettingView {
    void updateLongTimeSit(boolean open, int durationMin);
}
