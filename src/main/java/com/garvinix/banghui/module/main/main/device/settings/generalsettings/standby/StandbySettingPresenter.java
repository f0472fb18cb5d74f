/*
 * Actions the view asks of the presenter: change or query the device's standby code.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.standby;

interface StandbySettingPresenter {

    void handleChangeStandby(int option);

    void handleQueryStateStandby();

}
