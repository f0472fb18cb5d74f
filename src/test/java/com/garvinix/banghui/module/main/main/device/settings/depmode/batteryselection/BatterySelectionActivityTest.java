/*
 * Checks that a battery type tapped on the selection screen reaches the wheelchair device and is
 * shown as chosen when the screen opens again.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.batteryselection;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.checked;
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
public class BatterySelectionActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.WHEELCHAIR));

    @Test
    public void theChosenBatteryTypeIsSentAndReadBack() {
        BatterySelectionActivity screen = connected.open(BatterySelectionActivity.class);
        // Before any tap, the device's default state shows as the zhili 485 option.
        assertTrue(checked(screen, R.id.rb_zhili_485));

        // Clicking the radio button sends the choice, and settle lets the write finish before a
        // new screen reads it.
        screen.findViewById(R.id.rb_baiwei_485).performClick();
        ConnectedDevice.settle();

        // A fresh screen reads the choice back from the device, so this proves the write reached
        // it rather than just the old screen's views.
        BatterySelectionActivity again = connected.open(BatterySelectionActivity.class);
        assertTrue(checked(again, R.id.rb_baiwei_485));
    }
}
