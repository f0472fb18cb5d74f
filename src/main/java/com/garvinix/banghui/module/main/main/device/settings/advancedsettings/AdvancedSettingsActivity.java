/*
 * Shows the advanced device settings screen: a training-settings row and several motor calibration
 * rows, each opening another screen when tapped. otherCreateTasks asks
 * AdvancedSettingsPresenterImpl which rows this device supports and hides the rest. The row fields
 * are assigned by AdvancedSettingsActivity_ViewBinding. Row taps arrive at onViewClicked(View),
 * which either navigates to that row's screen or shows a toast asking the user to lock the device
 * first. The presenter reads device state from singletons at the moment of each call, so every
 * check reflects the device as it is then.
 */
package com.garvinix.banghui.module.main.main.device.settings.advancedsettings;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.settings.advancedsettings.calib.calibbelttightenedpos.CalibMotorActivity;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.train.TrainSettingActivity;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

public class AdvancedSettingsActivity extends BaseActivity<AdvancedSettingsView, AdvancedSettingsPresenterImpl, AdvancedSettingsModelImpl> implements AdvancedSettingsView {
    @BindView(R.id.fl_train_setting)
    FrameLayout flTrainSetting;
    @BindView(R.id.fl_calib_seat_lowest_pos)
    FrameLayout flCalibSeatLowestPos;
    @BindView(R.id.fl_calib_seat_highest_pos)
    FrameLayout flCalibSeatHighestPos;
    /**
     * Bound to fl_calib_foot_zero_pos under this name. otherCreateTasks hides this row and the
     * foot highest row on every device.
     */
    @BindView(R.id.fl_calib_foot_zero_pos)
    FrameLayout flCalibFootZerPos;
    @BindView(R.id.fl_calib_foot_highest_pos)
    FrameLayout flCalibFootHighestPos;
    @BindView(R.id.fl_calib_belt_tightened_pos)
    FrameLayout flCalibBeltTightenedPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advanced_settings;
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected void otherCreateTasks() {
        // The training row appears only when the presenter reports squat training support, meaning
        // a swing-arm squat count accessory is present without a swing-arm motor.
        flTrainSetting.setVisibility(mPresenter.handleIsSquatTrainSupported() ? View.VISIBLE : View.GONE);
        // Both seat rows hide when the seat motor reports isNoPotentio or the device is
        // Intelligence 4K or Sport Lite. For example, on a Sport Lite handleIsSport4K is true, so
        // both seat rows and the belt row become GONE, whatever isNoPotentio says.
        flCalibSeatLowestPos.setVisibility((mPresenter.handleIsNoPotentio() || mPresenter.handleIsSport4K()) ? View.GONE : View.VISIBLE);
        flCalibSeatHighestPos.setVisibility((mPresenter.handleIsNoPotentio() || mPresenter.handleIsSport4K()) ? View.GONE : View.VISIBLE);
        flCalibBeltTightenedPos.setVisibility(mPresenter.handleIsSport4K() ? View.GONE : View.VISIBLE);
        // The foot calibration rows are set to GONE unconditionally, regardless of anything the
        // presenter reports.
        flCalibFootZerPos.setVisibility(View.GONE);
        flCalibFootHighestPos.setVisibility(View.GONE);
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

    @Override
    protected AdvancedSettingsPresenterImpl createPresenter() {
        return new AdvancedSettingsPresenterImpl();
    }

    /**
     * Handles the back arrow. The binding wires R.id.back to this no-argument overload, kept
     * separate from the row handler below.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick({R.id.fl_train_setting, R.id.fl_calib_seat_lowest_pos, R.id.fl_calib_seat_highest_pos,
            R.id.fl_calib_foot_zero_pos, R.id.fl_calib_foot_highest_pos, R.id.fl_calib_belt_tightened_pos})
    public void onViewClicked(View view) {
        // Navigation proceeds when any of these holds: the device is locked, the seat motor
        // reports isNoPotentio, or the version is Sport Lite or Intelligence 4K. The last three
        // terms are the same checks as handleIsNoPotentio and handleIsSport4K, read here straight
        // from the singletons. When none holds, the user gets only the lock_device_firstly toast.
        if (mPresenter.handleIsDeviceLocked()
                || SportDevice.getInstance().getSeatMotor().getInfo().isNoPotentio()
                || DeviceVersionHelper.getInstance().isSportLite()
                || DeviceVersionHelper.getInstance().isIntelligence_4K()) {
            // Each row passes its own CalibMotorType to CalibMotorActivity. Keep them distinct per
            // row.
            switch (view.getId()) {
                case R.id.fl_train_setting:
                    // The training row opens TrainSettingActivity without the extra Integer
                    // argument that the calibration rows pass.
                    NavigateManager.overlay(this, TrainSettingActivity.class);
                    break;
                case R.id.fl_calib_seat_lowest_pos:
                    NavigateManager.overlay(this, CalibMotorActivity.class, Integer.valueOf(CalibMotorActivity.CalibMotorType.TYPE_CALIB_SEAT_LOWEST_POS));
                    break;
                case R.id.fl_calib_seat_highest_pos:
                    NavigateManager.overlay(this, CalibMotorActivity.class, Integer.valueOf(CalibMotorActivity.CalibMotorType.TYPE_CALIB_SEAT_HIGHEST_POS));
                    break;
                case R.id.fl_calib_foot_zero_pos:
                    NavigateManager.overlay(this, CalibMotorActivity.class, Integer.valueOf(CalibMotorActivity.CalibMotorType.TYPE_CALIB_FAKE_FOOTPLATE_LOWEST_POS));
                    break;
                case R.id.fl_calib_foot_highest_pos:
                    NavigateManager.overlay(this, CalibMotorActivity.class, Integer.valueOf(CalibMotorActivity.CalibMotorType.TYPE_CALIB_FAKE_FOOTPLATE_HIGHTEST_POS));
                    break;
                case R.id.fl_calib_belt_tightened_pos:
                    NavigateManager.overlay(this, CalibMotorActivity.class, Integer.valueOf(CalibMotorActivity.CalibMotorType.TYPE_CALIB_BELT_TIGHTENED_POS));
                    break;
                // Unlisted ids are ignored silently. A new row needs its id added both to the
                // OnClick list above and to this switch.
                default:
                    break;
            }
        }else {
            ToastUtil.setToast(ResUtil.getString(R.string.lock_device_firstly));
        }

    }
}
