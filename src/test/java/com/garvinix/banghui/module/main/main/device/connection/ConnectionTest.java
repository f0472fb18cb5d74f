/*
 * Covers three ways the device tab starts a connection, each on a DeviceTabHost that the test
 * opens and tearDown closes. The first taps the last-device row while Bluetooth is off, the second
 * scans with no device in range, and the third has a Home-service device reported as connected.
 * The connection history is written with ConnectHistory before the tab opens, because the
 * last-device row reads it when it is built. Looper time is advanced with ShadowLooper so scan
 * timeouts fire at once. assertDashboardOf is shared with ScanActivityTest and checks the model
 * line and the saved last address.
 */
package com.garvinix.banghui.module.main.main.device.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;


import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.DeviceTabHost;
import com.garvinix.banghui.module.main.main.device.DeviceV2Fragment;
import com.garvinix.banghui.module.main.main.device.monitor.vunknown.MonitorVUnknownFragment;
import com.garvinix.banghui.module.main.main.device.connection.scanconnect.ScanActivity;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;


/** Connecting a device from the device tab: the last device, Bluetooth off, no device around (the scan list: ScanActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    private ActivityController<DeviceTabHost> host;

    @After
    public void tearDown() throws Exception {
        // These tests never start periodic reporting, so null is passed in its place.
        DeviceTabHost.close(host, null);
    }

    @Test
    public void lastDeviceAsksToTurnBluetoothOnThenConnects() {
        BleDeviceStandIn device = BleDeviceStandIn.sport(Kind.SPORT).install(RuntimeEnvironment.getApplication());
        // Recording the address before the tab opens is what makes the row read "connect last
        // device" plus this address, as asserted below.
        new ConnectHistory().createConnectHistory(device.address());
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // With the adapter off, the tap has to ask for Bluetooth instead of connecting.
        shadowOf(adapter).setEnabled(false);
        host = DeviceTabHost.open();
        DeviceTabHost tab = host.get();
        TextView lastDevice = tab.findViewById(R.id.tv_connect_last_device);
        assertEquals(tab.getString(R.string.click_to_connect_last_device) + device.address(), lastDevice.getText().toString());

        lastDevice.performClick();
        // The tap starts the system enable request for a result, and the device stays unconnected
        // until that result comes back.
        ShadowActivity.IntentForResult asked = shadowOf(tab).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.getAction());
        assertFalse(device.isConnected());

        // The adapter is switched on before RESULT_OK is delivered, so the result handler finds
        // Bluetooth on and goes on to connect the recorded device.
        shadowOf(adapter).setEnabled(true);
        shadowOf(tab).receiveResult(asked.intent, Activity.RESULT_OK, null);
        DeviceTabHost.settle();
        assertTrue(device.isConnected());
        assertDashboardOf(tab, device);
    }

    @Test
    public void withNoDeviceAroundTheScanListFailsAndTheLastDeviceIsNotFound() {
        // Not installed, so no scan ever hears it; only its address goes into the history.
        BleDeviceStandIn absent = BleDeviceStandIn.sport(Kind.SPORT);
        new ConnectHistory().createConnectHistory(absent.address());
        ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE))
                .getAdapter().enable();
        host = DeviceTabHost.open();
        DeviceTabHost tab = host.get();

        tab.findViewById(R.id.ll_scan_ble).performClick();
        // The scan screen is built from the intent the tab started. The 10 s of looper time let
        // its no-result timeout show the failure tip and the rescan button.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(scan.getString(R.string.scan_device_fail), ((TextView) scan.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.bt_rescan).getVisibility());
        scan.onBackPressed();

        // Three scans of 5 s each, then the app gives up.
        ShadowLooper.idleMainLooper();
        tab.findViewById(R.id.tv_connect_last_device).performClick();
        // Each 5 s step lets one scan for the last device run out; after the third, the latest
        // toast must say that no target device was found.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        }
        assertEquals(tab.getString(R.string.no_target_ble_device), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHomeDeviceGetsAMonitorOnItsFirstConnection() {
        host = DeviceTabHost.open();
        DeviceTabHost tab = host.get();
        // The device stand-in has no Home kind, so the Home service is selected as the presenter
        // does when one connects.
        DeviceVersionHelper.getInstance().selectByUuid("6e404a57-b5a3-f393-e0a9-e50e24dcca9e");
        ((DeviceV2Fragment) tab.tab()).updateBleConnected("00:11:22:33:44:55");
        // Settling lets the fragment change caused by updateBleConnected run before the container
        // is inspected. With the Home service selected, a MonitorVUnknownFragment is expected
        // there.
        DeviceTabHost.settle();
        assertTrue(tab.tab().getChildFragmentManager().findFragmentById(R.id.container) instanceof MonitorVUnknownFragment);
    }

    /**
     * Waits for the model view to exist, then expects the middle dot followed by the sport B
     * version name. It also expects ConnectHistory's colon-formatted last address to equal the
     * device's own address.
     */
    public static void assertDashboardOf(Activity tab, BleDeviceStandIn device) {
        DeviceTabHost.settle();
        Ui.await(() -> tab.findViewById(R.id.tv_device_version_name) != null);
        TextView model = tab.findViewById(R.id.tv_device_version_name);
        assertEquals(tab.getString(R.string.middot) + tab.getString(com.garvinix.baselibrary.R.string.sport_version_B),
                model.getText().toString());
        assertEquals(device.address(), new ConnectHistory().getLastConnectedDeviceMacWithColon());
    }
}
