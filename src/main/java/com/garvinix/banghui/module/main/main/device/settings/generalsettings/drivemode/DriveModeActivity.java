/*
 * Lets the user pick one of four drive modes and opens a password-gated screen for further motor
 * parameters. On create it shows a progress dialog and queries the drive mode and the device
 * unique id; each reply stores its value and hides the dialog. Both the mode picker and the gated
 * screen choose the device model from the first three characters of the id and from the wheel
 * diameter. Neither of them acts until the id has arrived.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.drivemode;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm.HubMotorOtherParmActivity;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

public class DriveModeActivity extends BaseActivity<DriveModeView, DriveModePresenterImpl, DriveModeModelImpl> implements DriveModeView {

    /**
     * Model code handed to HubMotorOtherParmActivity. It holds the last model chosen in the
     * password dialog and starts as the E40 code.
     */
    private int mModelType = DeviceModelType.DeviceE40Model;

    /**
     * Used only as a holder of int model codes: E60 Pro is 0, E60 is 1 and E40 is 2.
     */
    public @interface DeviceModelType {
        int DeviceE40Model = 2;
        int DeviceE60Model = 1;
        int DeviceE60ProModel = 0;
    }

    @BindView(R.id.rb_indoor)
    RadioButton rbIndoor;
    @BindView(R.id.rb_standard)
    RadioButton rbStandard;
    @BindView(R.id.rb_outside)
    RadioButton rbOutSide;
    @BindView(R.id.rb_sport)
    RadioButton rbSport;

    @BindView(R.id.fl_drive_mode_other)
    FrameLayout mFlDriveModeOther;

    @Override
    protected DriveModePresenterImpl createPresenter() {
        return new DriveModePresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drive_mode;
    }

    @Override
    protected void onCreateCrashTasks() {
    }

    @Override
    protected void otherCreateTasks() {
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_querying));
        // Both queries are sent back to back. Their replies come in through
        // updateQueryStateWheelDiameterUpdated and updateIDQueryUniqueId, and whichever arrives
        // first hides the dialog.
        mPresenter.handleQueryDriveMode(true);
        mPresenter.handleQueryDeviceUniqueId();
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

    @Override
    public void updateQueryStateWheelDiameterUpdated(int wheelDiameterType) {
        ProgressDialogUtil.hideProgressDialog();
        // Until this reply arrives mWheelDiameter is 0, which the model checks treat as not 12. A
        // B05 or B06 device then counts as E60.
        mWheelDiameter = wheelDiameterType;
    }

    @Override
    public void updateIDQueryUniqueId(String id) {
        ProgressDialogUtil.hideProgressDialog();
        mUniqueId = id;
    }

    /**
     * Stays null until the id reply arrives, and both click handlers do nothing until then.
     * They call substring(0, 3), which throws if it is shorter than three characters.
     */
    private String mUniqueId;
    private int mWheelDiameter;

    @OnClick({R.id.fl_drive_mode_indoor, R.id.rb_indoor, R.id.fl_drive_mode_standard, R.id.rb_standard, R.id.fl_drive_mode_outside, R.id.rb_outside, R.id.fl_drive_mode_sport, R.id.rb_sport})
    public void onViewClicked2(View view) {
        if (mUniqueId == null) {
            return;
        }
        // All four buttons are cleared first, so exactly one stays checked whether the row or the
        // button itself was clicked.
        rbIndoor.setChecked(false);
        rbStandard.setChecked(false);
        rbOutSide.setChecked(false);
        rbSport.setChecked(false);
        // Mode index sent to the device: indoor 0, standard 1, outside 2, sport 3. It stays 0 if
        // the view matches no case.
        int i =0;
        switch (view.getId()) {
            case R.id.rb_indoor:
            case R.id.fl_drive_mode_indoor:
                rbIndoor.setChecked(true);
                i = 0;
                break;
            case R.id.rb_sport:
            case R.id.fl_drive_mode_sport:
                rbSport.setChecked(true);
                i = 3;
                break;
            case R.id.rb_outside:
            case R.id.fl_drive_mode_outside:
                rbOutSide.setChecked(true);
                i = 2;
                break;
            case R.id.rb_standard:
            case R.id.fl_drive_mode_standard:
                rbStandard.setChecked(true);
                i = 1;
                break;

        }
        ProgressDialogUtil.hideProgressDialog();
        // Example: an id starting B05 with wheel diameter 12 sends the E60 Pro change. B06 with
        // diameter 10 sends the E60 change, and any other prefix sends the E40 change.
        String h3 = mUniqueId.substring(0, 3);
        if (
                TextUtils.equals(h3, "B06") ||
                        TextUtils.equals(h3, "B05")
        ) {
            if (mWheelDiameter == 12) {
                mPresenter.handleChangeDriveModeE60ProParam(i);
            } else {
                mPresenter.handleChangeDriveModeE60Param(i);
            }
        } else {
            mPresenter.handleChangeDriveModeE40Param(i);
        }
    }

    @OnClick({R.id.fl_drive_mode_other})
    public void onViewClicked3(View view) {
        EditText editText = new EditText(this);

        // setCancelable(false) means back presses and outside touches do not close the dialog;
        // only its two buttons do.
        new AlertDialog.Builder(this)
                .setView(editText)
                .setMessage("Cette fonctionnalité est réservéeaux professionnels(Revendeurs,Ergothérapeutes...)\n. Si vous ne disposez pas d’un motde passe,merci de contacter ServiceExemple au 01 00 00 00 00")
                .setNegativeButton(ResUtil.getString(R.string.cancel), null)
                .setPositiveButton(ResUtil.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // A wrong entry shows an error toast and stops. The dialog has already
                        // closed, so the user must click the row again to retry.
                        if (!TextUtils.equals(editText.getText().toString(), "PASSWORD_PLACEHOLDER")) {
                            ToastUtil.setToast(ResUtil.getString(R.string.error_dep_psw));
                            return;
                        }
                        if (mUniqueId == null) {
                            return;
                        }
                        // Same prefix and diameter test as the mode picker, but here it picks the
                        // model code instead of the presenter method. For example, prefix B06 with
                        // diameter 12 gives 0.
                        String h3 = mUniqueId.substring(0, 3);
                        if (
                                TextUtils.equals(h3, "B06") ||
                                        TextUtils.equals(h3, "B05")
                        ) {
                            if (mWheelDiameter == 12) {
                                mModelType = DeviceModelType.DeviceE60ProModel;
                            } else {
                                mModelType = DeviceModelType.DeviceE60Model;
                            }
                        } else {
                            mModelType = DeviceModelType.DeviceE40Model;
                        }
                        // mModelType is handed to NavigateManager along with the target screen.
                        NavigateManager.overlay(DriveModeActivity.this, HubMotorOtherParmActivity.class, mModelType);
                    }
                }).setCancelable(false).show();
    }

    @OnClick({R.id.drivemode_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.drivemode_back) {
            onBackPressed();
        }
    }

}
