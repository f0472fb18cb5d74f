package com.garvinix.banghui.module.main.main.device.settings;

import com.garvinix.banghui.BleWiring;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garvinix.banghui.common.bbrbroadcast.BroadcastHelper;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.BleStatusModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.devicestatus.DeviceStatusModelProvider;
import com.garvinix.baselibrary.bbrble.BleService;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.AbsDeviceModelConsumer;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.DeviceModelProvider;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrnavigation.NavigateConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;
import com.garvinix.stubs.device.BleDeviceStandIn;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * A device stand-in connected the way the app connects one before its settings screens open: the
 * main screen's wiring (BleService events as the app's broadcasts, the frame, BLE-status and
 * device-status receivers), a scan and connection, then the link set-up whose reply selects the
 * device kind and protocol as the device tab does. Screens are then started as the screen before
 * them starts them.
 */
public class ConnectedDevice extends ExternalResource {
    public final BleDeviceStandIn device;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private BleService service;

    private final AbsDeviceModelConsumer setUpConsumer = new AbsDeviceModelConsumer() {
        @Override
        public void consumeSetUpConnection(int deviceVersion, int protocolMain, int protocolSub) {
            DeviceVersionHelper.getInstance().select(deviceVersion);
            SportDevice.getInstance().setMac(device.address().replace(":", ""));
            ProtocolVersionHelper.getInstance().selectByProtocolVersionCode(false, protocolMain, protocolSub);
        }

        @Override
        public void consumeActionQuerySwitchInfo(boolean a, boolean b, boolean c) {
        }

        @Override
        public void consumeActionQueryRideRecode(Integer[] index) {
        }

        @Override
        public void consumeActionOneRideRecode(String date, int mileage, int index, int stops, String loc, String p1,
                String p2, String p3, int over, int start, int end, int ride, int speed, int fly, int a, int b, int c) {
        }

        @Override
        public void consumeActionQueryStateBatteryCapacity(int a, int b, int c, int d) {
        }
    };

    public ConnectedDevice(BleDeviceStandIn device) {
        this.device = device;
    }

    @Override
    protected void before() throws Throwable {
        AppStatusManager.getInstance().setAppStatus(2);
        DeviceVersionHelper.getInstance().select(-1);
        ProtocolVersionHelper.getInstance().selectUnKnown();
        SportDevice.getInstance().clearInfo();
        clearFeatureFlags();
        device.install(app);

        service = Robolectric.buildService(BleService.class).create().get();
        BleWiring.wire(app, service);
        DeviceModelProvider.getInstance().bindSetUpConnectionModelConsumer(setUpConsumer);

        assertTrue(service.isBleOpened());
        service.startScan(BleService.BleScanMode.ALL_BBR, 10_000, null, 20_000, null, null);
        service.stopScan();
        service.connectByMac(device.address(), null);
        settle();
        assertTrue(device.isConnected());
        SportDevice.getInstance().getNetwork().setUpConnection();
        settle();
    }

    @Override
    protected void after() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        DeviceModelProvider.getInstance().unbindSetUpConnectionModelConsumer(setUpConsumer);
        SportDevice.getInstance().getNetwork().stopHeartbeat();
        service.disConnectBleGatt(false, 0);
        settle();
        BroadcastHelper.unRegisterLocalBroadcastReceiver(app, DeviceModelProvider.getInstance());
        BroadcastHelper.unRegisterLocalBroadcastReceiver(app, BleStatusModelProvider.getInstance());
        BroadcastHelper.unRegisterLocalBroadcastReceiver(app, DeviceStatusModelProvider.getInstance());
        DeviceVersionHelper.getInstance().select(-1);
        ProtocolVersionHelper.getInstance().selectUnKnown();
        SportDevice.getInstance().clearInfo();
    }

    /** The features the settings hub reads from the versions start unknown, as after the app starts. */
    private static void clearFeatureFlags() {
        DeviceVersionHelper v = DeviceVersionHelper.getInstance();
        v.isSupportStandby = v.isSupportLanguage = v.isSupportFoldSwitch = v.isSupportGearMemory = false;
        v.isSupportRemotePower = v.isSupportBatteryLight = v.isSupportXLightUp = v.isSupportXLightDown = false;
        v.isSupportBatteryCapacity = v.isSupportDriveMode = v.isSupportGearDown = false;
    }

    /**
     * What the device dashboard asks when it opens on a connected device: the optional accessories
     * and the country version. Device state the test sets before this call is what it reports.
     */
    public void dashboardOpened() {
        SportDevice.getInstance().queryAllOptionalAccessoriesInfo();
        SportDevice.getInstance().queryCountryVersion();
        settle();
    }

    /** The device reports its state (power, locks, switches) as it does on its own. */
    public void reportsInfo() {
        device.notifyFrame(device.code("QUERY_INFO_DEVICE"), 0x01, device.state("QUERY_INFO_DEVICE"));
        settle();
    }

    /** Opens a screen as NavigateManager does (the extra, if any, as its Serializable extra). */
    public <T extends Activity> T open(Class<T> screen, Serializable extra) {
        Intent intent = new Intent(app, screen);
        if (extra != null) {
            intent.putExtra(NavigateConstant.KEY_SERIALIZABLE_EXTRA, extra);
        }
        return open(screen, intent);
    }

    public <T extends Activity> T open(Class<T> screen) {
        return open(screen, (Serializable) null);
    }

    /** Opens the screen another screen started with this intent. */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        settle();
        return c.get();
    }

    /** Runs the device and the app (app time and real time) until the condition holds, or fails after 20 rounds. */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 20; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            settle();
        }
        assertTrue("condition not met", condition.getAsBoolean());
    }

    /** Taps a button (R.id.confirm, R.id.cancel) of the app's dialog on top. */
    public static void tapInDialog(int viewId) {
        settle();
        ShadowDialog.getLatestDialog().findViewById(viewId).performClick();
        settle();
    }

    /** Touches a seek bar at a fraction of its width and lifts the finger there. */
    public static void slide(View bar, float fraction) {
        float x = bar.getWidth() * fraction;
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The first view of this type under root, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean checked(Activity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper through the device's replies and the app's short waits (one second of
     * app time), giving the app's send thread real time to write.
     */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
