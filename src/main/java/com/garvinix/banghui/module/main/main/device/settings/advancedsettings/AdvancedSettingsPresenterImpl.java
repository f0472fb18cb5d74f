/*
 * Answers the activity's device queries by reading the SportDevice and DeviceVersionHelper
 * singletons at call time, with nothing cached. createModel supplies BasePresenter with the empty
 * model.
 */
package com.garvinix.banghui.module.main.main.device.settings.advancedsettings;

import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;

public class AdvancedSettingsPresenterImpl extends BasePresenter<AdvancedSettingsView, AdvancedSettingsModelImpl> implements AdvancedSettingsPresenter {
    @Override
    protected AdvancedSettingsModelImpl createModel() {
        return new AdvancedSettingsModelImpl();
    }

    @Override
    public boolean handleIsNoPotentio() {
        return SportDevice.getInstance().getSeatMotor().getInfo().isNoPotentio();
    }

    @Override
    public boolean handleIsDeviceLocked() {
        return SportDevice.getInstance().getInfo().isDeviceLocked();
    }

    @Override
    public boolean handleIsSquatTrainSupported() {
        // True only when a swing-arm squat count accessory is present and a swing-arm motor is
        // not. With both present, it returns false.
        return !SportDevice.getInstance().getOptionalAccessoriesInfo().isHasSwingArmMotor()
                && SportDevice.getInstance().getOptionalAccessoriesInfo().isHasSwingArmSquatCount();
    }

    @Override
    public boolean handleIsSport4K() {
        // True for either the Intelligence 4K or the Sport Lite version, so the activity treats
        // the two versions identically.
        return DeviceVersionHelper.getInstance().isIntelligence_4K()
                || DeviceVersionHelper.getInstance().isSportLite()
                ;
    }

}
