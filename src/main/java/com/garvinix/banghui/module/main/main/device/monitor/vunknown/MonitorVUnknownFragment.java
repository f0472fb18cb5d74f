/*
 * Fragment for this monitor state. It gives BaseFragment its layout and a new
 * MonitorVUnknownPresenterImpl, and leaves every lifecycle hook empty. Its one action is a tap on
 * the tv_cutup_ble view, which reaches onViewClicked through MonitorVUnknownFragment_ViewBinding.
 * That tap logs a message and asks the BLE service obtained from ServiceUtil to disconnect the
 * GATT link.
 */
package com.garvinix.banghui.module.main.main.device.monitor.vunknown;

import android.view.View;

import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BaseFragment;
import com.garvinix.baselibrary.bbrutil.LogUtil;

public class MonitorVUnknownFragment extends BaseFragment<MonitorVUnknownView, MonitorVUnknownPresenterImpl, MonitorVUnknownModelImpl> implements MonitorVUnknownView {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_monitor_vunknown;
    }

    @Override
    protected MonitorVUnknownPresenterImpl createPresenter() {
        return new MonitorVUnknownPresenterImpl();
    }

    @Override
    protected void initView2(View rootView) {
    }

    @Override
    protected void onUserVisible(boolean isVisibleToUser) {
    }

    @OnClick(R.id.tv_cutup_ble)
    public void onViewClicked() {
        LogUtil.logIDebug("gatt：在MonitorVUnknownFragment中断开蓝牙");
        ServiceUtil.getBleService().disConnectBleGatt(false, 0);
        LogUtil.logIDebug("lbf0325-6");
    }

    @Override
    protected void otherResumeTasks() {
        
    }

    @Override
    protected void otherDestroyTasks() {
    }
}
