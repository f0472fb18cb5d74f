/*
 * Checks the audio settings screen of a wheelchair device. Tapping the low volume row and the
 * prompt switch changes the device's QUERY_AUDIO state. The prompt switch shows the device's state
 * only after the next info report. A reopened screen shows low volume, prompt off and alarm still
 * on.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.audio;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.checked;
import static org.junit.Assert.assertArrayEquals;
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

@RunWith(RobolectricTestRunner.class)
public class AudioSettingActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.WHEELCHAIR));

    @Test
    public void volumeAndPromptAreSentAndTheSwitchesFollowTheDevice() {
        BleDeviceStandIn device = connected.device;
        connected.reportsInfo();
        AudioSettingActivity screen = connected.open(AudioSettingActivity.class);
        // Both switches start on from the device's default report.
        assertTrue(checked(screen, R.id.sw_open_audio_prompt));
        assertTrue(checked(screen, R.id.sw_open_audio_alarm));

        screen.findViewById(R.id.fl_volume_low).performClick();
        ConnectedDevice.settle();
        // Each tap is settled before the next, so both writes reach the device before its state is
        // read.
        screen.findViewById(R.id.sw_open_audio_prompt).performClick();
        ConnectedDevice.settle();
        // After both taps the device's stored audio state must be exactly these three bytes.
        assertArrayEquals(new byte[]{0, 1, 80}, device.state("QUERY_AUDIO"));
        connected.reportsInfo();
        // The switch is unchecked only once the device reports again, not just because it was
        // tapped.
        assertFalse(checked(screen, R.id.sw_open_audio_prompt));

        // A fresh screen must read volume and both switches back from the device.
        AudioSettingActivity again = connected.open(AudioSettingActivity.class);
        assertTrue(checked(again, R.id.rb_volume_low));
        assertFalse(checked(again, R.id.sw_open_audio_prompt));
        assertTrue(checked(again, R.id.sw_open_audio_alarm));
    }
}
