/*
 * Methods the presenter calls to show a standby code on screen.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.standby;

interface StandbySettingView {

    void updateInfoUpdated(int option);

    void updateQueryStateStandbyUpdated(int option);

}
