/*
 * Keeps the last known reminder state and resends both values on every change, so a duration
 * change also carries the current on/off status and the reverse. Device replies overwrite both
 * fields before reaching the view. For example, toggling on with duration 45 sends
 * setLongTimeSitRemind(1, 45, 0).
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.longtimesit;

import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;

public class LongTimeSitSettingPresenterImpl extends BasePresenter<LongTimeSitSettingView, LongTimeSitSettingModelImpl> implements LongTimeSitSettingPresenter, LongTimeSitSettingModelCallback {
    /**
     * This duration is sent with a toggle made before any query reply or slider change.
     */
    private int durationMin = 30;
    /**
     * Stays 0 until a reply or toggle sets it to 1 or 2, so a duration change made before then
     * sends 0.
     */
    private int openStatus;

    @Override
    protected LongTimeSitSettingModelImpl createModel() {
        return new LongTimeSitSettingModelImpl(this);
    }

    @Override
    public void handleQuerySetting() {
        SportDevice.getInstance().queryLongTimeSitRemind();
    }

    @Override
    public void handleSetDurationMin(int durationMin) {
        this.durationMin = durationMin;
        SportDevice.getInstance().setLongTimeSitRemind(openStatus, this.durationMin, 0);
    }

    @Override
    public void handleOpenPrompt(boolean open) {
        // 1 = on, 2 = off
        openStatus = open ? 1 : 2;
        SportDevice.getInstance().setLongTimeSitRemind(openStatus, durationMin, 0);
    }

    @Override
    public void callbackLongTimeSit(boolean open, int durationMin) {
        openStatus = open ? 1 : 2;
        this.durationMin = durationMin;
        getView().updateLongTimeSit(open, durationMin);
    }
}
