package com.garvinix.banghui.module.main;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.main.MainV2Fragment;
import com.garvinix.banghui.module.splash.SplashActivity;
import com.garvinix.baselibrary.bbrble.BleService;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as its launcher starts it: the splash, then the main screen, whose tabs host the home,
 * training, device and me pages. The app's BLE service is there to bind, as Android would have it.
 * The screens started are closed after the test, as Android closes them when the app ends; they
 * would otherwise stay subscribed to the app's singletons and answer the next test in its place.
 */
public class MainScreen extends ExternalResource {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Override
    protected void before() {
        freshProcess();
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_FORCE_KILLED);
    }

    /**
     * As in a fresh process on a phone: no click debounce left pending by an earlier test of the
     * class, and the app's BLE service there to bind as the system would bind it.
     */
    public static void freshProcess() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Application app = RuntimeEnvironment.getApplication();
        BleService service = Robolectric.buildService(BleService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
                service.onBind(new Intent(app, BleService.class)));
    }

    @Override
    protected void after() {
        close();
    }

    public void close() {
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        started.clear();
    }

    public <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Starts the manifest's launcher, then the screen it opens. */
    public MainV2Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        SplashActivity splash = start(SplashActivity.class, launcher);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return start(MainV2Activity.class, next);
    }

    /** The launcher, then Agree on the privacy consent that the first start shows. */
    public MainV2Activity launchAndAgree() {
        MainV2Activity main = launch();
        DialogFragment dialog = consent(main);
        click(dialog.requireDialog().getWindow().getDecorView(), main.getString(R.string.agree));
        Ui.await(() -> !dialog.isAdded());
        return main;
    }

    public static DialogFragment consent(MainV2Activity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no consent dialog");
    }

    /** Taps the tab button and returns the page it shows. */
    public static <T extends Fragment> T tab(MainV2Activity main, int tabId, Class<T> page) {
        MainV2Fragment tabs = (MainV2Fragment) main.getSupportFragmentManager().getFragments().get(0);
        tabs.requireView().findViewById(tabId).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again once the looper has run
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getUserVisibleHint()) {
                return page.cast(f);
            }
        }
        throw new AssertionError("tab shows no " + page.getSimpleName());
    }

    private static void click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
