/*
 * Tests the QR-code screen with real images. showCodeToCamera renders a QR code to a PNG in a
 * temporary folder and points the qrcode.image system property at it; the scanner decodes that
 * file as its camera picture. The first test binds the device on the Backend server and registers
 * its Bluetooth address there. It then opens the scanner from the device tab, confirms the dialog
 * and expects the tab to connect. The other three tests start ZXingActivity directly with
 * serializable extra 1 and check the returned id, a trailing empty parameter, and a code that has
 * no id. NATIVE graphics mode is what lets these bitmaps be decoded.
 */
package com.garvinix.banghui.module.main.main.device.connection.qrconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.BindDeviceBody;
import com.garvinix.banghui.common.api.body.GetSmscodeBody;
import com.garvinix.banghui.module.main.DeviceTabHost;
import com.garvinix.baselibrary.bbrnavigation.NavigateConstant;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * The QR code screen: the camera "sees" the image the qrcode.image setting names (the BGAQRCode
 * stand-in), so decoding needs real bitmaps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZXingActivityTest {
    private static final String DID = "SI0000001";

    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<DeviceTabHost> host;

    @After
    public void tearDown() throws Exception {
        // System properties outlive the test instance, so the path is cleared; otherwise the next
        // test could decode this test's image.
        System.clearProperty("qrcode.image");
        DeviceTabHost.close(host, null);
    }

    /** The code on the device: a link whose query names the device id. */
    private void showCodeToCamera(String text) throws Exception {
        // The 240 by 240 BitMatrix is copied pixel by pixel into an RGB image, with set bits black
        // and clear bits white.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // TemporaryFolder deletes the file after the test, and newFile throws if the name already
        // exists, so this helper can run only once per test.
        File png = folder.newFile("code.png");
        ImageIO.write(image, "png", png);
        System.setProperty("qrcode.image", png.getAbsolutePath());
    }

    /**
     * Clicks the view with the given id in the first DialogFragment on the activity's manager and
     * returns. If no dialog is there, it fails with an AssertionError.
     */
    private static void clickInDialog(FragmentActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) f).getDialog();
                dialog.findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError("no dialog shown");
    }

    @Test
    public void codeOnTheDeviceIsLookedUpOnTheServerAndTheDeviceConnected() throws Exception {
        BleDeviceStandIn device = BleDeviceStandIn.sport(Kind.SPORT).install(RuntimeEnvironment.getApplication());
        // The device was bound to an account before; the server knows its Bluetooth address.
        String mobile = "13800000011";
        backend.logIn(mobile);
        // An SMS code of usage 4 is requested first because the bind call takes the code the
        // server last sent for this number and usage.
        GetSmscodeBody sms = new GetSmscodeBody();
        sms.setCountry_code("86");
        sms.setMobile(mobile);
        sms.setUsage(4);
        BbrAPI.getInstance().getSmsAPI().getSmscode(sms).blockingFirst();
        BindDeviceBody bind = new BindDeviceBody();
        bind.setDid(DID);
        bind.setCode(backend.server.lastSmsCode(mobile, 4));
        BbrAPI.getInstance().getDeviceAPI().bindDevice(bind).blockingFirst();
        // The server stores the address without colons, and it is how the scanned id leads back to
        // this device.
        backend.server.setMachineMac(DID, device.address().replace(":", ""));
        showCodeToCamera("https://h5.example/device?did=" + DID);

        host = DeviceTabHost.open();
        DeviceTabHost tab = host.get();
        // The QR entry must start ZXingActivity for a result with request code 2000. The test
        // builds that activity itself from the same intent.
        tab.findViewById(R.id.ll_scan_qr).performClick();
        ShadowActivity.IntentForResult scanning = shadowOf(tab).getNextStartedActivityForResult();
        assertEquals(ZXingActivity.class.getName(), scanning.intent.getComponent().getClassName());
        assertEquals(2000, scanning.requestCode);

        Activity scan = Robolectric.buildActivity(ZXingActivity.class, scanning.intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Idling lets the decode finish and the confirmation dialog appear. Confirming must finish
        // the screen with result code 2001 and the id as its serializable extra.
        clickInDialog((FragmentActivity) scan, R.id.confirm);
        assertTrue(scan.isFinishing());
        assertEquals(2001, shadowOf(scan).getResultCode());
        assertEquals(DID, NavigateManager.getSerializableExtra(shadowOf(scan).getResultIntent()));

        // The two activities are driven separately, so the result is handed to the tab by hand.
        // The tab then connects to the address the server holds for this id.
        shadowOf(tab).receiveResult(scanning.intent, 2001, shadowOf(scan).getResultIntent());
        Ui.await(device::isConnected);
        // Five 100 ms steps let the follow-up messages of the connection run before the
        // dashboard's model view is awaited.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        Ui.await(() -> tab.findViewById(R.id.tv_device_version_name) != null);
    }

    @Test
    public void codeReadForTheBindPageReturnsTheDeviceId() throws Exception {
        showCodeToCamera("https://h5.example/device?did=" + DID);
        // Prepares the app as the tab host would, without opening the tab, because the scanner is
        // started on its own here.
        DeviceTabHost.prepareApp();
        // As My bound device starts it: request and extra 1.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ZXingActivity.class)
                .putExtra(NavigateConstant.KEY_SERIALIZABLE_EXTRA, Integer.valueOf(1));
        Activity scan = Robolectric.buildActivity(ZXingActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper();

        // With extra 1 there is no dialog to confirm: after one idle the screen has already
        // finished with RESULT_OK and the id.
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals(DID, NavigateManager.getSerializableExtra(shadowOf(scan).getResultIntent()));
    }

    @Test
    public void aParameterWithoutValueLeavesTheDeviceIdReadable() throws Exception {
        // The empty parameter follows did, and the id must still come back whole.
        showCodeToCamera("https://h5.example/device?did=" + DID + "&from=");
        DeviceTabHost.prepareApp();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ZXingActivity.class)
                .putExtra(NavigateConstant.KEY_SERIALIZABLE_EXTRA, Integer.valueOf(1));
        Activity scan = Robolectric.buildActivity(ZXingActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(DID, NavigateManager.getSerializableExtra(shadowOf(scan).getResultIntent()));
    }

    @Test
    public void codeWithoutADeviceIdIsRefusedAndScanningGoesOn() throws Exception {
        showCodeToCamera("https://h5.example/app/qa/");
        DeviceTabHost.prepareApp();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ZXingActivity.class)
                .putExtra(NavigateConstant.KEY_SERIALIZABLE_EXTRA, Integer.valueOf(1));
        Activity scan = Robolectric.buildActivity(ZXingActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper();

        // A code without an id leaves a toast asking for a QR code and keeps the screen open, so
        // the scanner can try again.
        assertEquals(scan.getString(R.string.scan_qr_code), ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
    }
}
