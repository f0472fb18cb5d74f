/*
 * Checks the optional accessories screen on a locked device. It starts with the swing-arm motor
 * ticked and the footplate motor not ticked. Ticking the footplate row and pressing set sends the
 * change. A reopened screen then shows both accessories, so the new choice is added without
 * dropping the old one.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.optionalaccessories;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.checked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
public class OptionalAccessoriesActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.SPORT));

    @Test
    public void theChangedAccessoriesAreWrittenAndReadBack() {
        BleDeviceStandIn device = connected.device;
        byte[] info = device.state("QUERY_INFO_DEVICE");
        info[1] |= 0x02; // accessories change only on a locked device
        device.setState("QUERY_INFO_DEVICE", info);
        // The lock is set and reported before the screen opens, so the screen sees a locked device
        // from its first read.
        connected.reportsInfo();
        OptionalAccessoriesActivity screen = connected.open(OptionalAccessoriesActivity.class);
        assertTrue(checked(screen, R.id.cb_swing_arm_motor));
        assertFalse(checked(screen, R.id.cb_footplate_motor));

        // The click goes to the row's frame, not straight to the checkbox; the change is only sent
        // when tv_set is pressed.
        screen.findViewById(R.id.fl_footplate_motor).performClick();
        ConnectedDevice.settle();
        screen.findViewById(R.id.tv_set).performClick();
        ConnectedDevice.settle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // A fresh screen reads the accessories back from the device; the swing arm must still be
        // ticked next to the newly added footplate.
        OptionalAccessoriesActivity again = connected.open(OptionalAccessoriesActivity.class);
        assertTrue(checked(again, R.id.cb_footplate_motor));
        assertTrue(checked(again, R.id.cb_swing_arm_motor));
    }
}
