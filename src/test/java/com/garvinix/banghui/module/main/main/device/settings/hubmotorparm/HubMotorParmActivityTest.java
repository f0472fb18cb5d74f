/*
 * Checks the hub motor parameter screen on a wheelchair. With the lock bit set in the device info,
 * moving the top speed bar and picking the 3 percent compensation must reach the device and show
 * again on reopening. Without the lock bit, the move is refused with a toast and neither the bar
 * nor the device changes.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubmotorparm;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.checked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;
import com.xw.repo.BubbleSeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HubMotorParmActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.WHEELCHAIR));

    @Test
    public void topSpeedAndSpeedCompensationAreSentAndReadBack() {
        BleDeviceStandIn device = connected.device;
        byte[] info = device.state("QUERY_INFO_DEVICE");
        // Bit 1 of byte 1 is set, and the changed bytes are stored and reported before the screen
        // opens, so the screen starts from the locked info.
        info[1] |= 0x02; // parameters change only on a locked device
        device.setState("QUERY_INFO_DEVICE", info);
        connected.reportsInfo();
        HubMotorParmActivity screen = connected.open(HubMotorParmActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.seekbar_panel).getVisibility());
        BubbleSeekBar topSpeed = screen.findViewById(R.id.max_speed_seekbar);
        assertEquals(6, topSpeed.getProgress());

        ConnectedDevice.slide(topSpeed, 0.3f);
        // Progress and stored byte differ by a factor of ten. The starting 6 matches the 60 the
        // other test sees stored, and sliding to 0.3 must store 40, which shows as 4 on reopening.
        // Ui.await waits because the write is not expected to be done when slide returns.
        Ui.await(() -> device.state("QUERY_PARAM_HUB")[0] == 40);
        screen.findViewById(R.id.rb_3percent).performClick();
        ConnectedDevice.settle();
        // -66 is Java's signed reading of the value 190 in byte 13 of the BATTERY_CAPACITY state.
        assertEquals(-66, device.state("BATTERY_CAPACITY")[13]);

        HubMotorParmActivity again = connected.open(HubMotorParmActivity.class);
        assertEquals(4, ((BubbleSeekBar) again.findViewById(R.id.max_speed_seekbar)).getProgress());
        assertTrue(checked(again, R.id.rb_3percent));
    }

    @Test
    public void anUnlockedDeviceKeepsItsParametersAndTheBarGoesBack() {
        BleDeviceStandIn device = connected.device;
        connected.reportsInfo();
        HubMotorParmActivity screen = connected.open(HubMotorParmActivity.class);
        BubbleSeekBar topSpeed = screen.findViewById(R.id.max_speed_seekbar);

        ConnectedDevice.slide(topSpeed, 0.3f);
        assertEquals("Lock the device first.", ShadowToast.getTextOfLatestToast());
        assertEquals(6, topSpeed.getProgress());
        assertEquals(60, device.state("QUERY_PARAM_HUB")[0]);
    }
}
