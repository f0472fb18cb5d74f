/*
 * Connects the settings view to the shared SportDevice: screen actions go straight to the device
 * or the switch-info query sender, and device events come back through the model it creates.
 * Cruise switching is throttled by a FrequencyLimitation, and device-info updates are held back
 * while it waits.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.FrequencyLimitation;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQuerySwitchInfoBbrl;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

public class GeneralSettingsPresenterImpl extends BasePresenter<GeneralSettingsView, GeneralSettingsModelImpl> implements GeneralSettingsPresenter, GeneralSettingsModelCallBack  {

    /**
     * One limiter per presenter, used only by cruise switching.
     */
    private FrequencyLimitation mFrequencyLimitation = new FrequencyLimitation();

    @Override
    protected GeneralSettingsModelImpl createModel() {
        // Passes itself so model events land in the callback methods below.
        return new GeneralSettingsModelImpl(this);
    }

    @Override
    public void callbackInfoUpdated(DeviceInfo deviceInfo) {
        // Info arriving while the limiter still waits on a cruise task is dropped, not queued; the
        // view sees the next update after that.
        if (!mFrequencyLimitation.isWaitingForExecutingCompleted()) {
            getView().updateInfoUpdated(deviceInfo);
        }
    }

    @Override
    public void callbackOnCtrlControlFoldAndGearMemory(boolean isControlFold, boolean isGearMemory, boolean isGoldenControlEnable) {
        getView().updateQueryStateControlFlodAndGearMemory(isControlFold, isGearMemory, isGoldenControlEnable);
    }

    /**
     * @return 设备是否支持mpu
     * */
    @Override
    public boolean handleIsMpuSupported() {
        return SportDevice.getInstance().getOptionalAccessoriesInfo().isHasMPU();
    }

    @Override
    public void handleQueryOptionalAccessories() {
        SportDevice.getInstance().queryAllOptionalAccessoriesInfo();
    }

    @Override
    public void handleQuerySwitchParam(byte[] ignoreKeys) {
        PostActionQuerySwitchInfoBbrl.sendOut(ignoreKeys);
    }

    @Override
    public void handleSwitchCruise(final int state) {
        //巡航开关加1s节流，UI做交互进度限制
        mFrequencyLimitation.doWithFrequencyLimitation(1000,
                true,
                new FrequencyLimitation.OnFrequencyLimitationListener() {
            @Override
            public void onValidTaskStarted() {
                // Sends the command, then marks the view as waiting (false) until
                // onValidTaskFinished reports true.
                SportDevice.getInstance().setCruiseControl(state);
                getView().updateWaitingForSwitchCruiseFinished(false);
            }

            @Override
            public void onTaskOverExecuted() {
                // Calls the limiter rejects only show a toast; no device command is sent.
                ToastUtil.setToast(ResUtil.getString(R.string.frequently_operation));
            }

            @Override
            public void onValidTaskFinished() {
                getView().updateWaitingForSwitchCruiseFinished(true);
            }
        });
    }

    @Override
    public void handleSwitchGloden(int  state) {
        LogUtil.logIDebug("golden开发的");
        // Golden control has no throttling: the view is told the switch finished (true) right
        // after the command, with no waiting phase.
        SportDevice.getInstance().setGoldenControl(state);
        getView().updateWaitingForSwitchGoldenFinished(true);
    }
}
