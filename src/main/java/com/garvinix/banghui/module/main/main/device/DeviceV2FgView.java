package com.garvinix.banghui.module.main.main.device;

import android.content.Context;

import com.garvinix.baselibrary.bbrble.BleDevice;

/**
 * Callbacks that DeviceV2FgPresenterImpl drives. The presenter also uses getMContext.
 */
public interface DeviceV2FgView {


    void updateBleConnected(String address);

    void updateBleDisconnected(BleDevice device);

    void updateBleFound(BleDevice device);

    void updateRemoteOpenTip(int remoteOpenState, int remoteOpenStateDetail, int deviceState, int direction);

    // 测试用接口
    void updateTestBleConnection(boolean isConnected, BleDevice device, boolean isCharacFound);

    /**
     * Returns getActivity(), which is null once the fragment is detached.
     */
    Context getMContext();
}
