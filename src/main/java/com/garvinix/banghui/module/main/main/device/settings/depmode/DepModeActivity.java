/*
 * Drives a developer-mode settings screen for the connected sport device through the SportDevice
 * singleton. On creation it registers one device listener, shows a progress dialog and sends the
 * SIM ICCID and unique-id queries. The listener callbacks later hide that dialog and either fill
 * the two text views or toast the erase result. Row clicks open sub-screens, re-send the ICCID
 * query, or send the external-flash erase after three confirmations. The listener is kept in a
 * field so the same instance can be removed when the activity is destroyed, and the switch writes
 * a process-wide flag in Dep.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.settings.depmode.batteryselection.BatterySelectionActivity;
import com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlmotorbyposition.CtrlMotorByPositionActivity;
import com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlsensordatatransfer.CtrlSensorDataTransferActivity;
import com.garvinix.banghui.module.main.main.device.settings.depmode.motorparm.MotorParmActivity;
import com.garvinix.banghui.module.main.main.device.settings.depmode.optionalaccessories.OptionalAccessoriesActivity;
import com.garvinix.banghui.module.main.main.device.settings.depmode.zxinguniqueid.ZXingUniqueIdActivity;
import com.garvinix.banghui.module.main.main.device.settings.firmwareupdate.FirmwareUpdateActivity;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.Dep;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

public class DepModeActivity extends BaseActivity {
    @BindView(R.id.tv_sim_imei)
    TextView tvSimImei;
    @BindView(R.id.tv_device_unique_id)
    TextView tvDeviceUniqueId;

    /**
     * Holds the exact object passed to addDeviceListener, because removeDeviceListener in
     * otherDestroyTasks needs that same reference.
     */
    private IDeviceListener deviceListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dep_mode;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; every device call goes straight to SportDevice.getInstance().
        return null;
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected void otherCreateTasks() {
        // The assignment inside the call stores the listener in the field while registering it. It
        // is registered before the queries below are sent, so a reply has a receiver as soon as it
        // is delivered.
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onQuerySimICCIDUpdated(String simICCID) {
                // Each callback hides the shared progress dialog, since any of them can be the
                // reply that ends a pending query or erase.
                ProgressDialogUtil.hideProgressDialog();
                tvSimImei.setText(simICCID);
            }

            @Override
            public void onIDQueryUniqueId(String id) {
                ProgressDialogUtil.hideProgressDialog();
                tvDeviceUniqueId.setText(id);
            }

            @Override
            public void onEraseExternalFlash(boolean eraseExternalFlashOk) {
                ProgressDialogUtil.hideProgressDialog();
                // The toast text is picked by the boolean result, one message for success and
                // another for failure.
                ToastUtil.setToast(eraseExternalFlashOk ? "擦完了" : "擦除失败");
            }
        });
        // A single dialog covers both queries sent below, and either reply callback hides it.
        ProgressDialogUtil.showProgressDialog(this,
                ResUtil.getString(R.string.is_querying),
                true, false);
        SportDevice.getInstance().querySimICCID();
        SportDevice.getInstance().queryUniqueId();
    }

    @OnCheckedChanged(R.id.sw_test_ble_connection)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Writes a static flag, so the choice outlives this screen and is visible to any code that
        // reads Dep.ENABLE_TEST_BLE_CONNECTION.
        Dep.ENABLE_TEST_BLE_CONNECTION = isChecked;
    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherDestroyTasks() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }

    @OnClick({R.id.back, R.id.fl_bin_sportlite_to_child, R.id.fl_motor_parm, R.id.fl_optional_accessories, R.id.fl_battery_selection, R.id.fl_sim_imei,
            R.id.fl_erase_external_flash, R.id.fl_version_rollback, R.id.fl_device_unique_id,
            R.id.fl_control_sensor_data_transfer, R.id.fl_ctrl_motor_by_position})
    public void onViewClicked(View view) {
        // Dispatches on the view id. Only ids listed in the @OnClick annotation reach this switch;
        // an id listed there without a case here does nothing.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.fl_bin_sportlite_to_child:
                // This case and fl_version_rollback open the same screen. They differ only in the
                // UpdateType passed, which tells the two entries apart.
                NavigateManager.overlay(DepModeActivity.this, FirmwareUpdateActivity.class, Integer.valueOf(FirmwareUpdateActivity.UpdateType.BIN_SPORTLITE_TO_CHID));
                break;
            case R.id.fl_version_rollback:
                NavigateManager.overlay(DepModeActivity.this, FirmwareUpdateActivity.class, Integer.valueOf(FirmwareUpdateActivity.UpdateType.SIMPLE_ROLLBACK));
                break;
            case R.id.fl_motor_parm:
                NavigateManager.overlay(DepModeActivity.this, MotorParmActivity.class);
                break;
            case R.id.fl_optional_accessories:
                NavigateManager.overlay(DepModeActivity.this, OptionalAccessoriesActivity.class);
                break;
            case R.id.fl_battery_selection:
                NavigateManager.overlay(DepModeActivity.this, BatterySelectionActivity.class);
                break;
            case R.id.fl_control_sensor_data_transfer:
                NavigateManager.overlay(DepModeActivity.this, CtrlSensorDataTransferActivity.class);
                break;
            case R.id.fl_ctrl_motor_by_position:
                NavigateManager.overlay(DepModeActivity.this, CtrlMotorByPositionActivity.class);
                break;
            case R.id.fl_erase_external_flash:
                // Three nested dialogs must each be confirmed with their positive button, and only
                // the third one sends eraseExternalFlash. Each dialog is non-cancelable, so a back
                // press or an outside touch cannot dismiss it. Any negative button has a null
                // listener and just closes its dialog, which ends the chain.
                new AlertDialog.Builder(DepModeActivity.this)
                        .setTitle("")
                        .setMessage("确定要\"擦除外部Flash\"吗？")
                        .setPositiveButton(ResUtil.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new AlertDialog.Builder(DepModeActivity.this)
                                        .setTitle("")
                                        .setMessage("要不...再想想？")
                                        .setPositiveButton("想个球", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                new AlertDialog.Builder(DepModeActivity.this)
                                                        .setTitle("")
                                                        .setMessage("三思！")
                                                        .setPositiveButton("给我擦", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                // The progress dialog is shown before the command is
                                                                // sent and stays up until onEraseExternalFlash
                                                                // fires.
                                                                ProgressDialogUtil.showProgressDialog(DepModeActivity.this,
                                                                        ResUtil.getString(R.string.is_setting),
                                                                        true, false);
                                                                SportDevice.getInstance().eraseExternalFlash();
                                                            }
                                                        })
                                                        .setNegativeButton("你赢了", null)
                                                        .setCancelable(false)
                                                        .show();
                                            }
                                        })
                                        .setNegativeButton("容我想想", null)
                                        .setCancelable(false)
                                        .show();
                            }
                        })
                        .setNegativeButton(ResUtil.getString(R.string.cancel), null)
                        .setCancelable(false)
                        .show();
                break;
            case R.id.fl_sim_imei:
                // Re-queries only the ICCID; the reply comes back through onQuerySimICCIDUpdated,
                // which hides this dialog and updates tvSimImei.
                ProgressDialogUtil.showProgressDialog(this,
                        ResUtil.getString(R.string.is_querying),
                        true, false);
                SportDevice.getInstance().querySimICCID();
                break;
            case R.id.fl_device_unique_id:
                // Unlike the ICCID row, this row does not re-send queryUniqueId; it opens
                // ZXingUniqueIdActivity instead.
                NavigateManager.overlay(DepModeActivity.this, ZXingUniqueIdActivity.class);
                break;
        }
    }
}
