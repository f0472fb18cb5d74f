package com.garvinix.banghui;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garvinix.baselibrary.bbrble.BleService;
import com.garvinix.stubs.backend.BackendServer;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command (not a test: `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`).
 * Robolectric is the app's host here: this starts the stand-ins (REST backend, game server, BLE
 * device), points the app's settings at them, starts the manifest's launcher as Android would,
 * follows the activities it starts, runs the main looper, prints the screen's visible texts and
 * saves a picture of it to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void run() throws Exception {
        BackendServer backend = new BackendServer();
        System.setProperty("banghui.api.base", backend.start());
        // the port the manifest's game_socket_server_port names
        GameServer gameServer = new GameServer().setAutoOpponent(true).start(47301);
        BleDeviceStandIn device = BleDeviceStandIn.sport(BleDeviceStandIn.Kind.SPORT)
                .install(RuntimeEnvironment.getApplication());
        AutoCloseable reports = device.reportStateEvery(300);
        System.out.println("StartApp: backend " + backend.base() + ", game server 127.0.0.1:" + gameServer.port()
                + ", BLE device " + device.name() + " " + device.address());
        try {
            // as Android would: the app's BLE service is created for the screens that bind it
            Application app = RuntimeEnvironment.getApplication();
            BleService bleService = Robolectric.buildService(BleService.class).create().get();
            Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
                    bleService.onBind(new Intent(app, BleService.class)));
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = pm.queryIntentActivities(launch, 0);
            Intent intent = launch.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Activity screen = null;
            // as Android would: start the launcher, then each activity the shown one starts
            while (intent != null) {
                System.out.println("StartApp: starting " + intent.getComponent().getClassName());
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                screen = Robolectric.buildActivity(type, intent).setup().get();
                runLooper();
                intent = Shadows.shadowOf(screen).getNextStartedActivity();
            }
            print(screen.getWindow().getDecorView(), screen.getClass().getSimpleName());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    print(dialog.getWindow().getDecorView(), "dialog");
                }
            }
            save(screen.getWindow().getDecorView(), new File("target/screenshots/start.png"));
        } finally {
            reports.close();
            gameServer.stop();
            backend.stop();
            System.clearProperty("banghui.api.base");
        }
    }

    /** Two seconds of the app's time, with its background work let through. */
    private static void runLooper() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static void print(View root, String what) {
        System.out.println("StartApp: " + what + " shows " + Ui.texts(root));
    }

    private static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: picture saved to " + file.getAbsolutePath());
    }
}
