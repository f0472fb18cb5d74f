/*
 * Listens to the shared sport device for MPU events and hands each one to the callback given at
 * construction, which is the presenter. subscribeModelProvider registers a single listener and
 * keeps it in deviceListener, so that unsubscribeModelProvider removes that same instance. Until
 * subscribe runs, deviceListener is null.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.mpu;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.entity.MPUInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class MpuSettingModelImpl extends BaseModel implements MpuSettingModel {

    private MpuSettingModelCallback mMpuSettingModelCallback;

    private IDeviceListener deviceListener;

    public MpuSettingModelImpl(MpuSettingModelCallback mpuSettingModelCallback) {
        this.mMpuSettingModelCallback = mpuSettingModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onQueryInfoMPU(MPUInfo mpuInfo) {
                mMpuSettingModelCallback.callbackQueryInfoMPU(mpuInfo);
            }

            // Remote switch tips arrive here but are ignored on this screen.
            @Override
            public void onRemoteOpenSwitchTip(int backTail, int forward, int turnLeft, int turnRight) {
            }

            @Override
            public void onCalibMPUZeroPos(boolean isFinished) {
                mMpuSettingModelCallback.callbackCalibMPUZeroPos(isFinished);
            }

            // Of the three calibration parameters, only forceMotorDown is passed on, as the
            // gear-down value.
            @Override
            public void onFakeFootplateMotorCalibParamUpdated(int escDirection, int disableEscit, int forceMotorDown) {
                mMpuSettingModelCallback.callbackQueryGearDownInfo(forceMotorDown);
            }
        });
    }

    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
