/*
 * Callbacks the model uses to push device standby codes to the presenter.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.standby;

interface StandbySettingModelCallback {

    void callbackInfoUpdated(int option);

    void updateQueryStateStandbyUpdated(int option);

}
