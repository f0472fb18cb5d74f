/*
 * Sits between the screen and the device. View actions become direct SportDevice calls, and model
 * callbacks are passed unchanged to the view from getView(). createModel hands the presenter
 * itself to the model as its callback, which closes the path from the device listener back to the
 * screen.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.mpu;

import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.entity.MPUInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryCalibParamFakeFootplateMotorBbrl;

public class MpuSettingPresenterImpl extends BasePresenter<MpuSettingView, MpuSettingModelImpl> implements MpuSettingPresenter, MpuSettingModelCallback {
    @Override
    public void callbackCalibMPUZeroPos(boolean isFinished) {
        getView().updateCalibMPUZeroPos(isFinished);
    }

    @Override
    public void callbackQueryInfoMPU(MPUInfo mpuInfo) {
        getView().updateQueryInfoMPU(mpuInfo);
    }

    @Override
    public void callbackQueryGearDownInfo(int gearDownInfo) {
        getView().updateQueryGearDownInfo(gearDownInfo);
    }

    @Override
    protected MpuSettingModelImpl createModel() {
        return new MpuSettingModelImpl(this);
    }

    @Override
    public void handleStartCalibMPU() {
        SportDevice.getInstance().startCalibMPU();
    }

    @Override
    public void handleStopCalibMPU() {
        SportDevice.getInstance().stopCalibMPU();
    }

    @Override
    public void handleSetMpuProtectGear(int enable, int gear) {
        SportDevice.getInstance().setMpuProtectGear(enable, gear);
    }

    @Override
    public void queryCalibParam() {
        // Sent as a standalone post action, and the reply comes back through the model's
        // footplate-motor callback as the gear-down value.
        PostActionQueryCalibParamFakeFootplateMotorBbrl.sendOut();
    }

    @Override
    public void handleSetGearDown(int gearDown) {
        SportDevice.getInstance().setMpuGearDown(gearDown);
    }
}
