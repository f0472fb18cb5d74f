/*
 * Declares four boolean queries the activity uses to choose visible rows and to gate row clicks.
 */
package com.garvinix.banghui.module.main.main.device.settings.advancedsettings;

interface AdvancedSettingsPresenter {
    boolean handleIsNoPotentio();

    boolean handleIsDeviceLocked();

    boolean handleIsSquatTrainSupported();

    boolean handleIsSport4K();

}
