/*
 * Shows a screen for driving a footplate motor by angle and for starting and stopping left and
 * right foot-pressure calibration, and passes every action to the presenter. Setup selects the
 * motor, switches a sensor data transfer on and asks for motor parameters. Pause, destroy, back
 * and leaving the app all route to handleDestroyTasks. The presenter pushes readings back through
 * the update methods: it stores calibration positions and the current position in fields, and
 * shows pressures and tips as text. Each start button turns an angle from 0 to MAX_ANGLE into a
 * position between the stored low and high positions and asks the presenter to run the motor
 * there.
 */
package com.garvinix.banghui.module.main.main.device.footpressmotor;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

/**
 * The activity is both the view handed to the presenter and the target of
 * FootPressActivity_ViewBinding, which fills the package-private fields below and routes clicks to
 * onViewClicked1.
 */
public class FootPressActivity extends BaseActivity<FootPressMotorView, FootPressMotorPresenterImpl, FootPressMotorModelImpl> implements FootPressMotorView {
    /**
     * Angle that maps to the high position; angle 0 maps to the low position, and angles in
     * between are spread linearly.
     */
    private static final int MAX_ANGLE = 40;
    @BindView(R.id.et_speed1)
    EditText etSpeed1;
    @BindView(R.id.et_angle1)
    EditText etAngle1;
    @BindView(R.id.bt_start1)
    Button btStart1;
    @BindView(R.id.tv_log1)
    TextView tvLog1;
    @BindView(R.id.et_angle2)
    EditText etAngle2;
    @BindView(R.id.et_speed2)
    EditText etSpeed2;
    @BindView(R.id.bt_start2)
    Button btStart2;
    @BindView(R.id.tv_log2)
    TextView tvLog2;
    @BindView(R.id.bt_stop)
    Button btStop;
    @BindView(R.id.tv_footleftpress)
    TextView tvFootLeftPress;
    @BindView(R.id.tv_footrightpress)
    TextView tvFootRightPress;
    @BindView(R.id.tv_log)
    TextView tvLog;
    @BindView(R.id.tv_calib_tip)
    TextView tvCalibTip;
    /**
     * High and low footplate positions from the last calibration update; both start at 0 until
     * updateFakeFootplateMotorCalibParam runs.
     */
    private float mHightFootPos;
    private float mLowFootPos;
    /**
     * Last position reported through updatePositioin, kept for the non-zero check before a move.
     */
    private int nowPosition;

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_footpressmotor;
    }

    @Override
    protected FootPressMotorPresenterImpl createPresenter() {
        return new FootPressMotorPresenterImpl();
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Runs three presenter requests in this order; otherDestroyTasks repeats
     * handleSwitchSensorDataTransfer with 2 as its second argument.
     */
    @Override
    protected void otherCreateTasks() {
        mPresenter.handleSelectFakeFootplateMotor();
        mPresenter.handleSwitchSensorDataTransfer(1, 1);
        mPresenter.handleQueryTargetMotorParm();
    }

    @Override
    protected void otherResumeTasks() {

    }

    /**
     * Every pause hands off to handleDestroyTasks, so a screen partly covered by another runs the
     * same teardown as one being left.
     */
    @Override
    protected void otherPauseTasks() {
        mPresenter.handleDestroyTasks();
    }

    /**
     * Switches the sensor transfer with 2 in place of the 1 used at setup, then reaches
     * handleDestroyTasks through onBackPressed, then stops the motor.
     */
    @Override
    protected void otherDestroyTasks() {
        mPresenter.handleSwitchSensorDataTransfer(1, 2);
        onBackPressed();
        mPresenter.handleMotorStop();

    }

    /**
     * When the user leaves with Home, Android calls this before onPause, so handleDestroyTasks
     * runs here and again in otherPauseTasks; the string resource is shown as a toast first.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        ToastUtil.setToast(ResUtil.getString(R.string.quit_motor_ctrl_page_when_user_leave_hint));
        mPresenter.handleDestroyTasks();
    }

    /**
     * Permission updates are accepted but change nothing on this screen, and so are parameter
     * updates in the next method.
     */
    @Override
    public void updateAllowedCtrl(boolean isAllowed) {

    }

    @Override
    public void updateMotorParm(MotorParm param) {

    }

    @Override
    public void updateLeftFootPress(double valueA, double valueB) {
        // Formats with two decimals in the default locale, so the separator may be a comma; the
        // right-foot method follows the same pattern.
        tvFootLeftPress.setText("leftA:" + String.format("%.2f", valueA) + "        " +
                "leftB:" + String.format("%.2f", valueB));
    }

    @Override
    public void updateRightFootPress(double valueA, double valueB) {
        tvFootRightPress.setText("rightA:" + String.format("%.2f", valueA) + "        " +
                "rightB:" + String.format("%.2f", valueB));
    }

    @Override
    public void updateFakeFootplateMotorCalibParam(int highPosition, int lowPosition) {
        // Stored as floats, which makes the angle conversion in onViewClicked1 use floating-point
        // arithmetic until its final cast.
        mHightFootPos = highPosition;
        mLowFootPos = lowPosition;
    }

    @Override
    public void updateCalibTipText(String tipText) {
        tvCalibTip.setText(tipText);
    }

    @Override
    public void updatePositioin(int position) {
        // Keeps the reported position for the start-button check and shows it as plain text.
        nowPosition = position;
        tvLog.setText("" + nowPosition);
    }

    @Override
    public void updateShowLoading() {
        // The dialog text is a literal, not a resource; the two booleans pass straight to
        // ProgressDialogUtil.
        ProgressDialogUtil.showProgressDialog(this, "正在切换...", true, false);
    }

    @Override
    public void updateHideLoading() {
        ProgressDialogUtil.hideProgressDialog();
    }

    @Override
    public void updateToast(String text) {
        ToastUtil.setToast(text);
    }

    /**
     * Does not call super, so the default back handling never runs here; the press only triggers
     * handleDestroyTasks, which otherDestroyTasks also reaches through this method.
     */
    @Override
    public void onBackPressed() {
        mPresenter.handleDestroyTasks();
    }

    /**
     * One handler for all ten clickable views; each calibration case passes 1 to the matching
     * presenter call, and the back view reuses onBackPressed.
     */
    @OnClick({R.id.back, R.id.bt_start_calib_left_foot_pressure, R.id.bt_start_calib_left_weight_foot_pressure, R.id.bt_stop_calib_left_foot_pressure, R.id.bt_start_calib_right_foot_pressure, R.id.bt_start_calib_right_weight_foot_pressure, R.id.bt_stop_calib_right_foot_pressure, R.id.bt_stop, R.id.bt_start1, R.id.bt_start2})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.bt_start_calib_left_foot_pressure:
                mPresenter.handleStartLeftCalibFootPressure(1);
                break;
            case R.id.bt_start_calib_left_weight_foot_pressure:
                mPresenter.handleStartLeftCalibWeightFootPressure(1);
                break;
            case R.id.bt_stop_calib_left_foot_pressure:
                mPresenter.handleStopLeftCalibFootPressure(1);
                break;
            case R.id.bt_start_calib_right_foot_pressure:
                mPresenter.handleStartRightCalibFootPressure(1);
                break;
            case R.id.bt_start_calib_right_weight_foot_pressure:
                mPresenter.handleStartRightCalibWeightFootPressure(1);
                break;
            case R.id.bt_stop_calib_right_foot_pressure:
                mPresenter.handleStopRightCalibFootPressure(1);
                break;
            case R.id.bt_stop:
                mPresenter.handleMotorStop();
                break;
            case R.id.bt_start1:
                // A real reading of 0 for any of these also blocks the move. Empty or non-numeric
                // input shows a toast and does not move.
                if (mLowFootPos != 0 && mHightFootPos != 0 && nowPosition != 0) {
                    int speed;
                    int angle;
                    // Integer.valueOf throws NumberFormatException for blanks, decimals and values
                    // beyond int range.
                    try {
                        speed = Integer.valueOf(etSpeed1.getText().toString());
                        angle = Integer.valueOf(etAngle1.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.setToast("请输入有效的速度和角度");
                        // This break leaves the switch, so the log text and the motor call are
                        // skipped.
                        break;
                    }
                    // Linear map from angle to position, e.g. high 1000, low 200, angle 20: 800 *
                    // 20 / 40 + 200 = 600. Angle 0 gives the low position and 40 the high one;
                    // angles outside 0 to 40 are not clamped and land outside that range, and the
                    // cast truncates toward zero.
                    int differ1 = (int) ((mHightFootPos - mLowFootPos) * angle / MAX_ANGLE + mLowFootPos);
                    tvLog1.setText("脚踏最高位：" + mHightFootPos + "---脚踏最低位：" + mLowFootPos + "\n角度转位置为：" + differ1);
                    // The third argument is false here and true for the second row; otherwise the
                    // two rows run the same steps.
                    mPresenter.handleMotorRunByPosition(speed, differ1, false);
                } else {
                    ToastUtil.setToast("脚踏参数未获到，无法移动");
                }
                break;
            // Same checks and conversion as bt_start1, using the second row's input fields and log
            // view.
            case R.id.bt_start2:
                if (mLowFootPos != 0 && mHightFootPos != 0 && nowPosition != 0) {
                    int speed;
                    int angle;
                    try {
                        speed = Integer.valueOf(etSpeed2.getText().toString());
                        angle = Integer.valueOf(etAngle2.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.setToast("请输入有效的速度和角度");
                        break;
                    }
                    int differ2 = (int) ((mHightFootPos - mLowFootPos) * angle / MAX_ANGLE + mLowFootPos);
                    tvLog2.setText("脚踏最高位：" + mHightFootPos + "---脚踏最低位：" + mLowFootPos + "\n角度转位置为：" + differ2);
                    mPresenter.handleMotorRunByPosition(speed, differ2, true);
                } else {
                    ToastUtil.setToast("脚踏参数未获到，无法移动");
                }
                break;
            default:
                break;
        }
    }

}
