/*
 * Drives the device settings screen. It answers the view's state queries from SportDevice, sends
 * version queries and brake toggles, and turns device events relayed by DeviceSettingsV2ModelImpl
 * into view updates. Device-state updates are compared against a saved snapshot, so the view hears
 * only about flags that changed. The brake state is the exception: it is pushed on every update
 * unless a brake toggle is pending. Version replies from the head and master nodes decide which
 * feature rows the view shows and set support flags on DeviceVersionHelper.
 */
package com.garvinix.banghui.module.main.main.device.settings;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.FrequencyLimitation;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

public class DeviceSettingsV2PresenterImpl extends BasePresenter<DeviceSettingsV2View, DeviceSettingsV2ModelImpl>
        implements DeviceSettingsV2Presenter, DeviceSettingsV2ModelCallback {
    // 节流
    private FrequencyLimitation mFrequencyLimitation;

    /**
     * Baseline for the comparison; it starts as a fresh DeviceInfo, so the first update reports
     * only flags that differ from a new DeviceInfo's values.
     */
    private DeviceInfo mPreStateDeviceInfo = new DeviceInfo();

    public DeviceSettingsV2PresenterImpl() {
        mFrequencyLimitation = new FrequencyLimitation();
    }

    @Override
    public boolean handleIsDeviceTurnOn() {
        // Reads SportDevice's current info, not mPreStateDeviceInfo.
        DeviceInfo deviceInfo = SportDevice.getInstance().getInfo();
        return deviceInfo.isTurnOn();
    }

    @Override
    public boolean handleIsDeviceDownhillMode() {
        DeviceInfo deviceInfo = SportDevice.getInstance().getInfo();
        return deviceInfo.isDownhillMode();
    }

    @Override
    public void handleQueryLocalVersion() {
        // Replies come back through the listener's onQueryVersion to callbackQueryVersion, which
        // handles each node on its own.
        SportDevice.getInstance().queryVersion(NodeAdd.HEAD);
        SportDevice.getInstance().queryVersion(NodeAdd.MASTER);
    }

    //刹车切换
    @Override
    public void handleSwitchBrake() {
        // FrequencyLimitation's callbacks drive this method. A rejected repeat shows a toast. An
        // accepted toggle sends the command and marks the view as waiting, and completion clears
        // the wait.
        mFrequencyLimitation.doWithFrequencyLimitation(true, new FrequencyLimitation.OnFrequencyLimitationListener() {
            // 有效的任务已完成
            @Override
            public void onValidTaskFinished() {
                getView().updateWaitingForSwitchBrakeFinished(true);
            }

            // 过量任务被执行
            @Override
            public void onTaskOverExecuted() {
                ToastUtil.setToast(ResUtil.getString(R.string.frequently_operation));
            }

            // 有效的任务已开始
            @Override
            public void onValidTaskStarted() {
                // Sends the opposite of the brake state SportDevice currently reports, so the
                // toggle depends on that info being current; the false afterwards tells the view
                // the switch is pending.
                SportDevice.getInstance().getHubMotor()
                        .brakeUnlock(!SportDevice.getInstance().getInfo().isBrakeUnlocked());

                getView().updateWaitingForSwitchBrakeFinished(false);
            }
        });
    }

    @Override
    protected DeviceSettingsV2ModelImpl createModel() {
        return new DeviceSettingsV2ModelImpl(this);
    }

    @Override
    public void callbackBleDisconn(BleDevice bleDevice) {
        getView().updateBleDisconn(bleDevice);
    }

    @Override
    public void callbackInfoUpdated(DeviceInfo deviceInfo) {
        // Each flag is pushed only when it differs from the last snapshot, so repeated identical
        // updates cause no view calls for these four flags.
        if (mPreStateDeviceInfo.isTurnOn() != deviceInfo.isTurnOn()) {
            getView().updateTurnOn(deviceInfo.isTurnOn());
        }

        if (mPreStateDeviceInfo.isBbrChildrenForeverAllowDrive() != deviceInfo.isBbrChildrenForeverAllowDrive()) {
            getView().updateBbrChildrenForeverAllowDrive(deviceInfo.isBbrChildrenForeverAllowDrive());
        }

        if (mPreStateDeviceInfo.isBbrChildrenForeverAllowHighspeedDrive() != deviceInfo.isBbrChildrenForeverAllowHighspeedDrive()) {
            getView().updateBbrChildrenForeverAllowHighspeedDrive(deviceInfo.isBbrChildrenForeverAllowHighspeedDrive());
        }

        if (mPreStateDeviceInfo.isBleLocked() != deviceInfo.isBleLocked()) {
            getView().updateBleLocked(deviceInfo.isBleLocked());
        }

        // The snapshot becomes doClone's result; the brake flag is never compared against it.
        mPreStateDeviceInfo = (DeviceInfo) deviceInfo.doClone();

        // The reported brake state is withheld while mFrequencyLimitation is waiting, so the
        // switch keeps the user's pending toggle; outside that wait it is pushed on every update,
        // changed or not.
        if (!mFrequencyLimitation.isWaitingForExecutingCompleted()) {
            getView().updateBrakeUnlock(deviceInfo.isBrakeUnlocked());
        }
    }

    @Override
    public void callbackHubMotorBrakeUnlockUpdated(boolean isUnlocked) {

    }

    @Override
    public void callbackQueryVersion(NodeAdd nodeAdd, int paramLength, boolean valid, int mainVersion, int subVersion, int mcuType, int lev, int extraVersion, int extraSubVersion) {
        LogUtil.logIDebug("返回参数长度"+paramLength);
        // Only HEAD and MASTER replies are handled; replies from other nodes are ignored.
        if (nodeAdd == NodeAdd.HEAD) {
            // The MCU type and version are stored in DeviceVersionHelper before the wheelchair
            // checks below query that helper.
            DeviceVersionHelper.getInstance().selectHeadModuleMCUType(mcuType);
            DeviceVersionHelper.getInstance().setHeadModuleMainVersion(mainVersion);
            DeviceVersionHelper.getInstance().setHeadModuleSubVersion(subVersion);
            // The version is combined as main*10+sub. For example, main 1 and sub 5 give 15, which
            // disables BLE lock, while main 1 and sub 6 give 16, which enables it.
            int sumVersion = mainVersion * 10 + subVersion;
            if (sumVersion <= 15) {
                getView().updateSupportBleLockFunc(false);
            } else {
                getView().updateSupportBleLockFunc(true);
            }
            //能力配置
            if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
                // RobooterY thresholds: standby from 21, language from 21 with lev at least 13,
                // gear memory from 22, and remote power, battery light, capacity and drive mode
                // from 24. For example, main 2, sub 2 and lev 13 give 22, which enables standby,
                // language and gear memory only.
                if (DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()) {
                    if (sumVersion >= 21) {
                        getView().updateSupportStandby(true);
                    } else {
                        getView().updateSupportStandby(false);
                    }
                    if (sumVersion >= 21 && lev >= 13) {
                        getView().updateSupportLanguage(true);
                    } else {
                        getView().updateSupportLanguage(false);
                    }
                    if (sumVersion >= 22) {
                        getView().updateSupportGearMemory(true);
                    } else {
                        getView().updateSupportGearMemory(false);
                    }
                    if (sumVersion >= 24) {
                        if (lev >= 13) {
                            getView().updateSupportRemotePower(true);
                        } else {
                            getView().updateSupportRemotePower(false);
                        }
                        getView().updateSupportBatteryLight(true);
                        getView().updateSupportBatteryCapacity(true);
                        // Drive mode also requires SportDevice.countryCode to equal 33.
                        getView().updateSupportDriveMode(SportDevice.getInstance().countryCode == 33);
                    } else {
                        getView().updateSupportRemotePower(false);
                        getView().updateSupportBatteryLight(false);
                        getView().updateSupportBatteryCapacity(false);
                        getView().updateSupportDriveMode(false);
                    }
                } else {


                    // Other wheelchairs use higher thresholds: 33 for standby, 33 with lev at
                    // least 18 for language, 35 with lev 18 for remote power, 35 for gear memory,
                    // fold switch and capacity, and 36 for XLightUp. Battery light and drive mode
                    // are never updated on this branch.
                    if (sumVersion >= 33) {
                        getView().updateSupportStandby(true);
                    } else {
                        getView().updateSupportStandby(false);
                    }
                    if (sumVersion >= 33 && lev >= 18) {
                        getView().updateSupportLanguage(true);
                    } else {
                        getView().updateSupportLanguage(false);
                    }
                    if (sumVersion >= 35 && lev >= 18) {
                        getView().updateSupportRemotePower(true);
                    } else {
                        getView().updateSupportRemotePower(false);
                    }
                    if (sumVersion >= 35) {
                        getView().updateSupportGearMemory(true);
                        getView().updateSupportFoldSwitch(true);
                        getView().updateSupportBatteryCapacity(true);
                    } else {
                        getView().updateSupportGearMemory(false);
                        getView().updateSupportFoldSwitch(false);
                        getView().updateSupportBatteryCapacity(false);
                    }
                    if (sumVersion >= 36) {
                        getView().updateSupportXLightUp(true);
                    } else {
                        getView().updateSupportXLightUp(false);
                    }
                }
            }

        } else if (nodeAdd == NodeAdd.MASTER) {
            // MASTER replies mainly set DeviceVersionHelper flags, and only XLightDown is also
            // pushed to the view; for non-wheelchair devices nothing changes.
            if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
                if (DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()) {
                    // RobooterY gets gear down disabled whatever its master version is, and
                    // isSupportXLightDown is left unchanged.
                    DeviceVersionHelper.getInstance().isSupportGearDown=false;
                } else {
                    // For example, main 3 and sub 7 give 37, so gear down is enabled but
                    // XLightDown, which needs 38, is not.
                    int sumVersion = mainVersion * 10 + subVersion;
                    if (sumVersion >= 36) {
                        DeviceVersionHelper.getInstance().isSupportGearDown=true;
                    }else{
                        DeviceVersionHelper.getInstance().isSupportGearDown=false;
                    }
                    if (sumVersion >= 38) {
                        DeviceVersionHelper.getInstance().isSupportXLightDown=true;
                        getView().updateSupportXLightDown(true);
                    } else {
                        DeviceVersionHelper.getInstance().isSupportXLightDown=false;
                        getView().updateSupportXLightDown(false);
                    }
                }
            }
        }
    }
}
