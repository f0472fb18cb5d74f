/*
 * Checks that scanning a QR code on the unique-id screen writes the device id to the device.
 * showCodeToCamera renders the code to a PNG in a temporary folder and puts its path in the
 * qrcode.image system property. tearDown clears that property after each test. The scan screen is
 * reached from the test-mode row, finishes by itself after saving, and a reopened test-mode screen
 * shows the new id.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.zxinguniqueid;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.banghui.module.main.main.device.settings.depmode.DepModeActivity;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZXingUniqueIdActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.SPORT));
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // System properties outlive the test, so without this the image path would carry into
        // later tests in the same JVM.
        System.clearProperty("qrcode.image");
    }

    @Test
    public void theScannedIdIsWrittenToTheDeviceAndReadBack() throws Exception {
        // The code image and property are set up before the test-mode screen opens and the scan
        // starts.
        showCodeToCamera("https://h5.example/device?did=SI0000009");
        DepModeActivity depMode = connected.open(DepModeActivity.class);
        depMode.findViewById(R.id.fl_device_unique_id).performClick();

        // The row click only starts the scan activity; its intent is taken from depMode so the
        // screen opens as the row launched it.
        ZXingUniqueIdActivity scan = connected.open(ZXingUniqueIdActivity.class, shadowOf(depMode).getNextStartedActivity());
        // Waits until the scan screen finishes by itself after reading the code and saving.
        ConnectedDevice.until(scan::isFinishing);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // Only the did value from the link is stored; trim drops any padding at either end,
        // including NUL bytes, since String.trim removes chars up to U+0020.
        assertEquals("SI0000009", new String(connected.device.state("QUERY_UNIQUE_ID"), "US-ASCII").trim());

        DepModeActivity again = connected.open(DepModeActivity.class);
        assertEquals("SI0000009", text(again, R.id.tv_device_unique_id));
        assertTrue(scan.isFinishing());
    }

    /** The id label on the device: a link whose query names the device id. */
    private void showCodeToCamera(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File png = folder.newFile("code.png");
        ImageIO.write(image, "png", png);
        System.setProperty("qrcode.image", png.getAbsolutePath());
    }
}
