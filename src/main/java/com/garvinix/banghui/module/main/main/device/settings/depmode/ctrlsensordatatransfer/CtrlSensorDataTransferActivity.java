/*
 * Settings screen with five switches, each turning data transfer for one device sensor on or off.
 * A switch change becomes a numeric sensor type and a state code, and the presenter sends that
 * pair to the device. When the device reports the change back through the model and presenter, the
 * screen shows a success toast. The lifecycle hooks are empty, so the presenter and its model do
 * all the work.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlsensordatatransfer;

import android.widget.CompoundButton;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

/**
 * @description: 传感器数据传输-设置
 **/
public class CtrlSensorDataTransferActivity extends BaseActivity<CtrlSensorDataTransferView,
        CtrlSensorDataTransferPresenterImpl, CtrlSensorDataTransferModelImpl> implements CtrlSensorDataTransferView {

    @Override
    protected CtrlSensorDataTransferPresenterImpl createPresenter() {
        // The returned presenter builds its own model and passes itself to the model as the
        // callback.
        return new CtrlSensorDataTransferPresenterImpl();
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ctrl_sensor_data_transfer;
    }

    @Override
    protected void otherCreateTasks() {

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

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnCheckedChanged({R.id.sw_open_foot_pressure_sensor_data_transfer, R.id.sw_open_swing_arm_position_sensor_data_transfer
            , R.id.sw_open_magnetic_guide_sensor_data_transfer, R.id.sw_open_automatic_charging_infrared_sensor_data_transfer
            , R.id.sw_open_automatic_following_sensor_data_transfer})
    void onCheckedChanged(CompoundButton button, boolean checked) {
        // sensor type code sent to the device, chosen by the switch
        int type = 1;
        // Type codes run from 1 to 5 in the order the switches are listed, so the magnetic guide
        // switch yields 3.
        switch (button.getId()) {
            case R.id.sw_open_foot_pressure_sensor_data_transfer:
                type = 1;
                break;
            case R.id.sw_open_swing_arm_position_sensor_data_transfer:
                type = 2;
                break;
            case R.id.sw_open_magnetic_guide_sensor_data_transfer:
                type = 3;
                break;
            case R.id.sw_open_automatic_charging_infrared_sensor_data_transfer:
                type = 4;
                break;
            case R.id.sw_open_automatic_following_sensor_data_transfer:
                type = 5;
                break;
            default:
                break;
        }
        // 1: open, 2: close
        int state = checked ? 1 : 2;
        // For example, turning the swing arm switch off sends type 2 with state 2. The listener
        // fires on any checked change, so setting a switch from code also sends a command.
        mPresenter.handleSwitchSensorDataTransfer(type, state);
    }


    @Override
    public void updateSwitchSensorDataTransfer(AbsSensor s, boolean isOpen) {
        // The same success toast shows for both open and close, and neither argument is read.
        ToastUtil.setToast(ResUtil.getString(R.string.setting_success));
    }
}
