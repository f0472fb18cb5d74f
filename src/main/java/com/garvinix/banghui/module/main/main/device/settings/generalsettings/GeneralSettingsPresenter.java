/*
 * Actions the general settings screen asks of its presenter: capability and switch queries, plus
 * cruise and golden switching.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings;

interface GeneralSettingsPresenter {

    boolean handleIsMpuSupported();

    void handleQuerySwitchParam(byte[] mIgnoreKeys);

    void handleQueryOptionalAccessories();

    void handleSwitchCruise(int state);

    void handleSwitchGloden(int state);
}
