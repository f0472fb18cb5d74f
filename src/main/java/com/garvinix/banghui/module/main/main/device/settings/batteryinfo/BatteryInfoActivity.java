/*
 * Screen showing the battery's charge percentage and whether it is protecting or normal. On
 * creation it asks the presenter to query the battery. The answer comes back through updateInfo,
 * which fills the two bound text views.
 */
package com.garvinix.banghui.module.main.main.device.settings.batteryinfo;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class BatteryInfoActivity extends BaseActivity<BatteryInfoView, BatteryInfoPresenterImpl, BatteryInfoModelImpl>
        implements BatteryInfoView {

    @BindView(R.id.tv_soc)
    TextView tvSoc;
    @BindView(R.id.tv_battery_state)
    TextView tvBatteryState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batteryinfo;
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected void otherCreateTasks() {
        // The query answers later, through the model and the presenter, into updateInfo.
        mPresenter.handleQueryInfoBattery();
    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherDestroyTasks() {
        mPresenter.handleDestroyTasks();
    }

    @Override
    protected BatteryInfoPresenterImpl createPresenter() {
        return new BatteryInfoPresenterImpl();
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        this.onBackPressed();
    }

    @Override
    public void updateInfo(BatteryInfo batteryInfo) {
        // The state of charge gets a percent sign, so 85 shows as 85%.
        tvSoc.setText(batteryInfo.getSoc() + "%");
        // The error flag selects the protecting text; otherwise the normal text is shown.
        tvBatteryState.setText(ResUtil.getString(batteryInfo.isError() ? R.string.protecting : R.string.normal));
    }
}
