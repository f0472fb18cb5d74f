/*
 * Checks the general settings screen of a wheelchair device. One test locks the device, opens the
 * dashboard and reports info before the screen opens. Cruise is then confirmed, sent with 1, and
 * shown as on only once the device reports again. That test also sends the golden switch frames.
 * The other test leaves the device unlocked and checks that cruise is refused with a toast and
 * nothing is sent.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.checked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GeneralSettingsActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.WHEELCHAIR));

    @Test
    public void cruiseIsConfirmedSentAndShownAsReportedAndGoldenIsSent() {
        BleDeviceStandIn device = connected.device;
        // Marks the dashboard as opened before anything else in the test.
        connected.dashboardOpened();
        byte[] info = device.state("QUERY_INFO_DEVICE");
        info[1] |= 0x02; // locked: cruise can only change on a locked device
        device.setState("QUERY_INFO_DEVICE", info);
        connected.reportsInfo();
        GeneralSettingsActivity screen = connected.open(GeneralSettingsActivity.class);
        // The cruise row must be visible before it can be clicked in a test.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fl_open_cruise).getVisibility());

        screen.findViewById(R.id.fl_open_cruise).performClick();
        // Clicking the row opens a dialog, and the write only happens after its confirm is tapped.
        ConnectedDevice.tapInDialog(R.id.confirm);
        assertEquals(1, device.lastWritten(device.code("SWITCH_CRUISE")).u8(0));
        // The switch state comes from the device's next report, so reportsInfo runs before the
        // switch is checked.
        connected.reportsInfo();
        assertTrue(checked(screen, R.id.sw_open_cruise));

        // The golden row is hidden on every device; its switch still sends when tapped.
        screen.findViewById(R.id.fl_golden_switch).performClick();
        ConnectedDevice.settle();
        // The third byte of the SWITCH_GOLDEN frame must be 35, and a SWITCH_GOLDEN_NEXT frame
        // must follow it.
        assertEquals(35, device.lastWritten(device.code("SWITCH_GOLDEN")).u8(2));
        assertNotNull(device.lastWritten(device.code("SWITCH_GOLDEN_NEXT")));
        assertTrue(checked(screen, R.id.sw_golden_switch));
        assertEquals("[]", device.errors().toString());
    }

    @Test
    public void cruiseIsRefusedOnAnUnlockedDevice() {
        BleDeviceStandIn device = connected.device;
        connected.dashboardOpened();
        // Info is reported without setting the lock bit, so the device counts as unlocked.
        connected.reportsInfo();
        GeneralSettingsActivity screen = connected.open(GeneralSettingsActivity.class);

        screen.findViewById(R.id.fl_open_cruise).performClick();
        ConnectedDevice.settle();
        assertEquals("Lock the device first.", ShadowToast.getTextOfLatestToast());
        // Refused before any frame: no SWITCH_CRUISE write exists at all.
        assertNull(device.lastWritten(device.code("SWITCH_CRUISE")));
    }
}
