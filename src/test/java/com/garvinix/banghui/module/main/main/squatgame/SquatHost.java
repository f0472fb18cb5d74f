package com.garvinix.banghui.module.main.main.squatgame;

import com.garvinix.banghui.BleWiring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.bbrbroadcast.BroadcastHelper;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.BleStatusModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.devicestatus.DeviceStatusModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.socket.SocketModelProvider;
import com.garvinix.banghui.common.socket.SocketService;
import com.garvinix.baselibrary.bbrble.BleService;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.DeviceModelProvider;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the squat screens find around them in the app and on a phone, for their tests: the
 * launcher's part (the app marked as started normally), the main screen's part (BleService with its broadcasting listener, the model providers on their local
 * broadcasts, the socket service bound on request), the device tab's part (scan, connect and set up
 * the connection to the device stand-in, select its version) and the phone's media player (each
 * sound plays for its 0.2 s).
 */
public final class SquatHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final BleService ble;
    public final BleDeviceStandIn device;
    private SocketService socketService;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private SquatHost(BleDeviceStandIn device) {
        this.device = device;
        // the app was started from its launcher, whose splash marks it as running normally
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        // Each sound lasts its 0.2 s; the background music the app loops is given an hour, as
        // Robolectric's player can spin on the end of a looping sound.
        List<DataSource> music = new ArrayList<>();
        for (int sound : new int[]{R.raw.start_scene_audio_0, R.raw.start_scene_audio_1, R.raw.start_scene_audio_2,
                R.raw.start_scene_audio_3, R.raw.gaming_scene_audio, R.raw.result_panel_scene_upset_audio_0,
                R.raw.result_panel_scene_happy_audio_1}) {
            music.add(sound(sound));
        }
        ShadowMediaPlayer.setMediaInfoProvider(dataSource ->
                new ShadowMediaPlayer.MediaInfo(music.contains(dataSource) ? 3_600_000 : 200, 0));
        // Robolectric's media player is not safe across threads: the sounds the game starts from
        // its drawing thread (catching a coin, a bottle, a diamond, the diamond's shield) fail to
        // load here, as on a phone without audio output, and are not played.
        for (int sound : new int[]{R.raw.catch_gold_audio_0, R.raw.catch_bottle_audio_2,
                R.raw.catch_diamond_audio_0, R.raw.under_diamond_effect_audio_0}) {
            ShadowMediaPlayer.addException(sound(sound), new IOException("no audio output"));
        }
        ble = Robolectric.buildService(BleService.class).create().get();
        BleWiring.wire(app, ble);
        BroadcastHelper.registerSocketBroadcastReceiver(app, SocketModelProvider.getInstance());
    }

    /** A raw sound as MediaManager plays it. */
    private DataSource sound(int rawId) {
        return DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + rawId));
    }

    /** A sport device in reach, not connected. */
    public static SquatHost withDevice() {
        return new SquatHost(BleDeviceStandIn.sport(Kind.SPORT).install(RuntimeEnvironment.getApplication()));
    }

    /** A sport device, connected and set up as the device tab leaves it. */
    public static SquatHost connected() throws InterruptedException {
        SquatHost host = withDevice();
        host.connect();
        return host;
    }

    public void connect() throws InterruptedException {
        ble.isBleOpened();
        ble.startScan(BleService.BleScanMode.ALL_BBR, 10_000, null, 20_000, null, null);
        ble.stopScan();
        ble.connectByMac(device.address(), null);
        ShadowLooper.idleMainLooper();
        // the device tab sets up the connection and selects the version the reply names
        SportDevice.getInstance().getNetwork().setUpConnection();
        device.awaitWritten(0x00);
        ShadowLooper.idleMainLooper();
        DeviceVersionHelper.getInstance().select(device.kind.code);
        ProtocolVersionHelper.getInstance().selectByProtocolVersionCode(false, device.protocol.main, device.protocol.sub);
        SportDevice.getInstance().setMac(device.address().replace(":", ""));
    }

    /** Binding SocketService gives the service itself, as on a phone (Robolectric binds nothing by itself). */
    public SocketService bindSocketService() {
        socketService = Robolectric.buildService(SocketService.class).create().get();
        Intent intent = new Intent(app, SocketService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, SocketService.class), socketService.onBind(intent));
        return socketService;
    }

    /** Starts a screen (with the intent another screen started it with, or none) and shows it. */
    public <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(screen) : Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup();
    }

    public <T extends Activity> T show(Class<T> screen) {
        return open(screen, null).get();
    }

    public <T extends Activity> T show(Class<T> screen, Intent intent) {
        return open(screen, intent).get();
    }

    /**
     * Lets time pass as on a phone: the main looper's clock follows the real clock (the app also
     * counts on real-time timers and threads: game clock, sampling, data checks), until the
     * condition holds or the time is up.
     */
    public static boolean play(Duration atMost, BooleanSupplier until) {
        long start = System.nanoTime();
        long last = start;
        while (System.nanoTime() - start < atMost.toNanos()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            long now = System.nanoTime();
            ShadowLooper.idleMainLooper((now - last) / 1_000_000, TimeUnit.MILLISECONDS);
            last += (now - last) / 1_000_000 * 1_000_000;
            if (until.getAsBoolean()) {
                return true;
            }
        }
        return until.getAsBoolean();
    }

    /** The user leaves: the screens opened are destroyed (newest first), then the services and the device go. */
    public void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = opened.get(i);
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen that finished itself may already be past some of these steps
            }
        }
        ShadowLooper.idleMainLooper();
        if (socketService != null) {
            socketService.stopSocketClient();
        }
        BroadcastHelper.unRegisterLocalBroadcastReceiver(app, DeviceModelProvider.getInstance());
        BroadcastHelper.unRegisterLocalBroadcastReceiver(app, BleStatusModelProvider.getInstance());
        BroadcastHelper.unRegisterLocalBroadcastReceiver(app, DeviceStatusModelProvider.getInstance());
        BroadcastHelper.unRegisterLocalBroadcastReceiver(app, SocketModelProvider.getInstance());
        ble.disConnectBleGatt(false, 0);
        ShadowLooper.idleMainLooper();
        DeviceVersionHelper.getInstance().select(-1);
        ProtocolVersionHelper.getInstance().selectUnKnown();
    }
}
