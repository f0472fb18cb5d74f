/*
 * Connects a created BleService to the app. Each of the seven listener callbacks forwards its
 * event as an application broadcast through BroadcastHelper. The service that setListener returns
 * is stored in ServiceUtil. Three model-provider singletons are then registered as receivers for
 * frame, BLE status and device status broadcasts. The listener is installed before the receivers
 * are registered.
 */
package com.garvinix.banghui;

import android.app.Application;

import com.garvinix.banghui.common.bbrbroadcast.BroadcastHelper;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.BleStatusModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.devicestatus.DeviceStatusModelProvider;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrble.BleService;
import com.garvinix.baselibrary.bbrble.IBleServiceListener;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.DeviceModelProvider;

/**
 * What MainV2PresenterImpl does once BleService is bound: the service's events go out as the app's
 * broadcasts, and the model providers receive them. For test hosts that open a screen without the
 * main screen.
 */
public final class BleWiring {
    /**
     * Private so the class is used only through its static wire method.
     */
    private BleWiring() {
    }

    public static void wire(Application app, BleService service) {
        // The value returned by setListener, not the argument itself, is what ServiceUtil keeps.
        ServiceUtil.setBleService(service.setListener(new IBleServiceListener() {
            @Override
            public void onSendBleConnBroadcast(BleDevice bleDevice) {
                BroadcastHelper.sendBleConnBroadcast(app, bleDevice);
            }

            @Override
            public void onSendBleDisconnBroadcast(BleDevice bleDevice) {
                BroadcastHelper.sendBleDisconnBroadcast(app, bleDevice);
            }

            @Override
            public void onSendBleFoundBroadcast(BleDevice bleDevice) {
                BroadcastHelper.sendBleFoundBroadcast(app, bleDevice);
            }

            @Override
            public void onSendBleRssiBroadcast(int rssi) {
                // Only the signal strength goes out; no device accompanies it.
                BroadcastHelper.sendBleRssiBroadcast(app, rssi);
            }

            @Override
            public void onSendDataFrameBroadcast(byte[] value) {
                // The raw frame bytes are passed on as received; DeviceModelProvider, registered
                // below, receives them.
                BroadcastHelper.sendDataFrameBroadcast(app, value);
            }

            @Override
            public void onSendGetBleRcvCharacBroadcast() {
                BroadcastHelper.sendGetBleRcvCharacBroadcast(app);
            }

            @Override
            public void onSendGetBleSendCharacBroadcast() {
                BroadcastHelper.sendGetBleSendCharacBroadcast(app);
            }
        }));
        // Receivers are registered on the application; nothing in this class unregisters them.
        BroadcastHelper.registerFrameBroadcastReceiver(app, DeviceModelProvider.getInstance());
        BroadcastHelper.registerBleStatusBroadcastReceiver(app, BleStatusModelProvider.getInstance());
        BroadcastHelper.registerDeviceStatusBroadcastReceiver(app, DeviceStatusModelProvider.getInstance());
    }
}
