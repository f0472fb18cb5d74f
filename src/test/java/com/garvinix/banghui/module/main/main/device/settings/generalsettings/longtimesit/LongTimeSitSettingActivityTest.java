/*
 * Checks the long-sit reminder screen on a wheelchair. It opens switched off at 30 minutes and
 * must not write the control command. Switching it on and sliding the duration must store {1, 60,
 * 0} and update the tip, and a reopened screen shows both the switch and the new duration.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.longtimesit;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.checked;
import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LongTimeSitSettingActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.WHEELCHAIR));

    @Test
    public void reminderSwitchAndDurationAreSentAndReadBack() {
        LongTimeSitSettingActivity screen = connected.open(LongTimeSitSettingActivity.class);
        assertFalse(checked(screen, R.id.sw_open_long_time_sit_prompt));
        assertEquals("30 min", text(screen, R.id.tv_duration));
        // lastWritten gives null when no CTRL_LONG_SIT frame has been sent, so loading the
        // settings alone must not send them back to the device.
        assertNull(connected.device.lastWritten(connected.device.code("CTRL_LONG_SIT"))); // what is read is not written back

        screen.findViewById(R.id.sw_open_long_time_sit_prompt).performClick();
        ConnectedDevice.settle();
        ConnectedDevice.slide(screen.findViewById(R.id.sb_duration), 0.45f);
        // Sliding to 0.45 of the bar must give 60 minutes. Byte 0 holds 1 now that the switch has
        // been clicked on, and byte 1 holds the 60.
        assertArrayEquals(new byte[]{1, 60, 0}, connected.device.state("QUERY_LONG_SIT"));
        assertEquals("You will be reminded after sitting for 60 minutes.", text(screen, R.id.tv_tip));

        LongTimeSitSettingActivity again = connected.open(LongTimeSitSettingActivity.class);
        assertTrue(checked(again, R.id.sw_open_long_time_sit_prompt));
        assertEquals("60 min", text(again, R.id.tv_duration));
    }
}
