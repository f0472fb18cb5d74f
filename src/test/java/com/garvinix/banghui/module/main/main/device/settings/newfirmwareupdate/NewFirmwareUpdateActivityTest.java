/*
 * Runs the firmware update flow against the Backend rule and a Y-type wheelchair. In the first
 * test the head module is current and the main board is behind. The test confirms the offered
 * update, follows the progress to 100%, and checks the new version on screen, on the device, in
 * the frames sent and in the backend's node record. In the second test both are current, and only
 * an up-to-date toast is expected.
 */
package com.garvinix.banghui.module.main.main.device.settings.newfirmwareupdate;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;
import com.garvinix.stubs.device.Frame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class NewFirmwareUpdateActivityTest {
    @Rule
    public Backend backend = new Backend();
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.WHEELCHAIR_Y));

    @Test
    public void theOfferedMainBoardFirmwareIsSentInFramesAndTheNewVersionIsReadBackAndReported() throws Exception {
        BleDeviceStandIn device = connected.device;
        device.setFirmware(0x01, 2, 8, 0, 0x10); // GD32 head module, already at the newest version
        device.setFirmware(0x08, 3, 0, 0, 0x30); // LC main board
        device.setVersionAfterUpdate(0x08, 3, 3, 0);
        NewFirmwareUpdateActivity screen = connected.open(NewFirmwareUpdateActivity.class);
        // Only the end of this text follows the main board: it reads 3.0 here and 3.3 after the
        // update, matching the versions set above.
        assertEquals("Current version: 1.2.8.3.0", text(screen, R.id.tv_device_version));

        screen.findViewById(R.id.bt_check_version).performClick();
        ConnectedDevice.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null);
        ConnectedDevice.settle();
        String offer = String.join("\n", Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // The dialog texts are joined with newlines, so "\nSingle bank image." matches only where
        // that sentence starts a view's text or a line of it.
        assertTrue(offer, offer.contains("3.3") && offer.contains("\nSingle bank image."));
        ConnectedDevice.tapInDialog(R.id.confirm);
        ConnectedDevice.until(() -> "100.0%".equals(text(screen, R.id.tv_progress)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_progress).getVisibility());
        // Only one module is counted, since the head module already has the newest version.
        assertEquals("Module 1 of 1", text(screen, R.id.tv_progress_title));

        ConnectedDevice.until(() -> "Current version: 1.2.8.3.3".equals(text(screen, R.id.tv_device_version)));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_progress).getVisibility());
        assertArrayEquals(new int[]{3, 3, 0}, device.firmware(0x08));
        int packages = 0;
        for (Frame f : device.written()) {
            packages += f.cmd == device.code("UPDATE_PACKAGE") ? 1 : 0;
        }
        // 1051 bytes in 248-byte frames need 5 frames: four full frames carry 992 bytes and a
        // fifth carries the remaining 59.
        assertEquals(5, packages); // 1051 bytes in frames of 248
        assertEquals("[]", device.errors().toString());
        String nodes = get(backend.server.opsUrl() + "bbr/maintain/ota/get_node_key_info/SI0000000001");
        assertTrue(nodes, nodes.contains("\"nodeKey\":\"node-main-lc\",\"nodeName\":\"Main board LC\",\"version\":\"3.3\""));
    }

    @Test
    public void aDeviceWithTheNewestFirmwareIsToldSo() {
        connected.device.setFirmware(0x01, 2, 8, 0, 0x10);
        connected.device.setFirmware(0x08, 3, 3, 0, 0x30);
        NewFirmwareUpdateActivity screen = connected.open(NewFirmwareUpdateActivity.class);

        screen.findViewById(R.id.bt_check_version).performClick();
        ConnectedDevice.until(() -> "The device is up to date.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_progress).getVisibility());
    }

    private static String get(String url) throws Exception {
        // A Scanner with the \A delimiter, the start of input, returns the whole body as one
        // token. Both resources are closed on exit, and an empty body makes next() throw
        // NoSuchElementException.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
