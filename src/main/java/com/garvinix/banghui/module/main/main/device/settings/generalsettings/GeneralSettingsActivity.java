/*
 * Settings screen for the connected device. Navigation rows open sub-screens, and toggle rows send
 * commands through the presenter. On creation, each row is shown or hidden according to device
 * type, accessories and protocol support, and then the current switch states are queried.
 * Presenter callbacks update the switches and swap progress bars in while cruise or golden changes
 * are pending. Fold, gear-memory and remote switches are flipped as soon as they are tapped. The
 * cruise switch changes only when the device reports its state.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.audio.AudioSettingActivity;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterycapacity.BatteryCapacityActivity;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterylight.BatteryLightActivity;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.drivemode.DriveModeActivity;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.language.LanguageSettingActivity;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.led.LedSettingActivity;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.longtimesit.LongTimeSitSettingActivity;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.mpu.MpuSettingActivity;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.standby.StandbySettingActivity;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

public class GeneralSettingsActivity extends BaseActivity<GeneralSettingsView,GeneralSettingsPresenterImpl,GeneralSettingsModelImpl> implements GeneralSettingsView {

    @BindView(R.id.fl_open_cruise)
    FrameLayout flOpenCruise;
    @BindView(R.id.sw_open_cruise)
    Switch swOpenCruise;
    @BindView(R.id.pb_cruise)
    ProgressBar pbOpenCruise;
    @BindView(R.id.fl_fold_control)
    FrameLayout flFoldControl;
    @BindView(R.id.sw_fold_control)
    Switch swFoldControl;
    @BindView(R.id.pb_foldcontrol)
    ProgressBar pbFoldControl;
    @BindView(R.id.fl_speed_gear)
    FrameLayout flSpeedGear;
    @BindView(R.id.sw_speed_gear)
    Switch swSpeedGear;
    @BindView(R.id.pb_speedgear)
    ProgressBar pbSpeedGear;
    @BindView(R.id.fl_golden_switch)
    FrameLayout flGoldenSwitch;
    @BindView(R.id.sw_golden_switch)
    Switch swGoldenSwitch;
    @BindView(R.id.pb_golden_switch)
    ProgressBar pbGoldenSwitch;
    @BindView(R.id.sw_remote_switch)
    Switch swRemoteSwitch;
    @BindView(R.id.fl_remote_switch)
    FrameLayout flRemoteSwitch;
    @BindView(R.id.fl_battery_light)
    FrameLayout flBatteryLight;
    @BindView(R.id.fl_battery_light_sub)
    FrameLayout flBatteryLightSubTitle;
    @BindView(R.id.fl_remote_switch_sub)
    FrameLayout flRemoteSwitchSubTitle;
    @BindView(R.id.fl_mpu_setting)
    FrameLayout flMpuSetting;
    @BindView(R.id.fl_audio_setting)
    FrameLayout flAudioSetting;
    @BindView(R.id.fl_led_setting)
    FrameLayout flLedSetting;
    @BindView(R.id.fl_language_setting)
    FrameLayout flLanguageSetting;
    @BindView(R.id.fl_standby_setting)
    FrameLayout flStandbySetting;
    @BindView(R.id.fl_battery_capacity)
    FrameLayout flBatteryCapacity;
    @BindView(R.id.fl_drive_mode)
    FrameLayout flDriveModel;

    @BindView(R.id.fl_long_time_sit_setting)
    FrameLayout flLongTimeSitSetting;

    /**
     * Used only so that pending callbacks can be cleared when the screen is destroyed.
     */
    private Handler handler = new Handler();
    /**
     * These three fields hold the last state set by a tap or reported by the device for the fold,
     * gear-memory and remote switches.
     */
    private boolean controlFoldState = false;
    private boolean gearMemoryState = false;
    private boolean remoteSwitchState = false;

    @Override
    protected GeneralSettingsPresenterImpl createPresenter() {
        return new GeneralSettingsPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_settings;
    }

    @Override
    protected void onCreateCrashTasks() {
    }

    @OnClick({R.id.back,R.id.fl_audio_setting,R.id.fl_led_setting,R.id.fl_battery_capacity,R.id.fl_drive_mode,R.id.fl_long_time_sit_setting,
            R.id.fl_language_setting,R.id.fl_battery_light,R.id.fl_standby_setting,R.id.fl_mpu_setting,R.id.fl_open_cruise,R.id.fl_fold_control,R.id.fl_speed_gear,R.id.fl_golden_switch,R.id.fl_remote_switch})
    public void onViewClicked(View view) {
        // A single handler covers every row bound in the annotation above. Navigation rows open
        // their screen as an overlay, and toggle rows send a command.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.fl_mpu_setting:
                NavigateManager.overlay(this, MpuSettingActivity.class);
                break;
            case R.id.fl_audio_setting:
                NavigateManager.overlay(this, AudioSettingActivity.class);
                break;
            case R.id.fl_led_setting:
                NavigateManager.overlay(this, LedSettingActivity.class);
                break;
            case R.id.fl_battery_capacity:

                NavigateManager.overlay(this, BatteryCapacityActivity.class);

                break;
            case R.id.fl_long_time_sit_setting:
                NavigateManager.overlay(this, LongTimeSitSettingActivity.class);
                break;
            case R.id.fl_language_setting:
                NavigateManager.overlay(this, LanguageSettingActivity.class);
                break;
            case R.id.fl_battery_light:
                NavigateManager.overlay(this, BatteryLightActivity.class);
                break;

            case R.id.fl_standby_setting:
                NavigateManager.overlay(this, StandbySettingActivity.class);
                break;
            case R.id.fl_drive_mode:
                NavigateManager.overlay(this, DriveModeActivity.class);
                break;
            case R.id.fl_open_cruise:
                // Cruise can be changed only while the device is locked. Otherwise a toast asks
                // the user to lock it first.
                if (SportDevice.getInstance().getInfo().isDeviceLocked()) {
                    // The requested state is the opposite of what the switch shows: 1 (open) when
                    // it is unchecked and 0 (close) when it is checked. The switch is not flipped
                    // here. It follows the device through updateInfoUpdated.
                    final int openState = swOpenCruise.isChecked() ? 0 : 1;

                    // Opening cruise needs a confirmation dialog, and cancelling it sends nothing.
                    // Closing cruise is sent straight away.
                    if (openState == 1) {
                        new BbrDialog().setMessageTextGravity(Gravity.LEFT)
                                .setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                                .setTitle(ResUtil.getString(R.string.is_open_cruise))
                                .setMessage(ResUtil.getString(R.string.is_open_cruise_tip))
                                .setOnMyDialogListener(new OnMyDialogListener() {
                                    @Override
                                    public void onClickCancel() {
                                    }

                                    @Override
                                    public void onClickConfirm() {
                                        LogUtil.logIDebug("openState:" + openState);
                                        ((GeneralSettingsPresenterImpl) mPresenter).handleSwitchCruise(openState);
                                    }
                                }).show(getSupportFragmentManager(), this);
                    } else {
                        LogUtil.logIDebug("openState:" + openState);
                        mPresenter.handleSwitchCruise(openState);
                    }

                } else {
                    ToastUtil.setToast(ResUtil.getString(R.string.lock_device_firstly));
                }
                break;
            case R.id.fl_fold_control:
                // The switch is flipped before the command is sent. The command's first byte
                // selects the switch (0x00 fold, 0x01 gear memory, 0x02 remote power) and the
                // second byte is 1 for on and 0 for off. For example, tapping an unchecked fold
                // switch sends {0x00, 0x01}.
                controlFoldState = !swFoldControl.isChecked();
                swFoldControl.setChecked(controlFoldState);
                byte[] byte1 = {0x00, (byte)(controlFoldState ? 0x01 : 0x00)};

                mPresenter.handleQuerySwitchParam(byte1);
                break;
            case R.id.fl_speed_gear:
                LogUtil.logIDebug("开关");
                gearMemoryState = !swSpeedGear.isChecked();
                swSpeedGear.setChecked(gearMemoryState);
                // Example: a checked gear-memory switch becomes unchecked and sends {0x01, 0x00}.
                byte[] byte2 = {0x01,(byte)(gearMemoryState?0x01:0x00)};
                mPresenter.handleQuerySwitchParam(byte2);
                break;
            case R.id.fl_golden_switch:
                // The value sent is based on the state before the flip: 1 when the switch was off
                // and 0 when it was on.
                final boolean goldenStatus = swGoldenSwitch.isChecked();
                swGoldenSwitch.setChecked(!goldenStatus);
                mPresenter.handleSwitchGloden(goldenStatus ? 0 : 1);
                break;
            case R.id.fl_remote_switch:
                remoteSwitchState = !swRemoteSwitch.isChecked();
                swRemoteSwitch.setChecked(remoteSwitchState);
                // Example: tapping an unchecked remote-power switch sends {0x02, 0x01}.
                byte[] byte3 = {0x02,(byte)(remoteSwitchState?0x01:0x00)};
                mPresenter.handleQuerySwitchParam(byte3);
                break;
            default:
                break;
        }
    }


    @Override
    protected void otherCreateTasks() {
        flMpuSetting.setVisibility(mPresenter.handleIsMpuSupported() ? View.VISIBLE : View.GONE);
        flAudioSetting.setVisibility(View.VISIBLE);
        flLanguageSetting.setVisibility(View.VISIBLE);
        flStandbySetting.setVisibility(View.VISIBLE);

        // The cruise row is shown when the seat motor reports isNoPotentio. It is also shown when
        // a cruise-mode accessory is present and the device is a 4K, SportLite, Children or
        // wheelchair model.
        if(SportDevice.getInstance().getSeatMotor().getInfo().isNoPotentio()||(SportDevice.getInstance().getOptionalAccessoriesInfo().isHasCruiseMode()&&(DeviceVersionHelper.getInstance().isIntelligence_4K()||DeviceVersionHelper.getInstance().isSportLite()||DeviceVersionHelper.getInstance().isChildren()||DeviceVersionHelper.getInstance().isBbrWheelChair()))){
            flOpenCruise.setVisibility(View.VISIBLE);
        }else {
            flOpenCruise.setVisibility(View.GONE);
        }

        // On wheelchairs, the LED row needs a protocol above V2S5 and the long-sitting row needs a
        // cushion pressure sensor. Other devices always show the LED row and never show the
        // long-sitting row.
        if(DeviceVersionHelper.getInstance().isBbrWheelChair()) {
            flLedSetting.setVisibility(ProtocolVersionHelper.getInstance().isAboveV2S5Protocol()?View.VISIBLE:View.GONE);
            if(SportDevice.getInstance().getOptionalAccessoriesInfo().isHasCushionPressureSensor()){
                flLongTimeSitSetting.setVisibility(View.VISIBLE);
            }else {
                flLongTimeSitSetting.setVisibility(View.GONE);
            }
        }else {
            flLedSetting.setVisibility(View.VISIBLE);
            flLongTimeSitSetting.setVisibility(View.GONE);
        }

        // For RobooterY, the MPU and LED rows are hidden, overriding the choices made above. The
        // fold-control row is hidden in both branches.
        if(DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()){
            flMpuSetting.setVisibility(View.GONE);
            flLedSetting.setVisibility(View.GONE);
            flFoldControl.setVisibility(View.GONE);
        }else {
            flFoldControl.setVisibility(View.GONE);
        }

        flSpeedGear.setVisibility(DeviceVersionHelper.getInstance().isSupportGearMemory ? View.VISIBLE : View.GONE);
        // These capability flags override the VISIBLE set earlier for standby and language. The
        // audio row keeps its earlier VISIBLE.
        flStandbySetting.setVisibility(DeviceVersionHelper.getInstance().isSupportStandby ? View.VISIBLE : View.GONE);
        flLanguageSetting.setVisibility(DeviceVersionHelper.getInstance().isSupportLanguage ? View.VISIBLE : View.GONE);
        // The battery-light row and its subtitle appear only on RobooterY devices that also
        // support battery light.
        flBatteryLight.setVisibility(DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()&&DeviceVersionHelper.getInstance().isSupportBatteryLight ? View.VISIBLE : View.GONE);
        flBatteryLightSubTitle.setVisibility(DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()&&DeviceVersionHelper.getInstance().isSupportBatteryLight ? View.VISIBLE : View.GONE);

        flBatteryCapacity.setVisibility(DeviceVersionHelper.getInstance().isSupportBatteryCapacity ? View.VISIBLE : View.GONE);

        flDriveModel.setVisibility(DeviceVersionHelper.getInstance().isSupportDriveMode ? View.VISIBLE : View.GONE);
        flRemoteSwitch.setVisibility(DeviceVersionHelper.getInstance().isSupportRemotePower ? View.VISIBLE : View.GONE);
        flRemoteSwitchSubTitle.setVisibility(DeviceVersionHelper.getInstance().isSupportRemotePower ? View.VISIBLE : View.GONE);
        flGoldenSwitch.setVisibility(View.GONE);

        // Sent after all rows are laid out. Its first byte is 0xFF rather than one of the switch
        // selectors 0x00 to 0x02 used by the click handlers.
        byte[] bytes = {(byte)0xFF, (byte) 0x00};
        mPresenter.handleQuerySwitchParam(bytes);

    }

    @Override
    protected void otherDestroyTasks() {
        // Clears every pending message and callback so that none of them runs after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    public void updateInfoUpdated(DeviceInfo deviceInfo) {
        // This is how the cruise switch reflects the device's state after a cruise command,
        // because the click handler does not flip it.
        boolean cruiseOpenOn = deviceInfo.isCruiseOpened();

        swOpenCruise.setChecked(cruiseOpenOn);
    }

    @Override
    public void updateQueryStateCruiseUpdated(boolean state) {

    }

    @Override
    public void updateQueryStateControlFlodAndGearMemory(boolean stateControlFlod, boolean stateGearMemora, boolean remoteState) {
        // The device's reported states replace any values set by a tap, and the switches are
        // redrawn to match.
        controlFoldState = stateControlFlod;
        gearMemoryState = stateGearMemora;
        remoteSwitchState = remoteState;
        swFoldControl.setChecked(controlFoldState);
        swSpeedGear.setChecked(gearMemoryState);
        swRemoteSwitch.setChecked(remoteSwitchState);
    }

    @Override
    public void updateWaitingForSwitchCruiseFinished(boolean finished) {
        // While a cruise change is pending, the progress bar takes the switch's place. When it
        // finishes, the switch is shown again.
        if (finished) {
            pbOpenCruise.setVisibility(View.GONE);
            swOpenCruise.setVisibility(View.VISIBLE);
        } else {
            pbOpenCruise.setVisibility(View.VISIBLE);
            swOpenCruise.setVisibility(View.GONE);
        }
    }

    /**
     * 开启金色开关
     */
    @Override
    public void updateWaitingForSwitchGoldenFinished(boolean finished) {
        // Same swap for the golden switch: the progress bar is shown while pending and the switch
        // returns when finished.
        if (finished) {
            pbGoldenSwitch.setVisibility(View.GONE);
            swGoldenSwitch.setVisibility(View.VISIBLE);
        } else {
            pbGoldenSwitch.setVisibility(View.VISIBLE);
            swGoldenSwitch.setVisibility(View.GONE);
        }
    }
}
