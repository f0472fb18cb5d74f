/*
 * Shows the live status and configuration of one motor at a time, with five tabs to choose the
 * motor. On creation it places the indicator under the foot-plate tab and asks the presenter to
 * query that motor. Each tab click moves the indicator and asks the presenter to switch motors.
 * The presenter calls back through the MotorParmView methods to toggle the loading dialog and fill
 * two text views, and destroying the activity tells the presenter to stop listening.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.motorparm;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;
import com.garvinix.baselibrary.bbrutil.AnimationUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class MotorParmActivity extends BaseActivity<MotorParmView,MotorParmPresenterImpl,MotorParmModelImpl> implements MotorParmView {
    /**
     * Bar that slides under the selected tab; its x is set from the tabs' x, so it has to share
     * their parent coordinate space.
     */
    @BindView(R.id.v_indicator)
    View vIndicator;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_param)
    TextView tvParam;
    /**
     * The five tabs; onViewClicked1 keeps exactly one of them selected.
     */
    @BindView(R.id.tv_foot_plate)
    TextView tvFootPlate;
    @BindView(R.id.tv_seat)
    TextView tvSeat;
    @BindView(R.id.tv_upper_module)
    TextView tvUpperModule;
    @BindView(R.id.tv_belt)
    TextView tvBelt;
    @BindView(R.id.tv_swing_arm)
    TextView tvSwing;

    @Override
    protected MotorParmPresenterImpl createPresenter() {
        return new MotorParmPresenterImpl();
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_motorparm;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Clears selection on all five tabs before selecting the clicked one, so only one stays
     * selected whatever was selected before.
     */
    @OnClick({R.id.tv_foot_plate, R.id.tv_seat, R.id.tv_upper_module, R.id.tv_belt, R.id.tv_swing_arm})
    public void onViewClicked1(View view) {
        tvFootPlate.setSelected(false);
        tvSeat.setSelected(false);
        tvUpperModule.setSelected(false);
        tvBelt.setSelected(false);
        tvSwing.setSelected(false);
        view.setSelected(true);

        // Slide the indicator under the centre of the selected tab
        new AnimationUtil().ofFloat(vIndicator, "x", vIndicator.getX(), view.getX() + (view.getWidth() - vIndicator.getWidth()) / 2)
                .setValueAnimatorDuration(200)
                .startValueAnimator();

        // Passes the raw view id; the presenter's switch recognises exactly these five tab ids.
        mPresenter.handleQueryTargetMotor(view.getId());
    }

    @Override
    protected void otherCreateTasks() {
        // Deferred with post so it runs after layout, when getX and getWidth return measured
        // values instead of zero.
        vIndicator.post(new Runnable() {
            @Override
            public void run() {
                // Same centring as on a tab click: for a tab at x 100 that is 201 wide and an
                // indicator 40 wide, (201 - 40) / 2 is integer division giving 80, so the
                // indicator lands at 180.
                vIndicator.setX(tvFootPlate.getX() + (tvFootPlate.getWidth() - vIndicator.getWidth()) / 2);
            }
        });
        // Starts with the foot-plate motor to match where the indicator was placed; no loading
        // dialog is shown for this first query.
        mPresenter.handleQueryDefaultMotor();
    }

    @Override
    protected void otherDestroyTasks() {
        // Unregisters the presenter's device listener so later motor updates no longer reach this
        // activity.
        mPresenter.handleDestoryTasks();
    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    public void updateHideLoading() {
        // Invoked on every motor info or parameter update, including updates from motors other
        // than the selected one.
        ProgressDialogUtil.hideProgressDialog();
    }

    @Override
    public void updateMotorInfo(MotorInfo motorInfo) {
        // Boolean flags are appended by string concatenation, so they show as true or false.
        tvInfo.setText("电机实时信息：" + "\n" +
                "当前位置：" + motorInfo.getCurrentPosition() + "\n" +
                "过流：" + motorInfo.isOvercurrent() + "\n" +
                "未收紧：" + motorInfo.isNotInTightenedPos() + "\n" +
                "未在最大伸出位置：" + motorInfo.isNotInMaximumExtendedPos() + "\n" +
                "超出报警位置：" + motorInfo.isExceedingAlarmPos() + "\n" +
                "未标定上下限/报警位置：" + motorInfo.isNotCalibed());
    }

    @Override
    public void updateMotorParm(MotorParm motorParm) {
        // Twelve values, one label per line, below a heading line.
        tvParam.setText("电机参数：" + "\n" +
                "软件限流值：" + motorParm.getSoftwareCurrentLimit() + "\n" +
                "PWM缓启时间：" + motorParm.getPwmSlowStartTime() + "\n" +
                "电流环最大值：" + motorParm.getCurrentLoopMaxCurrent() + "\n" +
                "电流环缓启时间：" + motorParm.getCurrentLoopSlowStartTime() + "\n" +
                "驱动器模式：" + motorParm.getDriveMode() + "\n" +
                "电流环P：" + motorParm.getCurrentLoopP() + "\n" +
                "电流环I：" + motorParm.getCurrentLoopI() + "\n" +
                "电流环D：" + motorParm.getCurrentLoopD() + "\n" +
                "位置上限：" + motorParm.getTightenedPos() + "\n" +
                "位置下限：" + motorParm.getMaximumExtendedPos() + "\n" +
                "电机运动方向：" + motorParm.getTightenedPosDefination() + "\n" +
                "报警位置：" + motorParm.getAlarmPos());
    }

    @Override
    public void updateShowLoading() {
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_querying), false, false);
    }
}
