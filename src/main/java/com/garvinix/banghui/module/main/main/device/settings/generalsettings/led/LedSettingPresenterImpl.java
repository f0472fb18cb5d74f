/*
 * Turns LED screen actions into SportDevice commands and device replies into view updates. Switch
 * and configure requests both go through one shared FrequencyLimitation. Each valid request reads
 * the device's current LedInfo, changes part of it, sends it and keeps it in mTempLedInfo. When
 * the limiter reports an over-executed task, a toast is shown and the view is redrawn from
 * mTempLedInfo.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.led;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.FrequencyLimitation;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.component.led.entity.LedInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

public class LedSettingPresenterImpl extends BasePresenter<LedSettingView, LedSettingModelImpl>
        implements LedSettingPresenter, LedSettingModelCallback {

    private DeviceInfo mDeviceInfo;
    /**
     * Holds the last LedInfo this presenter built and sent. It starts as an empty LedInfo, which
     * is what the view receives if an over-executed report comes before any valid request.
     */
    private LedInfo mTempLedInfo = new LedInfo();
    /**
     * Shared by handleConfigLed and handleSwitchLed and read by callbackInfoUpdated, so all three
     * see the same waiting state.
     */
    private FrequencyLimitation mFrequencyLimitation = new FrequencyLimitation();

    @Override
    public void callbackInfoUpdated(DeviceInfo deviceInfo) {
        // Device info reaches the view only while isWaitingForExecutingCompleted() is false.
        if (!mFrequencyLimitation.isWaitingForExecutingCompleted()) {
            getView().updateInfoUpdated(deviceInfo);
        }
        // Stored even when the view update above is skipped.
        mDeviceInfo = deviceInfo;
    }

    @Override
    public void callbackLedInfoUpdated(LedInfo ledInfo) {
        getView().updateQueryStateLedUpdated(ledInfo);
    }

    @Override
    public void handleConfigLed(final int effect, final int color, boolean delayRefresh) {
        // Uses a limit value of 100 here, against 1000 for switching, and passes the caller's
        // delayRefresh through unchanged.
        mFrequencyLimitation.doWithFrequencyLimitation(100L, delayRefresh, new FrequencyLimitation.OnFrequencyLimitationListener() {
            @Override
            public void onTaskOverExecuted() {
                ToastUtil.setToast(ResUtil.getString(R.string.frequently_operation));
                getView().updateQueryStateLedUpdated(mTempLedInfo);
            }

            @Override
            public void onValidTaskStarted() {
                // Starts from the device's current LED info, so fields other than mode and color
                // are sent back as they were.
                mTempLedInfo = SportDevice.getInstance().getLed().getLedInfo();
                mTempLedInfo.setLedMode(effect);
                mTempLedInfo.setColor(color);
                SportDevice.getInstance().getLed().updateConfigLed(mTempLedInfo);
            }

            @Override
            public void onValidTaskFinished() {

            }
        });
    }

    @Override
    public boolean handleIsColorfulLedSupported() {
        return SportDevice.getInstance().getOptionalAccessoriesInfo().isHasColorfulLed();
    }

    @Override
    public void handleQueryLedInfo() {
        SportDevice.getInstance().getLed().queryLedInfo();
    }

    @Override
    public void handleSwitchLed(int openState) {
        // Always passes true where configuring passes the caller's delayRefresh.
        mFrequencyLimitation.doWithFrequencyLimitation(1000L, true, new FrequencyLimitation.OnFrequencyLimitationListener() {
            @Override
            public void onTaskOverExecuted() {
                ToastUtil.setToast(ResUtil.getString(R.string.frequently_operation));
                getView().updateQueryStateLedUpdated(mTempLedInfo);
            }

            @Override
            public void onValidTaskStarted() {
                mTempLedInfo = SportDevice.getInstance().getLed().getLedInfo();
                // The open state is set before sending, so the switch command carries it along
                // with the device's other current LED fields.
                mTempLedInfo.setOpenState(openState);
                SportDevice.getInstance().getLed().updateSwitchLed(mTempLedInfo);
                // 在特定时间内忽略设备状态信息的回调的刷新
                getView().updateWaitingForSwitchLedFinished(false);
            }

            @Override
            public void onValidTaskFinished() {
                // Pairs with the false sent in onValidTaskStarted, telling the view the switch
                // wait is over.
                getView().updateWaitingForSwitchLedFinished(true);
            }
        });
    }

    @Override
    protected LedSettingModelImpl createModel() {
        return new LedSettingModelImpl(this);
    }

}
