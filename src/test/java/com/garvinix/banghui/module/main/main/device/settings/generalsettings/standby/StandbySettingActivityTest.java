/*
 * Checks that choosing thirty minutes on the standby screen stores 3 in byte 0 of the
 * QUERY_STANDBY state, and that a reopened screen has the thirty-minute option checked.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.standby;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.checked;
import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.text;
import static org.junit.Assert.assertEquals;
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
public class StandbySettingActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.WHEELCHAIR));

    @Test
    public void theChosenStandbyTimeIsSentAndReadBack() {
        StandbySettingActivity screen = connected.open(StandbySettingActivity.class);
        // The label is checked first, so the option clicked below is known to be the thirty-minute
        // one. The stored value the test then expects is 3, not 30, so that byte does not hold
        // minutes.
        assertEquals("30 minutes", text(screen, R.id.tv_thirty_text));

        screen.findViewById(R.id.fl_standby_thirty).performClick();
        ConnectedDevice.settle();
        assertEquals(3, connected.device.state("QUERY_STANDBY")[0]);

        StandbySettingActivity again = connected.open(StandbySettingActivity.class);
        assertTrue(checked(again, R.id.rb_thirty));
    }
}
