/*
 * Hosts the device screen's child fragments in R.id.container and serves as the presenter's view.
 * It starts with a ConnectFragment. When the presenter reports a connection, it swaps in a monitor
 * fragment chosen by DeviceVersionHelper, and on disconnect it swaps back to a fresh
 * ConnectFragment. Scan results, activity results and test-mode updates go to the ConnectFragment,
 * while remote-open tips go to the current monitor.
 */
package com.garvinix.banghui.module.main.main.device;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.OnMainV2SlidableListener;
import com.garvinix.banghui.module.main.main.device.connection.ConnectFragment;
import com.garvinix.banghui.module.main.main.device.monitor.norlha.MonitorNorlhaFragment;
import com.garvinix.banghui.module.main.main.device.monitor.v2.MonitorSportFragment;
import com.garvinix.banghui.module.main.main.device.monitor.vunknown.MonitorVUnknownFragment;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrcommon.BaseFragment;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;

import java.lang.reflect.Field;

public class DeviceV2Fragment extends BaseFragment<DeviceV2FgView, DeviceV2FgPresenterImpl, DeviceV2FgModelImpl> implements DeviceV2FgView {

    private FragmentManager mFragmentManager;
    private ConnectFragment mConnectFragment;

    /**
     * Null until the first connection. For Home devices it is kept across later connections, so
     * the same instance is put back.
     */
    private BaseFragment monitorChildFragment;

    private OnMainV2SlidableListener mOnMainV2SlidableListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected void initView2(View view) {
        mFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        mConnectFragment = new ConnectFragment();
        fragmentTransaction.add(R.id.container, mConnectFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected DeviceV2FgPresenterImpl createPresenter() {
        return new DeviceV2FgPresenterImpl();
    }

    @Override
    protected void onUserVisible(boolean isVisible) {

    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherDestroyTasks() {

    }

    @Override
    public Context getMContext() {
        // Returns null once the fragment is detached, so callers that build dialogs or read
        // preferences need an attached fragment.
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mConnectFragment != null) {
            // ConnectFragment is a child of this fragment, so results delivered here are passed on
            // to it.
            mConnectFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 通过反射将 Fragment 的字段 "s" 置空
        try {
            // Runs after super.onDestroyView and clears Fragment's field "s" on this instance. If
            // the field is inaccessible, teardown throws a RuntimeException.
            Field mChildFragmentManager = Fragment.class.getDeclaredField("s");
            mChildFragmentManager.setAccessible(true);
            mChildFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            // The fragment library in use has no field "s": there is nothing to clear.
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void updateBleConnected(String address) {
        //连接或者断开移除progress dialog
        ProgressDialogUtil.hideProgressDialog();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // For Home, the existing monitorChildFragment is put back unchanged; before the first one
        // exists, Home gets the unknown-device monitor, as no other branch fits it.
        if (DeviceVersionHelper.getInstance().isHome() && monitorChildFragment != null) {
            // home 设备沿用当前的 monitorChildFragment
        } else if (DeviceVersionHelper.getInstance().isSport() || DeviceVersionHelper.getInstance().isSportLite() || DeviceVersionHelper.getInstance().isBbrWheelChair() || DeviceVersionHelper.getInstance().isChildren()) {
            // The listener is handed over only when the monitor is created, so
            // setOnMainV2SlidableListener must be called before the first sport connection.
            monitorChildFragment = new MonitorSportFragment();
            ((MonitorSportFragment) monitorChildFragment).setOnMainV2SlidableListener(mOnMainV2SlidableListener);
        } else if (DeviceVersionHelper.getInstance().isNorlha()) {
            monitorChildFragment = new MonitorNorlhaFragment();
        } else {
            monitorChildFragment = new MonitorVUnknownFragment();
        }

        // replace removes whatever is in the container, whether the ConnectFragment or an old
        // monitor. commitAllowingStateLoss lets the swap go through even when the callback arrives
        // after the state was saved, but then the swap is not restored.
        fragmentTransaction.replace(R.id.container, monitorChildFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void updateBleDisconnected(BleDevice device) {
        ProgressDialogUtil.hideProgressDialog();
        // A ConnectFragment that is already visible is left alone, so repeated disconnects do not
        // rebuild it.
        if (mConnectFragment == null || !mConnectFragment.isVisible()) {
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            mConnectFragment = new ConnectFragment();
            fragmentTransaction.replace(R.id.container, mConnectFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void updateBleFound(BleDevice device) {
        if (mConnectFragment != null) {
            mConnectFragment.notifyBleFound(device);
        }
    }

    @Override
    public void updateRemoteOpenTip(int remoteOpenState, int remoteOpenStateDetail, int deviceState, int direction) {
        // The cast needs the current monitor to be a MonitorSportFragment or null. When it is
        // null, no monitor exists yet and the tip is dropped.
        MonitorSportFragment monitorSportFragment = (MonitorSportFragment) monitorChildFragment;
        if (monitorSportFragment != null) {
            monitorSportFragment.updateRemoteOpenTip(remoteOpenState, remoteOpenStateDetail, deviceState, direction);
        }
    }

    @Override
    public void updateTestBleConnection(boolean isConnected, BleDevice device, boolean isCharacFound) {
        // The presenter calls this only in test mode. It relies on mConnectFragment, which
        // initView2 creates.
        mConnectFragment.updateTestBleConnection(isConnected, device, isCharacFound);
    }

    /**
     * This must be set before updateBleConnected creates a sport monitor; a later change does not
     * reach a monitor that already exists.
     */
    public void setOnMainV2SlidableListener(OnMainV2SlidableListener onMainV2SlidableListener) {
        mOnMainV2SlidableListener = onMainV2SlidableListener;
    }
}
