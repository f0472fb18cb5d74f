/*
 * Works on a sport device that reports colour lights. The test turns the LED switch off, picks
 * breathe mode, puts green in the picker and chooses multicolour. It then checks the stored
 * QUERY_LED bytes, and checks that a reopened screen reflects the switch, the mode and the colour
 * choice.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.led;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.checked;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrColorPicker;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LedSettingActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.SPORT));

    @Test
    public void switchModeAndColourAreSentAndReadBack() {
        BleDeviceStandIn device = connected.device;
        // Byte 0 is 1 | 2 | 4 = 7, with bits 0 to 2 set. It is stored, and dashboardOpened is
        // called, before the screen opens and its initial switch, mode and colour are checked.
        device.setState("QUERY_ACCESSORIES", (byte) (1 | 1 << 1 | 1 << 2), (byte) 0, (byte) 0, (byte) 0); // with colour lights
        connected.dashboardOpened();
        LedSettingActivity screen = connected.open(LedSettingActivity.class);
        assertTrue(checked(screen, R.id.sw_open_led));
        assertTrue(checked(screen, R.id.rb_normal));
        assertTrue(checked(screen, R.id.rb_white));

        screen.findViewById(R.id.sw_open_led).performClick();
        ConnectedDevice.settle();
        screen.findViewById(R.id.fl_mode_breathe).performClick();
        ConnectedDevice.settle();
        BbrColorPicker picker = screen.findViewById(R.id.color_picker_led);
        // 0xFF00FF00 is opaque ARGB green: red 0, green 255, blue 0. These values must appear as
        // bytes 2 to 4 of the stored state, and (byte) 255 is how Java writes the middle one.
        picker.setSelectedColor(0xFF00FF00);
        screen.findViewById(R.id.fl_color_multicolor).performClick();
        ConnectedDevice.settle();
        assertArrayEquals(new byte[]{2, 2, 0, (byte) 255, 0}, device.state("QUERY_LED"));

        LedSettingActivity again = connected.open(LedSettingActivity.class);
        assertFalse(checked(again, R.id.sw_open_led));
        assertTrue(checked(again, R.id.rb_breathe));
        assertTrue(checked(again, R.id.rb_multicolor));
    }
}
