/*
 * Menu screen for training settings that opens the position screen for squat or stand, passing the
 * chosen type as the launch extra. Through the presenter, it turns data transfer from the
 * swing-arm position sensor on when created and off when destroyed.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.train;

import android.view.View;

import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;

public class TrainSettingActivity extends BaseActivity<TrainSettingView, TrainSettingPresenterImpl, TrainSettingModelImpl> implements TrainSettingView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trainsetting;
    }

    @Override
    protected TrainSettingPresenterImpl createPresenter() {
        return new TrainSettingPresenterImpl();
    }

    @Override
    protected void otherCreateTasks() {
        // Paired with the call in otherDestroyTasks; the two must stay balanced so transfer is not
        // left on after the screen closes.
        mPresenter.handleSwitchSwingArmPositionSensorData(true);
    }

    @OnClick({R.id.back, R.id.fl_set_squat_identification_position, R.id.fl_set_stand_identification_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.fl_set_squat_identification_position:
                // This integer constant becomes the extra that PositionSettingActivity unboxes on
                // create.
                NavigateManager.overlay(TrainSettingActivity.this, PositionSettingActivity.class, PositionSettingActivity.SquatTrainPositionType.TYPE_SQUAT_POSITION);
                break;
            case R.id.fl_set_stand_identification_position:
                NavigateManager.overlay(TrainSettingActivity.this, PositionSettingActivity.class, PositionSettingActivity.SquatTrainPositionType.TYPE_STAND_POSITION);
                break;
            default:
                break;
        }
    }

    @Override
    protected void otherDestroyTasks() {
        mPresenter.handleSwitchSwingArmPositionSensorData(false);
    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    public void updateSwitchSensorDataTransfer() {

    }

    @Override
    protected void onCreateCrashTasks() {

    }
}
