package com.garvinix.banghui.module.main.main.device;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.BindDeviceBody;
import com.garvinix.banghui.common.api.body.GetSmscodeBody;
import com.garvinix.banghui.common.bbrentity.v4.MyDataReportInfo;
import com.garvinix.banghui.module.main.DeviceTabHost;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** What the device tab does in the background once a device is connected: ride records and faults go to the server. */
@RunWith(RobolectricTestRunner.class)
public class DeviceV2FragmentTest {
    private static final String MOBILE = "13800000021";
    private static final String DEVICE_ID = "SI0000001"; // the id the test device puts in its records

    @Rule
    public final Backend backend = new Backend();

    private ActivityController<DeviceTabHost> host;
    private AutoCloseable reports;

    @After
    public void tearDown() throws Exception {
        DeviceTabHost.close(host, reports);
    }

    /** The member's report for today, as the server keeps it from what the app uploaded. */
    private static MyDataReportInfo today() {
        return BbrAPI.getInstance().getDataAPI().getMyDataReport("").blockingFirst().getData().get(0);
    }

    private static Dialog shownDialog(Fragment screen) {
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog();
            }
        }
        return null;
    }

    @Test
    public void rideRecordsAreUploadedAndAFaultIsShownAndReported() throws Exception {
        backend.logIn(MOBILE);
        GetSmscodeBody sms = new GetSmscodeBody();
        sms.setCountry_code("86");
        sms.setMobile(MOBILE);
        sms.setUsage(4);
        BbrAPI.getInstance().getSmsAPI().getSmscode(sms).blockingFirst();
        BindDeviceBody bind = new BindDeviceBody();
        bind.setDid(DEVICE_ID);
        bind.setCode(backend.server.lastSmsCode(MOBILE, 4));
        BbrAPI.getInstance().getDeviceAPI().bindDevice(bind).blockingFirst();

        BleDeviceStandIn device = BleDeviceStandIn.sport(Kind.SPORT).install(RuntimeEnvironment.getApplication());
        device.setState("QUERY_INFO_DEVICE", (byte) 0x21, (byte) 0x0C, (byte) 0, (byte) 0); // on
        device.addRideRecord(3, "         ", 500, 40, 100, 0); // a blank device id, which the server refuses
        device.addRideRecord(1, 1200, 60, 600, 0);
        device.addRideRecord(2, 800, 50, 300, 0);
        reports = DeviceTabHost.keepReporting(device);
        host = DeviceTabHost.openConnected(device);
        DeviceTabHost tab = host.get();

        // 5 s after connecting the app reads the device's ride records and uploads them one by one;
        // the refused one does not hold back the others.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Ui.await(() -> today().getR1() == 900);
        assertEquals(2000, today().getR2());

        // The device limits its speed: the dashboard shows it, and its fault report reaches the server.
        device.setState("QUERY_INFO_DEVICE", (byte) 0x21, (byte) 0x1C, (byte) 0, (byte) 0);
        device.reportFault(0x01);
        DeviceTabHost.settle();
        Fragment dashboard = tab.tab().getChildFragmentManager().getFragments().get(0);
        Ui.await(() -> shownDialog(dashboard) != null);
        assertEquals(tab.getString(com.garvinix.baselibrary.R.string.dialog_title_speed_limited),
                ((TextView) shownDialog(dashboard).findViewById(R.id.title)).getText().toString());
        Ui.await(() -> today().getR4() == 1);
    }
}
