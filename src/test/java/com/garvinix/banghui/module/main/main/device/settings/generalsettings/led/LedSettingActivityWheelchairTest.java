/*
 * On a wheelchair the LED screen hides the mode choices. The test taps the colour picker at a
 * fixed point. It then checks that the colour the picker reports is what the device stores in
 * bytes 2 to 4 of QUERY_LED, as red, green and blue.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.led;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrColorPicker;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The LED screen of a wheelchair: the switch and the colour picker alone. */
@RunWith(RobolectricTestRunner.class)
public class LedSettingActivityWheelchairTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.WHEELCHAIR));

    @Test
    public void aColourPickedIsSentToTheDevice() {
        BleDeviceStandIn device = connected.device;
        connected.dashboardOpened();
        LedSettingActivity screen = connected.open(LedSettingActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.fl_mode_normal).getVisibility());
        BbrColorPicker picker = screen.findViewById(R.id.color_picker_led);

        // A tap on the ring, straight below its centre.
        picker.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // Measuring and laying out at exactly 300 by 300 pixels gives the picker a known size with
        // its centre at (150, 150). The tap at (150, 290) therefore lies on the vertical centre
        // line, 140 pixels below the centre and 10 above the bottom edge.
        picker.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 290, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 150, 290, 0));
        ConnectedDevice.settle();

        int colour = picker.getSelectedColor();
        byte[] sent = device.state("QUERY_LED");
        // The expected colour is read back from the picker rather than fixed, so the check holds
        // for whatever colour that spot maps to. The byte casts match Java's signed view of the
        // stored bytes when a channel is above 127.
        assertArrayEquals(new byte[]{(byte) Color.red(colour), (byte) Color.green(colour), (byte) Color.blue(colour)},
                Arrays.copyOfRange(sent, 2, 5));
    }
}
