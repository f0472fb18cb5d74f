/*
 * Screen that steers a hub motor from either a joystick or a gyroscope control. On create it
 * activates the joystick and asks the presenter to request control, and on wheelchair devices it
 * shows a speed readout. getJoyStickX and getJoyStickY, from the view interface, read whichever
 * control is visible. Y is capped using the speed gear last passed to updateSpeed. The static
 * mIsCtrlingHubMotor flag is set when control is granted and cleared on destroy. Pause, back and
 * leaving the app all go to the presenter's handleDestroyTasks.
 */
package com.garvinix.banghui.module.main.main.device.ctrlhubmotor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrJoyStick;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

public class CtrlHubMotorActivity extends BaseActivity<CtrlHubMotorView, CtrlHubMotorPresenterImpl,
        CtrlHubMotorModelImpl> implements CtrlHubMotorView {

    @BindView(R.id.joystick)
    BbrJoyStick mJoyStick;

    @BindView(R.id.tv_ctrl_mode)
    TextView tvSwitchCtrlMode;

    @BindView(R.id.tv_test)
    TextView tvTest;

    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.ll_speed_unit)
    TextView llSpeedUnit;
    @BindView(R.id.ll_speed)
    LinearLayout llSpeed;


    @BindView(R.id.gyroscope_control_view)
    GyroscopeControlView gyroscopeControlView;

    /**
     * Static, so other classes can read it without this instance; it becomes true in
     * updateRequestCtrlSuccess and false in otherDestroyTasks.
     */
    public static boolean mIsCtrlingHubMotor = false;

    /**
     * Last displayed speed after unit conversion, kept so equal readings skip setText; it starts
     * at 0, so a first reading of 0 leaves the text at its layout default.
     */
    private float mSpeed;
    /**
     * Gear mode from the latest updateSpeed call; only the value 2 makes getJoyStickY apply speed
     * caps.
     */
    private int hubMotorSpeedGear;

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected void otherCreateTasks() {
        mJoyStick.setActive(true);
        // Control is requested as soon as the page is created; a granted request comes back
        // through updateRequestCtrlSuccess.
        mPresenter.handleRequestCtrl();


        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
            llSpeed.setVisibility(View.VISIBLE);
            // The custom font is read from assets on every create and applies only to the speed
            // number.
            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/AgencyFB.ttf");
            tvSpeed.setTypeface(face);

            // speedUnit 1 selects the miles label, the same test updateSpeed uses to pick its
            // conversion factor.
            llSpeedUnit.setText(SportDevice.getInstance().speedUnit == 1 ? "mp/h" : "km/h");
        } else if (DeviceVersionHelper.getInstance().isNorlha()) {
            llSpeed.setVisibility(View.GONE);
            // Norlha devices also start remote mode through the presenter and hide the speed row.
            mPresenter.startRemote();
        } else {
            llSpeed.setVisibility(View.GONE);
        }
    }

    @Override
    protected CtrlHubMotorPresenterImpl createPresenter() {
        return new CtrlHubMotorPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ctrlhubmotor;
    }

    @Override
    protected void otherDestroyTasks() {
        mIsCtrlingHubMotor = false;

        // The gyroscope is only activated when it is switched to visible, so it is deactivated
        // only in that state.
        if (gyroscopeControlView.getVisibility() == View.VISIBLE) {
            gyroscopeControlView.unactivate();
        }
    }

    @Override
    protected void otherPauseTasks() {
        mPresenter.handleDestroyTasks();
    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not close the page here; it only asks the presenter to
        // end motor control.
        mPresenter.handleDestroyTasks();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void updateRequestCtrlSuccess() {
        mIsCtrlingHubMotor = true;
    }

    @Override
    public void updateBatteryInfo(BatteryInfo batteryInfo) {

    }

    @OnClick({R.id.back, R.id.tv_ctrl_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;

            case R.id.tv_ctrl_mode:
                // Joystick visibility acts as the mode flag: the two controls are always swapped
                // together, and the label names the mode the user can switch to next.
                if (mJoyStick.getVisibility() == View.VISIBLE) {
                    mJoyStick.setVisibility(View.GONE);
                    gyroscopeControlView.setVisibility(View.VISIBLE);
                    gyroscopeControlView.activate();

                    tvSwitchCtrlMode.setText(ResUtil.getString(R.string.switch_to_joystick_ctrl_mode));
                } else {
                    mJoyStick.setVisibility(View.VISIBLE);
                    gyroscopeControlView.setVisibility(View.GONE);
                    gyroscopeControlView.unactivate();

                    tvSwitchCtrlMode.setText(ResUtil.getString(R.string.switch_to_gyroscope_ctrl_mode));
                }
                break;
        }
    }

    @Override
    public int getJoyStickX() {
        // A visible gyroscope takes precedence over the joystick.
        if (gyroscopeControlView.getVisibility() == View.VISIBLE) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            return gyroscopeControlView.getMoveX();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            if (mJoyStick.getVisibility() == View.VISIBLE) {
                return mJoyStick.getPosX();
            } else {
                // With neither control visible, the fixed value 128 is returned instead of a
                // reading.
                return 128;
            }
        }
    }

    @Override
    public int getJoyStickY() {
        int speed = 0;

        // Raw forward value from the active control, before any cap.
        if (gyroscopeControlView.getVisibility() == View.VISIBLE) {
            speed = gyroscopeControlView.getMoveY();
        } else {
            speed = mJoyStick.getPosY();
        }

        // Caps apply only in gear 2, as set by updateSpeed; in any other gear the raw value is
        // returned.
        if (hubMotorSpeedGear == 2) {
            DeviceInfo deviceInfo = SportDevice.getInstance().getInfo();
            // RobooterY models cap speed by a table keyed on enhance mode and strongModelLevel 1
            // to 5; any other level leaves speed unchanged.
            if (DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()) {
                if (deviceInfo.isWheelChairEnhanceMode()) {
                    // Example: enhance mode, strongModelLevel 3 and raw speed 200 give 169; raw
                    // 150 stays at 150.
                    if (SportDevice.getInstance().strongModelLevel == 1 && speed > 182) {
                        speed = 182;
                    } else if (SportDevice.getInstance().strongModelLevel == 2 && speed > 171) {
                        speed = 172;
                    } else if (SportDevice.getInstance().strongModelLevel == 3 && speed > 169) {
                        speed = 169;
                    } else if (SportDevice.getInstance().strongModelLevel == 4 && speed > 165) {
                        speed = 165;
                    } else if (SportDevice.getInstance().strongModelLevel == 5 && speed > 175) {
                        speed = 175;
                    }
                } else {
                    // Outside enhance mode, level 1 has no cap.
                    if (SportDevice.getInstance().strongModelLevel == 1) {
                        // no limit at level 1
                    } else if (SportDevice.getInstance().strongModelLevel == 2 && speed > 183) {
                        speed = 183;
                    } else if (SportDevice.getInstance().strongModelLevel == 3 && speed > 176) {
                        speed = 176;
                    } else if (SportDevice.getInstance().strongModelLevel == 4 && speed > 171) {
                        speed = 171;
                    } else if (SportDevice.getInstance().strongModelLevel == 5 && speed > 188) {
                        speed = 188;
                    }
                }
            } else {
                // Other wheelchair models have one cap of 178, and only in enhance mode.
                if (deviceInfo.isWheelChairEnhanceMode() && speed > 178) {
                    speed = 178;
                }
            }
            LogUtil.logIDebug("需要限速");
        }
        return speed;
    }

    @Override
    public void updateSpeed(int mode, int speed) {
        LogUtil.logIDebug("更新速度了么：" + mode);
        // The gear is stored before the device check, so getJoyStickY's caps use it on every
        // device type.
        hubMotorSpeedGear = mode;
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {

            // Example: raw speed 100 gives 100 × 1 × 0.1 = 10.0 km/h; with speedUnit 1 it gives
            // 100 × 0.621371 × 0.1 ≈ 6.21 (kilometres converted to miles).
            double unitDouble = SportDevice.getInstance().speedUnit == 1 ? 0.62137100 : 1;
            float tempSpeed = (float) ((speed * unitDouble) * 0.1f);
            if (mSpeed == tempSpeed) {
                return;
            }
            mSpeed = tempSpeed;
            // The value is rounded to one decimal place: 6.21371 × 10 = 62.1371 rounds to 62,
            // which shows as "6.2".
            tvSpeed.setText(Math.round(mSpeed * 10.0f) / 10.0f + "");
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

        // Leaving the app, such as pressing Home, ends motor control just as Back does, and a
        // toast tells the user why.
        ToastUtil.setToast(ResUtil.getString(R.string.quit_motor_ctrl_page_when_user_leave_hint));
        mPresenter.handleDestroyTasks();
    }
}
