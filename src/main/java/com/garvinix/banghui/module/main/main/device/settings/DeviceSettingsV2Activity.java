/*
 * Device settings screen. Taps on settings rows open their sub-screens, but only after the
 * presenter reports the device is on. The children drive switches and the BLE lock switch send
 * their values straight through the SportDevice singleton. Presenter callbacks set the switches
 * and the brake progress bar, and copy capability flags into the shared DeviceVersionHelper.
 * otherCreateTasks sets row visibility by device kind and, in debug builds, wires a five-tap
 * gesture on the test label that opens a password prompt for the dep mode screen. The timer id
 * kept for that gesture lets otherDestroyTasks stop a timer that is still running.
 */
package com.garvinix.banghui.module.main.main.device.settings;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.banghui.module.main.main.device.settings.advancedsettings.AdvancedSettingsActivity;
import com.garvinix.banghui.module.main.main.device.settings.batteryinfo.BatteryInfoActivity;
import com.garvinix.banghui.module.main.main.device.settings.depmode.DepModeActivity;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.GeneralSettingsActivity;
import com.garvinix.banghui.module.main.main.device.settings.hubmotorparm.HubMotorParmActivity;
import com.garvinix.banghui.module.main.main.device.settings.newfirmwareupdate.NewFirmwareUpdateActivity;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BaseApplication;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.entity.BbrChildrenDriveControlModeInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.manager.TimerManager;

public class DeviceSettingsV2Activity extends BaseActivity<DeviceSettingsV2View, DeviceSettingsV2PresenterImpl, DeviceSettingsV2ModelImpl> implements DeviceSettingsV2View {

    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.fl_drive_parm_setting)
    FrameLayout flDriveParmSettings;
    @BindView(R.id.fl_advanced_settings)
    FrameLayout flAdvancedSettings;
    @BindView(R.id.ll_bbr_children_extra_settings)
    LinearLayout llBbrChildrenExtraSettings;
    @BindView(R.id.sw_bbr_children_forever_allow_drive)
    Switch swBbrChildrenForeverAllowDrive;
    @BindView(R.id.sw_bbr_children_forever_allow_highspeed_drive)
    Switch swBbrChildrenForeverAllowHighspeedDrive;
    @BindView(R.id.fl_ble_lock)
    FrameLayout flBleLock;
    @BindView(R.id.sw_ble_lock)
    Switch swBleLock;
    @BindView(R.id.fl_device_version)
    FrameLayout versionUpdate;
    @BindView(R.id.pb_brake_unlock)
    ProgressBar pbBrakeUnlock;
    @BindView(R.id.sw_brake_unlock)
    Switch swBrakeUnlock;

    /**
     * Id of the two-second window timer for the tap gesture. Null or empty means no window is
     * open, so the next tap starts one.
     */
    private String depModeCountDownTimerId;
    /**
     * Taps counted in the current window. It goes back to 0 when the window expires or when the
     * fifth tap opens the password prompt.
     */
    private int depModeClickCount = 0;
    /**
     * Number of taps needed within one window to open the password prompt.
     */
    private final int DEP_MODE_CLICK_MAXIMUM_COUNT = 5;

    @Override
    protected DeviceSettingsV2PresenterImpl createPresenter() {
        return new DeviceSettingsV2PresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_devicesettings_v2;
    }

    @Override
    protected void onCreateCrashTasks() {
    }

    @OnClick({R.id.fl_advanced_settings, R.id.fl_battery_info, R.id.fl_device_version, R.id.fl_general_settings, R.id.fl_drive_parm_setting, R.id.sw_brake_unlock, R.id.fl_brake_unlock})
    public void onViewClicked(View view) {
        // Every row handled here needs a powered-on device. A tapped Switch has already flipped
        // its checked state, so the brake switch is flipped back first. That leaves it showing the
        // device's real state before the toast.
        if (!mPresenter.handleIsDeviceTurnOn()) {
            if (view.getId() == R.id.sw_brake_unlock) {
                swBrakeUnlock.setChecked(!swBrakeUnlock.isChecked());
            }
            ToastUtil.setToast(ResUtil.getString(R.string.wake_up_device_firstly));
            return;
        }
        switch (view.getId()) {
            case R.id.fl_advanced_settings:
                NavigateManager.overlay(this, AdvancedSettingsActivity.class);
                break;
            case R.id.fl_battery_info:
                NavigateManager.overlay(this, BatteryInfoActivity.class);
                break;
            case R.id.fl_device_version:
                LogUtil.logIDebug("升级界面FirmwareUpdateActivity");
                NavigateManager.overlay(this, NewFirmwareUpdateActivity.class);
                break;
            case R.id.fl_general_settings:
                NavigateManager.overlay(this, GeneralSettingsActivity.class);
                break;
            case R.id.fl_drive_parm_setting:
                // Hub motor parameters cannot be changed in downhill mode, so this case shows a
                // toast instead of opening the screen.
                if (mPresenter.handleIsDeviceDownhillMode()) {
                    ToastUtil.setToast(ResUtil.getString(R.string.cannot_modify_hubmotor_parm_in_downhill_mode));
                } else {
                    NavigateManager.overlay(this, HubMotorParmActivity.class);
                }
                break;
            case R.id.sw_brake_unlock:
                // The change is handed to the presenter. This activity only redraws the brake
                // switch when its updateBrakeUnlock and updateWaitingForSwitchBrakeFinished
                // callbacks run.
                mPresenter.handleSwitchBrake();
                break;
            default:
                break;
        }
    }

    /**
     * Children drive switches. Turning one on needs confirmation in a dialog whose title and
     * message depend on which switch was tapped; turning one off is applied at once. Cancel puts
     * the switch back to unchecked, because the tap had already checked it. Unlike the rows above,
     * these switches skip the device-on check.
     */
    @OnClick({R.id.sw_bbr_children_forever_allow_drive, R.id.sw_bbr_children_forever_allow_highspeed_drive})
    public void onViewClicked1(View view) {
        String dialogTitle = "";
        String dialogMessage = "";
        switch (view.getId()) {
            case R.id.sw_bbr_children_forever_allow_drive:
                dialogTitle = ResUtil.getString(R.string.forever_allow_drive_after_turnon);
                dialogMessage = ResUtil.getString(R.string.forever_allow_drive_after_turnon_desc);
                break;
            case R.id.sw_bbr_children_forever_allow_highspeed_drive:
                dialogTitle = ResUtil.getString(R.string.forever_allow_highspeed_drive_after_turnon);
                dialogMessage = ResUtil.getString(R.string.forever_allow_highspeed_drive_after_turnon_desc);
                break;
        }
        if (((Switch) view).isChecked()) {
            new BbrDialog().setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL).setTitle(dialogTitle)
                    .setMessage(dialogMessage)
                    .setOnMyDialogListener(new OnMyDialogListener() {
                        @Override
                        public void onClickCancel() {
                            ((Switch) view).setChecked(false);
                        }

                        @Override
                        public void onClickConfirm() {
                            handleV(view);
                        }
                    }).show(getSupportFragmentManager(), this);
        } else {
            handleV(view);
        }
    }

    /**
     * Sends all four children drive flags together. It copies the current values from
     * SportDevice's DeviceInfo and overrides only the flag matching the tapped switch, so the
     * other three go out unchanged. For example, turning on the forever-allow-drive switch sends
     * foreverAllowDrive true, with the other three flags as the device last reported them.
     */
    private void handleV(View view) {
        DeviceInfo deviceInfo = SportDevice.getInstance().getInfo();
        BbrChildrenDriveControlModeInfo modeInfo = new BbrChildrenDriveControlModeInfo();
        modeInfo.setAllowDrive(deviceInfo.isBbrChildrenAllowDrive());
        modeInfo.setAllowHighspeedDrive(deviceInfo.isBbrChildrenAllowHighspeedDrive());
        modeInfo.setForeverAllowDrive(deviceInfo.isBbrChildrenForeverAllowDrive());
        modeInfo.setForeverAllowHighspeedDrive(deviceInfo.isBbrChildrenForeverAllowHighspeedDrive());
        switch (view.getId()) {
            case R.id.sw_bbr_children_forever_allow_drive:
                // isChecked already holds the new value here, because the tap toggled the switch
                // before the click handler ran.
                modeInfo.setForeverAllowDrive(((Switch) view).isChecked());
                break;
            case R.id.sw_bbr_children_forever_allow_highspeed_drive:
                modeInfo.setForeverAllowHighspeedDrive(((Switch) view).isChecked());
                break;
            default:
                break;
        }
        SportDevice.getInstance().setBbrChildrenDriveControlMode(modeInfo);
    }

    /**
     * Sends the BLE lock as an int: 1 when the switch is now checked, 0 otherwise. There is no
     * device-on check or confirmation.
     */
    @OnClick({R.id.sw_ble_lock})
    public void onViewClicked2(View view) {
        SportDevice.getInstance().setBleLock(((Switch) view).isChecked() ? 1 : 0);
    }

    @Override
    protected void otherCreateTasks() {
        // Gesture active only when BaseApplication reports a debug build. Five taps on the test
        // label inside one two-second window open a password prompt for the dep mode screen.
        tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.getInstance().isDEBUG()) {
                    if (TextUtils.isEmpty(depModeCountDownTimerId)) {
                        // The first tap of a window fetches a fresh id and stores it in the field
                        // within the argument list. It then starts a 2000 ms countdown that ticks
                        // every 1000 ms. When the countdown runs out, onFinish clears the id and
                        // the count, so the gesture starts over.
                        TimerManager.getInstance().startCountDownTimer(depModeCountDownTimerId = TimerManager.getInstance().fetchCountDownTimerId(), 2 * 1000, 1000, new TimerManager.OnCountDownTimerListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                depModeCountDownTimerId = null;
                                depModeClickCount = 0;
                            }
                        });
                    }
                    // Taps two to four show how many taps remain: counts 2, 3 and 4 give 3, 2 and
                    // 1. The first tap shows nothing. The fifth tap reaches the maximum and takes
                    // the else branch.
                    depModeClickCount++;
                    if (depModeClickCount < DEP_MODE_CLICK_MAXIMUM_COUNT) {
                        if (depModeClickCount >= 2) {
                            ToastUtil.setToast(String.format(ResUtil.getString(R.string.enter_dep_tip), (DEP_MODE_CLICK_MAXIMUM_COUNT - depModeClickCount)));
                        }
                    } else {
                        // The timer is stopped and both fields are cleared before the dialog
                        // appears. A later tap therefore starts a fresh window instead of counting
                        // toward another prompt.
                        TimerManager.getInstance().stopCountDownTimer(depModeCountDownTimerId);
                        depModeCountDownTimerId = null;
                        depModeClickCount = 0;
                        EditText pswEdit = new EditText(DeviceSettingsV2Activity.this);
                        new AlertDialog.Builder(DeviceSettingsV2Activity.this)
                                .setView(pswEdit)
                                .setTitle(ResUtil.getString(R.string.enter_dep_psw))
                                .setNegativeButton(ResUtil.getString(R.string.cancel), null)
                                .setPositiveButton(ResUtil.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The typed text must equal the dep_mode_pswd string
                                        // resource exactly; any other text, including none, only
                                        // shows an error toast. Because the dialog is not
                                        // cancelable, back and outside touches don't close it,
                                        // only its buttons do.
                                        if (TextUtils.equals(pswEdit.getText().toString(), ResUtil.getString(R.string.dep_mode_pswd))) {
                                            NavigateManager.overlay(DeviceSettingsV2Activity.this, DepModeActivity.class);
                                        } else {
                                            ToastUtil.setToast(ResUtil.getString(R.string.error_dep_psw));
                                        }
                                    }
                                })
                                .setCancelable(false)
                                .show();
                    }
                }
            }
        });

        // Wheelchair devices hide advanced settings, and show drive parameter settings only in
        // debug builds. Every other device shows drive parameters.
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
            flAdvancedSettings.setVisibility(View.GONE);
            if (BaseApplication.getInstance().isDEBUG()) {
                flDriveParmSettings.setVisibility(View.VISIBLE);
            } else {
                flDriveParmSettings.setVisibility(View.GONE);
            }
        } else {
            flDriveParmSettings.setVisibility(View.VISIBLE);
        }

        // Children devices hide advanced settings too, so advanced settings stay visible only on
        // devices that are neither wheelchair nor children.
        if (DeviceVersionHelper.getInstance().isChildren()) {
            flAdvancedSettings.setVisibility(View.GONE);
            llBbrChildrenExtraSettings.setVisibility(View.GONE);
        } else {
            llBbrChildrenExtraSettings.setVisibility(View.GONE);
        }

        // Only wheelchair devices ask the presenter for the local version at this point.
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
            mPresenter.handleQueryLocalVersion();
            flBleLock.setVisibility(View.GONE);
        } else {
            flBleLock.setVisibility(View.GONE);
        }

        // The firmware version row, which opens NewFirmwareUpdateActivity, is shown only for
        // wheelchair devices.
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
            versionUpdate.setVisibility(View.VISIBLE);
        } else {
            versionUpdate.setVisibility(View.GONE);
        }
    }

    @Override
    protected void otherDestroyTasks() {
        // A gesture window may still be running when the activity is destroyed. Stopping it keeps
        // its onFinish from later writing to this activity's fields.
        if (!TextUtils.isEmpty(depModeCountDownTimerId)) {
            TimerManager.getInstance().stopCountDownTimer(depModeCountDownTimerId);
        }
    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherResumeTasks() {
    }

    @Override
    public void updateBbrChildrenForeverAllowDrive(boolean bbrChildrenForeverAllowDrive) {
        swBbrChildrenForeverAllowDrive.setChecked(bbrChildrenForeverAllowDrive);
    }

    @Override
    public void updateBbrChildrenForeverAllowHighspeedDrive(boolean isChecked) {
        swBbrChildrenForeverAllowHighspeedDrive.setChecked(isChecked);
    }

    /**
     * On BLE disconnection this activity is passed to finishActivityFrom, the same call
     * updateTurnOn makes when the device turns off.
     */
    @Override
    public void updateBleDisconn(BleDevice device) {
        LogUtil.logIDebug("lbf->addActivity->finish设置页之后的所有页面");
        BaseApplication.getInstance().finishActivityFrom(this);
    }

    @Override
    public void updateBleLocked(boolean isBleLocked) {
        swBleLock.setChecked(isBleLocked);
    }

    @Override
    public void updateBrakeUnlock(boolean isBrakeUnlock) {
        swBrakeUnlock.setChecked(isBrakeUnlock);
    }

    @Override
    public void updateHideLoading() {
        ProgressDialogUtil.hideProgressDialog();
    }

    /**
     * The updateSupport callbacks copy each capability flag into the DeviceVersionHelper
     * singleton, where other code reads it. This screen changes nothing visible for them.
     */
    @Override
    public void updateSupportBatteryCapacity(boolean isSupportBatteryCapacity) {
        DeviceVersionHelper.getInstance().isSupportBatteryCapacity = isSupportBatteryCapacity;
    }

    @Override
    public void updateSupportBatteryLight(boolean isSupportBatteryLight) {
        DeviceVersionHelper.getInstance().isSupportBatteryLight = isSupportBatteryLight;
    }

    @Override
    public void updateSupportBleLockFunc(boolean isSupportBleLockFunc) {
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
            return;
        }
    }

    @Override
    public void updateSupportDriveMode(boolean isSupportDriveMode) {
        DeviceVersionHelper.getInstance().isSupportDriveMode = isSupportDriveMode;
    }

    @Override
    public void updateSupportFoldSwitch(boolean isSupportFoldSwitch) {
        DeviceVersionHelper.getInstance().isSupportFoldSwitch = isSupportFoldSwitch;
    }

    @Override
    public void updateSupportGearMemory(boolean isSupportGearMemory) {
        DeviceVersionHelper.getInstance().isSupportGearMemory = isSupportGearMemory;
    }

    @Override
    public void updateSupportLanguage(boolean isSupportLanguage) {
        DeviceVersionHelper.getInstance().isSupportLanguage = isSupportLanguage;
    }

    @Override
    public void updateSupportRemotePower(boolean isSupportRemotePower) {
        DeviceVersionHelper.getInstance().isSupportRemotePower = isSupportRemotePower;
    }

    @Override
    public void updateSupportStandby(boolean isSupportStandby) {
        DeviceVersionHelper.getInstance().isSupportStandby = isSupportStandby;
    }

    @Override
    public void updateSupportXLightDown(boolean isSupportXLightDown) {
        DeviceVersionHelper.getInstance().isSupportXLightDown = isSupportXLightDown;
    }

    @Override
    public void updateSupportXLightUp(boolean isSupportXLightUp) {
        DeviceVersionHelper.getInstance().isSupportXLightUp = isSupportXLightUp;
    }

    @Override
    public void updateTurnOn(boolean turnOn) {
        // Only a turn-off acts: it shows a toast, then calls finishActivityFrom. A true value
        // changes nothing.
        if (!turnOn) {
            ToastUtil.setToast(ResUtil.getString(R.string.device_is_turnoff));
            LogUtil.logIDebug("lbf->addActivity->finish设置页之后的所有页面");
            BaseApplication.getInstance().finishActivityFrom(this);
        }
    }

    @Override
    public void updateWaitingForSwitchBrakeFinished(boolean waitingForSwitchBrakeFinished) {
        // true shows the brake switch and hides its progress bar; false swaps them. While the
        // progress bar is shown, the switch is gone and can't be tapped.
        if (waitingForSwitchBrakeFinished) {
            pbBrakeUnlock.setVisibility(View.GONE);
            swBrakeUnlock.setVisibility(View.VISIBLE);
        } else {
            pbBrakeUnlock.setVisibility(View.VISIBLE);
            swBrakeUnlock.setVisibility(View.GONE);
        }
    }

    /**
     * The back row behaves the same as the system back key.
     */
    @OnClick(R.id.rl_all_settings_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
