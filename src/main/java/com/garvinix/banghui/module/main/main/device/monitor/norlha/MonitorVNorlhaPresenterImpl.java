/*
 * Turns user actions into Norlha protocol commands and turns model events into view updates. Each
 * command method sends one Post message and gets no reply here; replies come back later as model
 * callbacks. On a BLE disconnect it resets the shared device, version and protocol state and stops
 * the heartbeat that handleStartHeartbeat starts.
 */
package com.garvinix.banghui.module.main.main.device.monitor.norlha;

import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.NorlhaDeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.post.PostActionCtrlHubMotorBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.post.PostActionSetParamBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.post.PostNetGetInfoBbrlNorlha;

public class MonitorVNorlhaPresenterImpl extends BasePresenter<MonitorNorlhaView, MonitorNorlhaModelImpl> implements MonitorNorlhaPresenter, MonitorNorlhaFgModelCallback {

    @Override
    protected MonitorNorlhaModelImpl createModel() {
        // The presenter passes itself as the model's callback, so model events arrive at the
        // callback methods below.
        return new MonitorNorlhaModelImpl(this);
    }

    @Override
    public void callbackBleDisconn(BleDevice bleDevice) {
        // On disconnect, device info is cleared, the version selection is set to -1, the protocol
        // is marked unknown and the heartbeat is stopped, so later use starts from a reset state.
        SportDevice.getInstance().clearInfo();
        DeviceVersionHelper.getInstance().select(-1);
        ProtocolVersionHelper.getInstance().selectUnKnown();
        SportDevice.getInstance().getNetwork().stopHeartbeat();
    }

    @Override
    public void callbackInfoUpdated(DeviceInfo deviceInfo) {
    }

    @Override
    public void callbackNorlhaInfoUpdated(NorlhaDeviceInfo deviceInfo) {
        getView().updateDeviceInfo(deviceInfo);
    }

    @Override
    public void callbackBatteryInfoUpdated(int batteryLevel) {
        getView().updateBatteryInfo(batteryLevel);
    }

    @Override
    public void turnPower(boolean isPowerOn) {
        // The flag is sent as an int, so true becomes 1 and false becomes 0.
        PostActionCtrlHubMotorBbrlNorlha.sendOutPower(isPowerOn ? 1 :0);

    }

    @Override
    public void changeModel(boolean isOn) {

        PostActionSetParamBbrlNorlha.sendOut(isOn);
    }

    @Override
    public void getDeviceInfo() {
        PostNetGetInfoBbrlNorlha.sendOut();
    }

    @Override
    public void setVoice(int status, int by) {
        // The first argument is named status here but type in the interface; both pass straight
        // through as the parameter kind.
        PostActionSetParamBbrlNorlha.sendOut(status,by);
    }

    @Override
    public void setGearControl(int by) {
        PostActionCtrlHubMotorBbrlNorlha.sendOutSpeed(by);

    }

    @Override
    public void handleDeviceInfo() {
        // Sends the hub-motor command with both arguments fixed at 50, whatever the current state.
        PostActionCtrlHubMotorBbrlNorlha.sendOut(50, 50);
    }

    @Override
    public void handleStartHeartbeat() {
        // Started here and stopped only in callbackBleDisconn, so each call should be matched by a
        // later disconnect.
        SportDevice.getInstance().getNetwork().startHeartbeat();
    }
}
