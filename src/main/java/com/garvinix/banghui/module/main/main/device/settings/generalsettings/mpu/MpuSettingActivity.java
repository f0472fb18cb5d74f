/*
 * Settings screen for the device's MPU. It shows the pitch, roll and yaw readings, runs a
 * zero-position calibration, and sets the protect gear and the gear-down switch. Taps go to the
 * presenter, which sends commands to the device, and device reports come back through the model
 * and presenter into the update methods here. Calibration is a timed sequence coordinated through
 * mCalibMpuTimerId and mIsCalibFinished: a start command, then a stop command sent by a 3000 ms
 * timer, then a finish toast only once that stop has gone out. Which rows appear depends on the
 * head module's MCU type, its version and the protocol level.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.mpu;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.entity.MPUInfo;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.manager.TimerManager;

public class MpuSettingActivity extends BaseActivity<MpuSettingView, MpuSettingPresenterImpl, MpuSettingModelImpl> implements MpuSettingView {
    @BindView(R.id.tv_pitch_angle)
    TextView tvPitchAngle;
    @BindView(R.id.tv_roll_angle)
    TextView tvRollAngle;
    @BindView(R.id.tv_yaw_angle)
    TextView tvYawAngle;
    @BindView(R.id.rb_gear_1)
    RadioButton rbProtectGear1;
    @BindView(R.id.rb_gear_2)
    RadioButton rbProtectGear2;
    @BindView(R.id.rb_gear_3)
    RadioButton rbProtectGear3;
    @BindView(R.id.ll_mpu_protect_gear)
    LinearLayout llMpuProtectGear;
    @BindView(R.id.fl_disable_mpu_protect)
    FrameLayout flDisableMpuProtect;
    @BindView(R.id.rb_disable_mpu_protect)
    RadioButton rbDisableMpuProtect;
    @BindView(R.id.ll_mpu_gear_down)
    LinearLayout llMpuGearDown;
    @BindView(R.id.sw_gear_down)
    Switch swGearDown;

    /**
     * Id of the timer that sends the calibration stop. Null or empty means no run is in progress,
     * and a non-empty value makes start taps do nothing until the run finishes or times out.
     */
    private String mCalibMpuTimerId;

    /**
     * Local copy of the gear-down switch state, set from device reports and flipped on each tap of
     * the row.
     */
    private boolean isGearDown = false;

    /**
     * Becomes true only once the stop command has been sent, so updateCalibMPUZeroPos ignores
     * calibration reports that arrive before that point.
     */
    private boolean mIsCalibFinished = false;

    @Override
    protected void onCreateCrashTasks() {

    }

    /**
     * Folds two version parts into one float: main 1 and sub 6 give 1 + 6 × 0.1 = 1.6, while a sub
     * version of 10 or more adds a whole unit, so 1 and 10 give 2.0.
     */
    private float generateFloatVersionCode(int mainVersion, int subVersion) {
        return mainVersion + subVersion * 0.1f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mpusetting;
    }

    @Override
    protected MpuSettingPresenterImpl createPresenter() {
        return new MpuSettingPresenterImpl();
    }

    @Override
    protected void otherCreateTasks() {
        // && binds tighter than ||, so each MCU type is paired with its own threshold: an STM32
        // head needs 1.6 or higher and a GD32 head needs 1.7 or higher.
        if (DeviceVersionHelper.getInstance().isHeadSTM32MCU()
                && this.generateFloatVersionCode(DeviceVersionHelper.getInstance().getHeadModuleMainVersion(), DeviceVersionHelper.getInstance().getHeadModuleSubVersion()) >= 1.6f
        || DeviceVersionHelper.getInstance().isHeadGD32MCU()
                && this.generateFloatVersionCode(DeviceVersionHelper.getInstance().getHeadModuleMainVersion(), DeviceVersionHelper.getInstance().getHeadModuleSubVersion()) >= 1.7f) {
            llMpuProtectGear.setVisibility(View.VISIBLE);
            // Inside that row, the option to turn protection off also needs the newer protocol.
            if (ProtocolVersionHelper.getInstance().isAboveV2S5Protocol()) {
                flDisableMpuProtect.setVisibility(View.VISIBLE);
            } else {
                flDisableMpuProtect.setVisibility(View.GONE);
            }
        } else {
            llMpuProtectGear.setVisibility(View.GONE);
        }
        llMpuGearDown.setVisibility(DeviceVersionHelper.getInstance().isSupportGearDown ? View.VISIBLE : View.GONE);
        // The parameter query is sent only when gear-down is supported, and its reply reaches
        // updateQueryGearDownInfo through the model's footplate-motor callback.
        if (DeviceVersionHelper.getInstance().isSupportGearDown) {
            mPresenter.queryCalibParam();
        }
    }

    @Override
    protected void otherDestroyTasks() {

    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherPauseTasks() {

    }

    @OnClick({R.id.back, R.id.fl_start_calib_mpu})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.onBackPressed();
                break;
            case R.id.fl_start_calib_mpu:
                // A non-empty timer id means a run is already under way, so a repeat tap sends no
                // second start.
                if (TextUtils.isEmpty(mCalibMpuTimerId)) {
                    // 显示进度对话框
                    // If the device never answers the stop (the connection lost during the run),
                    // the dialog closes after 10 s and calibration can be started again.
                    ProgressDialogUtil.showProgressDialogWithTimeOut(MpuSettingActivity.this, ResUtil.getString(R.string.is_calibing_mpu), false, false,
                            10000L, 1000L, new ProgressDialogUtil.OnProgressDialogListener() {
                                @Override
                                public void onCountDownStart() {
                                }

                                @Override
                                public void onCountDownTick(ProgressDialog progressDialog, long leftMillisecond) {
                                }

                                @Override
                                public void onCountDownFinish() {
                                    // Cancels the stop timer in case it has not fired, and resets
                                    // the flag so a late report from this run is not taken as a
                                    // finish.
                                    TimerManager.getInstance().stopTimer(mCalibMpuTimerId);
                                    mCalibMpuTimerId = "";
                                    mIsCalibFinished = false;
                                    ToastUtil.setToast(ResUtil.getString(R.string.communication_time_out));
                                }
                            });
                    // 向手控发起校准mpu指令
                    mPresenter.handleStartCalibMPU();
                    // 向手控发起校准mpu停止（无论最后校准是否完成都要向手控发送校准结束的指令）
                    mCalibMpuTimerId = TimerManager.getInstance().fetchTimerId();
                    // After 3000 ms this sends the stop command and marks the run as finished. The
                    // device's answer to that stop is what closes the dialog in
                    // updateCalibMPUZeroPos.
                    TimerManager.getInstance().startTimer(mCalibMpuTimerId, new TimerManager.OnTimerListener() {
                        @Override
                        public void onTick() {
                            // 为结束时
                            mIsCalibFinished = true;
                            mPresenter.handleStopCalibMPU();
                        }
                    },3000,0);
                }
                break;
        }
    }

    @Override
    public void updateCalibMPUZeroPos(boolean isFinished) {
        // The isFinished argument is not read; only the local flag decides, so a report that comes
        // before the timer has sent the stop leaves the dialog open.
        if (mIsCalibFinished) {
            ToastUtil.setToast(ResUtil.getString(R.string.calib_mpu_finish));
            // Clearing the id re-enables the start row, and resetting the flag last means a second
            // report for the same run shows no second toast.
            if (!TextUtils.isEmpty(mCalibMpuTimerId)) {
                TimerManager.getInstance().stopTimer(mCalibMpuTimerId);
                mCalibMpuTimerId = "";
            }
            // 隐藏进度对话框
            ProgressDialogUtil.hideProgressDialog();
            // 重置校准结束标志位
            mIsCalibFinished = false;
        }
    }

    @Override
    public void updateQueryInfoMPU(MPUInfo mpuInfo) {
        // Each angle is shown as the raw value followed by the angle suffix string.
        tvPitchAngle.setText(mpuInfo.getPitchAngle() + ResUtil.getString(R.string.angle));
        tvRollAngle.setText(mpuInfo.getRollAngle() + ResUtil.getString(R.string.angle));
        tvYawAngle.setText(mpuInfo.getYawAngle() + ResUtil.getString(R.string.angle));
        // Protection counts as on only when the enable value is exactly 1, and any other value
        // checks the disable option.
        if (mpuInfo.getMpuProtectEnable() == 1) {
            // Gears 0, 1 and 2 pick the first, second and third button, and any other value falls
            // back to the third.
            switch (mpuInfo.getMpuProtectGear()) {
                case 0:
                    // If the matching button is already checked the group is left alone, so
                    // repeated reports with the same state change nothing.
                    if (!rbProtectGear1.isChecked()) {
                        rbProtectGear1.setChecked(true);
                        rbProtectGear2.setChecked(false);
                        rbProtectGear3.setChecked(false);
                        rbDisableMpuProtect.setChecked(false);
                    }
                    break;
                case 1:
                    if (!rbProtectGear2.isChecked()) {
                        rbProtectGear1.setChecked(false);
                        rbProtectGear2.setChecked(true);
                        rbProtectGear3.setChecked(false);
                        rbDisableMpuProtect.setChecked(false);
                    }
                    break;
                case 2:
                    if (!rbProtectGear3.isChecked()) {
                        rbProtectGear1.setChecked(false);
                        rbProtectGear2.setChecked(false);
                        rbProtectGear3.setChecked(true);
                        rbDisableMpuProtect.setChecked(false);
                    }
                    break;
                default:
                    if (!rbProtectGear3.isChecked()) {
                        rbProtectGear1.setChecked(false);
                        rbProtectGear2.setChecked(false);
                        rbProtectGear3.setChecked(true);
                        rbDisableMpuProtect.setChecked(false);
                    }
                    break;
            }
        } else {
            if (!rbDisableMpuProtect.isChecked()) {
                rbProtectGear1.setChecked(false);
                rbProtectGear2.setChecked(false);
                rbProtectGear3.setChecked(false);
                rbDisableMpuProtect.setChecked(true);
            }
        }
    }

    @OnClick({R.id.fl_gear_1, R.id.fl_gear_2, R.id.fl_gear_3, R.id.rb_gear_1, R.id.rb_gear_2, R.id.rb_gear_3,  R.id.fl_disable_mpu_protect, R.id.rb_disable_mpu_protect})
    public void onViewClicked2(View v) {
        // All four buttons are cleared and then the tapped one is checked, so one stays selected
        // whether the row or the button was tapped. This happens before the device confirms, and a
        // later report in updateQueryInfoMPU can overwrite it.
        rbProtectGear1.setChecked(false);
        rbProtectGear2.setChecked(false);
        rbProtectGear3.setChecked(false);
        rbDisableMpuProtect.setChecked(false);
        // The defaults match the disable choice, enable 0 with gear 2, which the fallback case
        // also sends.
        int enable = 0;
        int gear = 2;

        switch (v.getId()) {
            case R.id.fl_gear_1:
            case R.id.rb_gear_1:
                rbProtectGear1.setChecked(true);
                enable = 1;
                gear = 0;
                break;
            case R.id.fl_gear_2:
            case R.id.rb_gear_2:
                rbProtectGear2.setChecked(true);
                enable = 1;
                gear = 1;
                break;
            case R.id.fl_gear_3:
            case R.id.rb_gear_3:
                rbProtectGear3.setChecked(true);
                enable = 1;
                gear = 2;
                break;
            case R.id.fl_disable_mpu_protect:
            case R.id.rb_disable_mpu_protect:
                rbDisableMpuProtect.setChecked(true);
                enable = 0;
                gear = 2;
                break;
            default:
                rbDisableMpuProtect.setChecked(true);
                enable = 0;
                gear = 2;
                break;
        }
        mPresenter.handleSetMpuProtectGear(enable, gear);
    }

    @Override
    public void updateQueryGearDownInfo(int gearDownInfo) {
        // Only 1 counts as on, and any other value turns the switch off.
        isGearDown = gearDownInfo == 1;
        swGearDown.setChecked(gearDownInfo == 1);
    }

    @OnClick({R.id.fl_gear_down})
    public void onViewClicked3(View v) {
        // The switch and local state flip at once, before any reply. Turning on sends 3 and
        // turning off sends 4.
        if (isGearDown) {
            isGearDown = false;
        } else {
            isGearDown = true;
        }
        swGearDown.setChecked(isGearDown);
        mPresenter.handleSetGearDown(isGearDown ? 3 : 4);
    }
}
