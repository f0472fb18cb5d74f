/*
 * Checks that the battery light brightness chosen on the seek bar reaches the device and appears
 * again when the screen is reopened. The ConnectedDevice rule supplies the connected device whose
 * stored state the assertions read.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterylight;

import static org.junit.Assert.assertEquals;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;
import com.xw.repo.BubbleSeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryLightActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.WHEELCHAIR_Y));

    @Test
    public void theBrightnessSetOnTheBarIsSentAndReadBack() {
        BatteryLightActivity screen = connected.open(BatteryLightActivity.class);
        BubbleSeekBar bar = screen.findViewById(R.id.battery_light_seekbar);
        assertEquals(1, bar.getProgress());

        // Sliding to three quarters of the bar must give 75, which the test expects in byte 1 of
        // the BATTERY_CAPACITY state. The same 75 is expected as the progress of a newly opened
        // screen, so the value has to carry over into a new activity instance.
        ConnectedDevice.slide(bar, 0.75f);
        assertEquals(75, connected.device.state("BATTERY_CAPACITY")[1]);

        BatteryLightActivity again = connected.open(BatteryLightActivity.class);
        assertEquals(75, ((BubbleSeekBar) again.findViewById(R.id.battery_light_seekbar)).getProgress());
    }
}
