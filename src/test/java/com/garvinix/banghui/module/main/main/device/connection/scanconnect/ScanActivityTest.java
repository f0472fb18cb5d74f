/*
 * Follows one device from a full launch to a connection and back again. The MainScreen rule
 * launches the app and agrees; the device tab's scan entry opens ScanActivity, and the single
 * listed device is tapped. After a disconnect, the last-device row connects it again. The device
 * is installed before the launch so that the scan can hear it. ConnectionTest.assertDashboardOf
 * checks both connections against the same address.
 */
package com.garvinix.banghui.module.main.main.device.connection.scanconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.DeviceTabHost;
import com.garvinix.banghui.module.main.MainScreen;
import com.garvinix.banghui.module.main.MainV2Activity;
import com.garvinix.banghui.module.main.main.device.DeviceV2Fragment;
import com.garvinix.banghui.module.main.main.device.connection.ConnectionTest;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Connecting from the start: the launcher, the main screen's device tab, the scan list, then the last device. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final MainScreen app = new MainScreen();

    @Test
    public void fromTheLauncherTheScanListConnectsTheTappedDeviceAndTheLastDeviceRowConnectsItAgain() throws Exception {
        // Installed before prepareApp and the launch, so the device is present from the first
        // scan.
        BleDeviceStandIn device = BleDeviceStandIn.sport(Kind.SPORT).install(RuntimeEnvironment.getApplication());
        DeviceTabHost.prepareApp();
        MainV2Activity main = app.launchAndAgree();
        View tab = MainScreen.tab(main, R.id.tab_device, DeviceV2Fragment.class).requireView();

        tab.findViewById(R.id.ll_scan_ble).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the intent the tab actually started rather than from a new one.
        ScanActivity scan = app.start(ScanActivity.class, opened);
        RecyclerView list = scan.findViewById(R.id.rv_scan);
        Ui.await(() -> list.getAdapter().getItemCount() == 1);
        // found: the scan's no-result timeout (10 s) is off
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        // Eleven seconds is past the 10 s timeout, so a tip that is not the failure text shows the
        // timeout was cancelled once a device was listed.
        assertNotEquals(scan.getString(R.string.scan_device_fail), ((TextView) scan.findViewById(R.id.tv_tip)).getText().toString());
        // The list is measured and laid out at 480 by 800 so that the adapter binds a row; before
        // layout, getChildAt(0) has no row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals(device.name(), ((TextView) row.findViewById(R.id.device_name)).getText().toString());

        row.findViewById(R.id.root).performClick();
        DeviceTabHost.settle();
        assertTrue(device.isConnected());
        // Tapping a row must also close the scan screen, not just connect.
        assertTrue(scan.isFinishing());
        ConnectionTest.assertDashboardOf(main, device);

        // Disconnected, the same device connects again by the last-device row (a new scan hears it).
        main.findViewById(R.id.iv_cut_ble).performClick();
        // Waiting for the DELETE_CONNECTION write makes sure the disconnect reached the device
        // before the tab is settled and checked.
        device.awaitWritten(device.code("DELETE_CONNECTION"));
        DeviceTabHost.settle();
        // The last-device row is awaited because it only exists again once the tab has redrawn for
        // the disconnected state.
        Ui.await(() -> main.findViewById(R.id.tv_connect_last_device) != null);
        assertFalse(device.isConnected());
        main.findViewById(R.id.tv_connect_last_device).performClick();
        DeviceTabHost.settle();
        assertTrue(device.isConnected());
        ConnectionTest.assertDashboardOf(main, device);
    }
}
