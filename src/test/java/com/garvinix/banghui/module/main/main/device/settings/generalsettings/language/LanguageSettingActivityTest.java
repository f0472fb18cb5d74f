/*
 * Checks that picking German on the wheelchair's language screen stores the expected language code
 * on the device, and that a newly opened screen shows German selected. Before any choice, English
 * is the checked option.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.language;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.checked;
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
public class LanguageSettingActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.WHEELCHAIR));

    @Test
    public void theChosenLanguageIsSentAndReadBack() {
        LanguageSettingActivity screen = connected.open(LanguageSettingActivity.class);
        assertTrue(checked(screen, R.id.rb_lang_en));

        screen.findViewById(R.id.rb_lang_de).performClick();
        ConnectedDevice.settle();
        // The test expects 6 in byte 0 of the QUERY_LANGUAGE state after the German button is
        // clicked. The reopened screen has to turn that byte back into the German choice.
        assertEquals(6, connected.device.state("QUERY_LANGUAGE")[0]);

        LanguageSettingActivity again = connected.open(LanguageSettingActivity.class);
        assertTrue(checked(again, R.id.rb_lang_de));
    }
}
