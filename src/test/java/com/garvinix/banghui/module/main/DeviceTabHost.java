package com.garvinix.banghui.module.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;

import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.main.device.connection.ConnectHistory;
import com.garvinix.banghui.module.main.main.device.DeviceV2Fragment;
import com.garvinix.baselibrary.bbrble.BleService;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;
import com.garvinix.baselibrary.manager.TimerManager;
import com.garvinix.stubs.device.BleDeviceStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The device tab as the main screen hosts it, for the device-tab tests: MainV2PresenterImpl binds
 * BleService and registers the app's broadcast receivers as MainV2Activity does, the tab's
 * DeviceV2Fragment fills the screen and gets the activity results.
 */
public class DeviceTabHost extends BaseActivity<MainV2View, MainV2PresenterImpl, MainV2ModelImpl> implements MainV2View {
    private Fragment mTab;

    /** Starts the app's part of Android for the device tab and shows it, as after launch. */
    public static ActivityController<DeviceTabHost> open() {
        prepareApp();
        return Robolectric.buildActivity(DeviceTabHost.class).setup();
    }

    /**
     * The launch state the splash leaves (status normal), the permissions and location the user
     * grants, and BleService ready to be bound as the system would bind it.
     */
    public static void prepareApp() {
        // A fresh process: no click debounce left pending, BleService to bind, and no timer left
        // running by an earlier test.
        MainScreen.freshProcess();
        SportDevice.getInstance().getNetwork().stopHeartbeat();
        TimerManager.getInstance().destroy();
        AppStatusManager.getInstance().setAppStatus(2);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        DeviceVersionHelper.getInstance().select(-1);
        ProtocolVersionHelper.getInstance().selectUnKnown();
        SportDevice.getInstance().clearInfo();
    }

    /**
     * Opens the device tab and connects the device as the user does with "connect the last
     * device" (it was connected before), then waits for its dashboard.
     */
    public static ActivityController<DeviceTabHost> openConnected(BleDeviceStandIn device) {
        new ConnectHistory().createConnectHistory(device.address());
        ActivityController<DeviceTabHost> host = open();
        DeviceTabHost tab = host.get();
        tab.findViewById(R.id.tv_connect_last_device).performClick();
        settle();
        Ui.await(() -> tab.findViewById(R.id.tv_cutup_ble) != null || tab.findViewById(R.id.iv_cut_ble) != null);
        return host;
    }

    /**
     * The device reports its state (the info frame) every 300 ms while it is connected, as a real
     * one does; the app disconnects a device that is on and stays silent for 2.5 s. Stopped by
     * closing, or when the test ends.
     */
    public static AutoCloseable keepReporting(BleDeviceStandIn device) {
        return device.reportStateEvery(300);
    }

    /**
     * The end of a test: the device stops reporting, the app handles what is still on its way,
     * and the screen goes away.
     */
    public static void close(ActivityController<DeviceTabHost> host, AutoCloseable reports) throws Exception {
        if (reports != null) {
            reports.close();
        }
        if (host != null) {
            settle();
            host.pause().stop().destroy();
        }
    }

    /** Runs the main looper through the app's short waits (the link set-up after 300 ms, dialogs). */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    public Fragment tab() {
        return mTab;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected MainV2PresenterImpl createPresenter() {
        return new MainV2PresenterImpl();
    }

    @Override
    public Context getMContext() {
        return getApplicationContext();
    }

    @Override
    protected void otherCreateTasks() {
        mPresenter.bindService();
        mPresenter.registerBroadcastReceiver();
        mTab = new DeviceV2Fragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container, mTab).commitNow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mTab.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void otherDestroyTasks() {
        // MainV2Activity also destroys the app's singletons here, as the app ends; the test JVM
        // goes on to the next test with them.
        mPresenter.unbindService();
        mPresenter.unRegisterBroadcastReceiver();
    }

    @Override
    protected void otherResumeTasks() {
    }

    @Override
    protected void otherPauseTasks() {
    }

    @Override
    protected void onCreateCrashTasks() {
    }
}
