package com.garvinix.banghui.module.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.DeviceV2Fragment;
import com.garvinix.baselibrary.bbrble.BleService;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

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
        // A fresh process: no local-broadcast manager bound to an earlier test's looper.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        AppStatusManager.getInstance().setAppStatus(2);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BleService service = Robolectric.buildService(BleService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
                service.onBind(new Intent(app, BleService.class)));
        DeviceVersionHelper.getInstance().select(-1);
        ProtocolVersionHelper.getInstance().selectUnKnown();
        SportDevice.getInstance().clearInfo();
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
