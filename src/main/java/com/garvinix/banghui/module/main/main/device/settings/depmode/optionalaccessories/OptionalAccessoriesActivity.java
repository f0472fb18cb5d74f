/*
 * Shows a device's optional accessories and modes as twenty-one checkboxes and lets the user edit
 * them. On creation it opens a querying dialog and asks the presenter for the current settings.
 * The presenter's callback fills every checkbox and keeps the returned info object. Clicks on a
 * row or its checkbox then write the new checked state straight into that same object. The set
 * button hands the object back to the presenter, which reports through updateShowLoading and
 * updateSetOptionalAccessories. Until the query result arrives, accessory clicks are not recorded.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.optionalaccessories;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceOptionalAccessoriesInfo;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;

/**
 * Serves as the view for its presenter and model through the BaseActivity generics; the presenter
 * calls back into the three OptionalAccessoriesView methods further down.
 */
public class OptionalAccessoriesActivity
        extends BaseActivity<OptionalAccessoriesView, OptionalAccessoriesPresenterImpl, OptionalAccessoriesModelImpl>
        implements OptionalAccessoriesView {

    /**
     * Each accessory has a CheckBox here and a surrounding fl_ row in the layout. Both ids are
     * listed in the click handler, so tapping either one can change the stored value.
     */
    @BindView(R.id.cb_swing_arm_motor)
    CheckBox cbSwingArmMotor;
    @BindView(R.id.cb_mpu)
    CheckBox cbMpu;
    @BindView(R.id.cb_colorful_led)
    CheckBox cbColorfulLed;
    @BindView(R.id.cb_seat_one_key_lifting)
    CheckBox cbSeatOneKeyLifting;
    @BindView(R.id.cb_belt_one_key_lifting)
    CheckBox cbBeltOneKeyLifting;
    @BindView(R.id.cb_advanced_sos)
    CheckBox cbAdvancedSos;
    @BindView(R.id.cb_upper_module_motor)
    CheckBox cbUpperModuleMotor;
    @BindView(R.id.cb_footplate_motor)
    CheckBox cbFootplateMotor;
    @BindView(R.id.cb_footplate_pressure_switch_sensor)
    CheckBox cbFootplatePressureSwitchSensor;
    @BindView(R.id.cb_swing_arm_squat_count)
    CheckBox cbSwingArmSquatCount;
    @BindView(R.id.cb_downhill_mode)
    CheckBox cbDownhillMode;
    @BindView(R.id.cb_cruise_mode)
    CheckBox cbCruiseMode;
    @BindView(R.id.cb_follow_mode)
    CheckBox cbFollowMode;
    @BindView(R.id.cb_ms_navigation_mode)
    CheckBox cbMsNavigationMode;
    @BindView(R.id.cb_drop_mode)
    CheckBox cbDropMode;
    /**
     * Bound to the cb_gps_updata id and read or written through the info object's GPS-mode getter
     * and setter.
     */
    @BindView(R.id.cb_gps_updata)
    CheckBox cbGpsMode;
    @BindView(R.id.cb_auto_fold_mode)
    CheckBox cbAutoFoldMode;
    @BindView(R.id.cb_auto_fold_protection)
    CheckBox cbAutoFoldProtection;

    @BindView(R.id.cb_ultrasonic_sensor)
    CheckBox cbUltrasonicSensor;
    @BindView(R.id.cb_laser_sensor)
    CheckBox cbLaserSensor;
    @BindView(R.id.cb_cushion_pressure_sensor)
    CheckBox cbCushionPressureSensor;

    /**
     * Set only by the query callback and null until then, which is what the click handler checks.
     * Clicks change this object in place, and the set button sends this same reference.
     */
    private DeviceOptionalAccessoriesInfo mDeviceOptionalAccessoriesInfo;

    @Override
    protected void onCreateCrashTasks() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_optional_accessories;
    }

    @Override
    protected OptionalAccessoriesPresenterImpl createPresenter() {
        return new OptionalAccessoriesPresenterImpl();
    }

    /**
     * One handler serves all 42 ids: 21 fl_ rows and their 21 checkboxes.
     */
    @OnClick({R.id.fl_belt_one_key_lifting, R.id.fl_advanced_sos, R.id.fl_auto_fold_mode,
            R.id.fl_auto_fold_protection, R.id.fl_colorful_led, R.id.fl_cruise_mode,
            R.id.fl_downhill_mode, R.id.fl_drop_mode, R.id.fl_follow_mode,
            R.id.fl_footplate_motor, R.id.fl_footplate_pressure_switch_sensor,
            R.id.fl_gps_updata, R.id.fl_mpu, R.id.fl_ms_navigation_mode,
            R.id.fl_seat_one_key_lifting, R.id.fl_swing_arm_motor, R.id.fl_swing_arm_squat_count,
            R.id.fl_upper_module_motor, R.id.fl_ultrasonic_sensor, R.id.fl_laser_sensor,
            R.id.fl_cushion_pressure_sensor, R.id.cb_mpu, R.id.cb_auto_fold_protection,
            R.id.cb_ms_navigation_mode, R.id.cb_follow_mode, R.id.cb_cruise_mode,
            R.id.cb_downhill_mode, R.id.cb_auto_fold_mode, R.id.cb_advanced_sos,
            R.id.cb_drop_mode, R.id.cb_gps_updata, R.id.cb_laser_sensor,
            R.id.cb_cushion_pressure_sensor, R.id.cb_seat_one_key_lifting, R.id.cb_ultrasonic_sensor,
            R.id.cb_belt_one_key_lifting, R.id.cb_colorful_led, R.id.cb_swing_arm_motor,
            R.id.cb_swing_arm_squat_count, R.id.cb_upper_module_motor, R.id.cb_footplate_motor,
            R.id.cb_footplate_pressure_switch_sensor})
    public void onViewClicked(View view) {
        // Ignores clicks that come before the query result is stored. A row click then changes
        // nothing. A direct checkbox tap is still flipped by the widget itself, but the new state
        // is not written to the info object.
        if (mDeviceOptionalAccessoriesInfo == null) {
            return;
        }
        // A click on a row toggles its checkbox, then falls through to store the new state
        switch (view.getId()) {
            // Example: MPU is unchecked and the user taps the fl_mpu row. The checkbox becomes
            // checked, control falls into the cb_mpu case, and setHasMPU(true) is stored. A tap on
            // cb_mpu itself skips the toggle, because CompoundButton has already flipped its state
            // before the click listener runs, so isChecked already gives the new value.
            case R.id.fl_mpu:
                cbMpu.setChecked(!cbMpu.isChecked());
            case R.id.cb_mpu:
                mDeviceOptionalAccessoriesInfo.setHasMPU(cbMpu.isChecked());
                // Each break ends one row/checkbox pair; without it, a click would also write the
                // next accessory's value from its unchanged checkbox.
                break;
            case R.id.fl_drop_mode:
                cbDropMode.setChecked(!cbDropMode.isChecked());
            case R.id.cb_drop_mode:
                mDeviceOptionalAccessoriesInfo.setHasDropMode(cbDropMode.isChecked());
                break;
            case R.id.fl_cushion_pressure_sensor:
                cbCushionPressureSensor.setChecked(!cbCushionPressureSensor.isChecked());
            case R.id.cb_cushion_pressure_sensor:
                mDeviceOptionalAccessoriesInfo.setHasCushionPressureSensor(cbCushionPressureSensor.isChecked());
                break;
            case R.id.fl_laser_sensor:
                cbLaserSensor.setChecked(!cbLaserSensor.isChecked());
            case R.id.cb_laser_sensor:
                mDeviceOptionalAccessoriesInfo.setHasLaserSensor(cbLaserSensor.isChecked());
                break;
            case R.id.fl_upper_module_motor:
                cbUpperModuleMotor.setChecked(!cbUpperModuleMotor.isChecked());
            case R.id.cb_upper_module_motor:
                mDeviceOptionalAccessoriesInfo.setHasUpperModuleMotor(cbUpperModuleMotor.isChecked());
                break;
            case R.id.fl_ultrasonic_sensor:
                cbUltrasonicSensor.setChecked(!cbUltrasonicSensor.isChecked());
            case R.id.cb_ultrasonic_sensor:
                mDeviceOptionalAccessoriesInfo.setHasUltrasonicSensor(cbUltrasonicSensor.isChecked());
                break;
            case R.id.fl_swing_arm_squat_count:
                cbSwingArmSquatCount.setChecked(!cbSwingArmSquatCount.isChecked());
            case R.id.cb_swing_arm_squat_count:
                mDeviceOptionalAccessoriesInfo.setHasSwingArmSquatCount(cbSwingArmSquatCount.isChecked());
                break;
            case R.id.fl_footplate_pressure_switch_sensor:
                cbFootplatePressureSwitchSensor.setChecked(!cbFootplatePressureSwitchSensor.isChecked());
            case R.id.cb_footplate_pressure_switch_sensor:
                mDeviceOptionalAccessoriesInfo.setHasFootplatePressureSwitchSensor(cbFootplatePressureSwitchSensor.isChecked());
                break;
            case R.id.fl_footplate_motor:
                cbFootplateMotor.setChecked(!cbFootplateMotor.isChecked());
            case R.id.cb_footplate_motor:
                mDeviceOptionalAccessoriesInfo.setHasFootplateMotor(cbFootplateMotor.isChecked());
                break;
            case R.id.fl_colorful_led:
                cbColorfulLed.setChecked(!cbColorfulLed.isChecked());
            case R.id.cb_colorful_led:
                mDeviceOptionalAccessoriesInfo.setHasColorfulLed(cbColorfulLed.isChecked());
                break;
            case R.id.fl_swing_arm_motor:
                cbSwingArmMotor.setChecked(!cbSwingArmMotor.isChecked());
            case R.id.cb_swing_arm_motor:
                mDeviceOptionalAccessoriesInfo.setHasSwingArmMotor(cbSwingArmMotor.isChecked());
                break;
            case R.id.fl_seat_one_key_lifting:
                cbSeatOneKeyLifting.setChecked(!cbSeatOneKeyLifting.isChecked());
            case R.id.cb_seat_one_key_lifting:
                mDeviceOptionalAccessoriesInfo.setHasSeatOneKeyLifting(cbSeatOneKeyLifting.isChecked());
                break;
            case R.id.fl_belt_one_key_lifting:
                cbBeltOneKeyLifting.setChecked(!cbBeltOneKeyLifting.isChecked());
            case R.id.cb_belt_one_key_lifting:
                mDeviceOptionalAccessoriesInfo.setHasBeltOneKeyLifting(cbBeltOneKeyLifting.isChecked());
                break;
            case R.id.fl_advanced_sos:
                cbAdvancedSos.setChecked(!cbAdvancedSos.isChecked());
            case R.id.cb_advanced_sos:
                mDeviceOptionalAccessoriesInfo.setHasAdvancedSOS(cbAdvancedSos.isChecked());
                break;
            case R.id.fl_downhill_mode:
                cbDownhillMode.setChecked(!cbDownhillMode.isChecked());
            case R.id.cb_downhill_mode:
                mDeviceOptionalAccessoriesInfo.setHasDownhillMode(cbDownhillMode.isChecked());
                break;
            case R.id.fl_cruise_mode:
                cbCruiseMode.setChecked(!cbCruiseMode.isChecked());
            case R.id.cb_cruise_mode:
                mDeviceOptionalAccessoriesInfo.setHasCruiseMode(cbCruiseMode.isChecked());
                break;
            case R.id.fl_follow_mode:
                cbFollowMode.setChecked(!cbFollowMode.isChecked());
            case R.id.cb_follow_mode:
                mDeviceOptionalAccessoriesInfo.setHasFollowMode(cbFollowMode.isChecked());
                break;
            case R.id.fl_ms_navigation_mode:
                cbMsNavigationMode.setChecked(!cbMsNavigationMode.isChecked());
            case R.id.cb_ms_navigation_mode:
                mDeviceOptionalAccessoriesInfo.setHasMsNavigationMode(cbMsNavigationMode.isChecked());
                break;
            // The gps_updata ids map to cbGpsMode and to the GPS-mode field of the info object.
            case R.id.fl_gps_updata:
                cbGpsMode.setChecked(!cbGpsMode.isChecked());
            case R.id.cb_gps_updata:
                mDeviceOptionalAccessoriesInfo.setHasGpsMode(cbGpsMode.isChecked());
                break;
            case R.id.fl_auto_fold_mode:
                cbAutoFoldMode.setChecked(!cbAutoFoldMode.isChecked());
            case R.id.cb_auto_fold_mode:
                mDeviceOptionalAccessoriesInfo.setHasAutoFoldMode(cbAutoFoldMode.isChecked());
                break;
            case R.id.fl_auto_fold_protection:
                cbAutoFoldProtection.setChecked(!cbAutoFoldProtection.isChecked());
            case R.id.cb_auto_fold_protection:
                mDeviceOptionalAccessoriesInfo.setHasAutoFoldProtection(cbAutoFoldProtection.isChecked());
                break;
        }
    }

    /**
     * Opens the querying dialog before the request so it shows while waiting;
     * updateQueryDeviceOptionalAccessories hides it when the result arrives.
     */
    @Override
    protected void otherCreateTasks() {
        ProgressDialogUtil.showProgressDialog(OptionalAccessoriesActivity.this, ResUtil.getString(R.string.is_querying), true, false);
        // The answer comes back through updateQueryDeviceOptionalAccessories, which is the only
        // place the info field gets assigned.
        mPresenter.handleQueryOptionalAccessories();
    }

    @Override
    protected void otherResumeTasks() {
    }

    @Override
    protected void otherPauseTasks() {
    }

    @Override
    protected void otherDestroyTasks() {
    }

    /**
     * Receives the queried settings and copies each flag onto its checkbox. setChecked does not
     * invoke the click listeners, so filling the boxes never writes back through onViewClicked.
     * The parameter has the same name as the field, hence the this. in the final assignment.
     */
    @Override
    public void updateQueryDeviceOptionalAccessories(DeviceOptionalAccessoriesInfo mDeviceOptionalAccessoriesInfo) {
        ProgressDialogUtil.hideProgressDialog();
        cbSwingArmMotor.setChecked(mDeviceOptionalAccessoriesInfo.isHasSwingArmMotor());
        cbMpu.setChecked(mDeviceOptionalAccessoriesInfo.isHasMPU());
        cbColorfulLed.setChecked(mDeviceOptionalAccessoriesInfo.isHasColorfulLed());
        cbSeatOneKeyLifting.setChecked(mDeviceOptionalAccessoriesInfo.isHasSeatOneKeyLifting());
        cbBeltOneKeyLifting.setChecked(mDeviceOptionalAccessoriesInfo.isHasBeltOneKeyLifting());
        cbAdvancedSos.setChecked(mDeviceOptionalAccessoriesInfo.isHasAdvancedSOS());
        cbUpperModuleMotor.setChecked(mDeviceOptionalAccessoriesInfo.isHasUpperModuleMotor());
        cbFootplateMotor.setChecked(mDeviceOptionalAccessoriesInfo.isHasFootplateMotor());
        cbFootplatePressureSwitchSensor.setChecked(mDeviceOptionalAccessoriesInfo.isHasFootplatePressureSwitchSensor());
        cbSwingArmSquatCount.setChecked(mDeviceOptionalAccessoriesInfo.isHasSwingArmSquatCount());
        cbDownhillMode.setChecked(mDeviceOptionalAccessoriesInfo.isHasDownhillMode());
        cbCruiseMode.setChecked(mDeviceOptionalAccessoriesInfo.isHasCruiseMode());
        cbFollowMode.setChecked(mDeviceOptionalAccessoriesInfo.isHasFollowMode());
        cbMsNavigationMode.setChecked(mDeviceOptionalAccessoriesInfo.isHasMsNavigationMode());
        cbDropMode.setChecked(mDeviceOptionalAccessoriesInfo.isHasDropMode());
        cbGpsMode.setChecked(mDeviceOptionalAccessoriesInfo.isHasGpsMode());
        cbAutoFoldMode.setChecked(mDeviceOptionalAccessoriesInfo.isHasAutoFoldMode());
        cbAutoFoldProtection.setChecked(mDeviceOptionalAccessoriesInfo.isHasAutoFoldProtection());
        cbUltrasonicSensor.setChecked(mDeviceOptionalAccessoriesInfo.isHasUltrasonicSensor());
        cbLaserSensor.setChecked(mDeviceOptionalAccessoriesInfo.isHasLaserSensor());
        cbCushionPressureSensor.setChecked(mDeviceOptionalAccessoriesInfo.isHasCushionPressureSensor());
        // Keeping this reference lets later clicks edit the very object the set button sends. Once
        // it is non-null, the click handler's guard no longer returns early.
        this.mDeviceOptionalAccessoriesInfo = mDeviceOptionalAccessoriesInfo;
    }

    @Override
    public void updateSetOptionalAccessories(boolean success) {
        // Hides the dialog opened by updateShowLoading, then shows the success toast if the set succeeded.
        ProgressDialogUtil.hideProgressDialog();
        if (success) {
            ToastUtil.setToast(ResUtil.getString(R.string.setting_success));
        }
    }

    /**
     * Uses the same dialog helper as the query, with the is_setting text instead of is_querying.
     */
    @Override
    public void updateShowLoading() {
        ProgressDialogUtil.showProgressDialog(OptionalAccessoriesActivity.this, ResUtil.getString(R.string.is_setting), true, false);
    }

    /**
     * A separate handler for the back arrow and the set button, so these two ids never pass
     * through the accessory handler's null check or switch.
     */
    @OnClick({R.id.back, R.id.tv_set})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_set:
                // Gives a short vibration as tap feedback before the settings are submitted.
                VibratorUtil.vibrate(30L);
                // Sends the object that holds every change made since the query. The checkboxes
                // are not read again here, so the object's fields alone decide what is sent.
                mPresenter.handleSetOptionalAccessories(mDeviceOptionalAccessoriesInfo);
                break;
        }
    }
}
