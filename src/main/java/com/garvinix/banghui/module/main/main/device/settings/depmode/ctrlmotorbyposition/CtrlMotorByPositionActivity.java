/*
 * Screen that moves the footplate motor to a typed position at a typed speed. On start it shows a
 * querying dialog and asks for control of the motor. If control is granted the dialog is hidden;
 * if it is refused, a toast appears and the screen closes. The back view, a refused request and
 * the system back key all go through onBackPressed, which releases control first. The setting
 * button parses both fields and sends them to the presenter, and a success toast appears when the
 * device confirms.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlmotorbyposition;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;

public class CtrlMotorByPositionActivity extends BaseActivity<CtrlMotorByPositionView, CtrlMotorByPositionPresenterImpl, CtrlMotorByPositionModelImpl>
        implements CtrlMotorByPositionView {

    @BindView(R.id.et_target_position)
    EditText etTargetPosition;
    @BindView(R.id.et_target_speed)
    EditText etTargetSpeed;

    @Override
    protected CtrlMotorByPositionPresenterImpl createPresenter() {
        return new CtrlMotorByPositionPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ctrl_motor_by_position;
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected void otherCreateTasks() {
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_querying), true, false);
        mPresenter.handleRequestCtrlFootplateMotor();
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
    public void updateRequestCtrlSuccess() {
        ProgressDialogUtil.hideProgressDialog();
    }

    @Override
    public void updateRequestCtrlFailure() {
        ProgressDialogUtil.hideProgressDialog();
        ToastUtil.setToast(ResUtil.getString(R.string.request_ctrl_not_allowed));
        // This goes through the overridden onBackPressed, so a release is sent even though the
        // request was refused.
        onBackPressed();
    }

    @Override
    public void updateCtrlMotorSuccess() {
        // Shown only for successful control events about the targeted motor.
        ToastUtil.setToast(ResUtil.getString(R.string.setting_success));
    }

    @Override
    public void onBackPressed() {
        // The release is sent before the activity goes back. The presenter needs the motor stored
        // by the earlier request call.
        mPresenter.handleReleaseCtrlFootplateMotor();
        super.onBackPressed();
    }

    @OnClick({R.id.back, R.id.bt_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.bt_setting:
                VibratorUtil.vibrate(20L);
                String targetSpeedStr = etTargetSpeed.getText().toString().trim();
                int speed;
                try {
                    // An empty speed field defaults to 100. Text that is not an int, such as "12a"
                    // or a value outside int range, stops here with no toast and nothing sent.
                    speed = TextUtils.isEmpty(targetSpeedStr) ? 100 : Integer.valueOf(targetSpeedStr);
                } catch (NumberFormatException e) {
                    break;
                }
                String targetPositionStr = etTargetPosition.getText().toString().trim();
                // Position has no default: empty or unparseable input shows the write_position
                // toast. For example, speed "" and position "350" call
                // handleCtrlMotorByPosition(100, 350). Negative numbers parse and are passed on
                // unchecked.
                if (!TextUtils.isEmpty(targetPositionStr)) {
                    int position;
                    try {
                        position = Integer.valueOf(targetPositionStr);
                    } catch (NumberFormatException e) {
                        ToastUtil.setToast(ResUtil.getString(R.string.write_position));
                        break;
                    }
                    mPresenter.handleCtrlMotorByPosition(speed, position);
                } else {
                    ToastUtil.setToast(ResUtil.getString(R.string.write_position));
                }
                break;
        }
    }
}
