/*
 * Actions the LED settings screen requests: colorful-LED support check, LED query, on/off switch,
 * and effect plus color configuration.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.led;

interface LedSettingPresenter {

    boolean handleIsColorfulLedSupported();

    void handleQueryLedInfo();

    void handleSwitchLed(int openState);

    void handleConfigLed(int effect, int color, boolean delayRefresh);

}
