package com.garvinix.banghui.module.main.main.device.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.DeviceTabHost;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;
import com.garvinix.stubs.device.Frame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The dashboard of each device family: what the device reports, and the frames its switches send. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private ActivityController<DeviceTabHost> host;
    private AutoCloseable reports;

    @After
    public void tearDown() throws Exception {
        if (reports != null) {
            reports.close();
        }
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    /** The device's state changes and it reports it (the info frame) at once. */
    private static void report(BleDeviceStandIn device, int... info) {
        byte[] b = new byte[info.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) info[i];
        }
        device.setState("QUERY_INFO_DEVICE", b);
        device.notifyFrame(device.code("QUERY_INFO_DEVICE"), 0x01, b);
        DeviceTabHost.settle();
    }

    private static boolean shown(DeviceTabHost tab, int id) {
        return tab.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(DeviceTabHost tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void sportDeviceIsTurnedOnItsLightSwitchedAndDisconnected() throws Exception {
        BleDeviceStandIn device = BleDeviceStandIn.sport(Kind.SPORT).install(RuntimeEnvironment.getApplication());
        device.setState("QUERY_INFO_DEVICE", (byte) 0x28, (byte) 0x0C, (byte) 0, (byte) 0); // off, light on
        reports = DeviceTabHost.keepReporting(device);
        host = DeviceTabHost.openConnected(device);
        DeviceTabHost tab = host.get();
        assertTrue(shown(tab, R.id.iv_turnon));

        tab.findViewById(R.id.iv_turnon).performClick();
        Frame turnOn = device.awaitWritten(device.code("TURN_ON_OFF"));
        assertEquals(1, turnOn.u8(0));
        report(device, 0x29, 0x0C, 0, 0);
        assertTrue(shown(tab, R.id.ll_turn_off));
        assertTrue(shown(tab, R.id.tv_soc));
        assertEquals(tab.getString(R.string.led_open), text(tab, R.id.tv_led));

        // The light state is asked for 5 s after waking; then the switch turns it off.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        device.awaitWritten(device.code("QUERY_LED"));
        DeviceTabHost.settle();
        tab.findViewById(R.id.ll_led).performClick();
        assertEquals(2, device.awaitWritten(device.code("SWITCH_LED")).u8(0));
        report(device, 0x21, 0x0C, 0, 0);
        assertEquals(tab.getString(R.string.led_close), text(tab, R.id.tv_led));

        // Remote control needs the device locked.
        tab.findViewById(R.id.bt_ctrl_hub_motor).performClick();
        assertEquals(tab.getString(R.string.cannot_remote_ctrl_when_device_unlocked), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // a click's debounce ends

        tab.findViewById(R.id.iv_cut_ble).performClick();
        device.awaitWritten(device.code("DELETE_CONNECTION"));
        DeviceTabHost.settle();
        Ui.await(() -> tab.findViewById(R.id.ll_scan_ble) != null);
        assertTrue(!device.isConnected());
    }
}
