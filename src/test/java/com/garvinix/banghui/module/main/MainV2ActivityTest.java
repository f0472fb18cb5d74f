package com.garvinix.banghui.module.main;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.module.main.main.MainV2Fragment;
import com.garvinix.banghui.module.main.main.device.DeviceV2Fragment;
import com.garvinix.banghui.module.main.main.homepage.HomePageV2Fragment;
import com.garvinix.banghui.module.main.main.me.MeFragment;
import com.garvinix.banghui.module.main.main.trainingplan.TrainingPlanFragment;
import com.garvinix.banghui.module.splash.SplashActivity;
import com.garvinix.baselibrary.bbrble.BleService;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher, the privacy consent, and the main screen's four tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainV2ActivityTest {
    @Rule
    public final Backend backend = new Backend();

    /** The screens this test started, closed after it as Android closes them when the app ends. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void bindableBleService() {
        Application app = RuntimeEnvironment.getApplication();
        BleService service = Robolectric.buildService(BleService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
                service.onBind(new Intent(app, BleService.class)));
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_FORCE_KILLED);
    }

    /**
     * The main screen and its tabs would otherwise stay subscribed to the app's singletons (device
     * listeners, BLE status consumers) and answer the next test's device in its place.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        started.clear();
    }

    private static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Starts the manifest's launcher, then the screen it opens. */
    private static MainV2Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        SplashActivity splash = start(SplashActivity.class, launcher);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return start(MainV2Activity.class, next);
    }

    private static DialogFragment consent(MainV2Activity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no consent dialog");
    }

    private static void click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                click(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private static <T extends Fragment> List<String> openTab(MainV2Activity main, int tabId, Class<T> page, String expected) {
        MainV2Fragment tabs = (MainV2Fragment) main.getSupportFragmentManager().getFragments().get(0);
        tabs.requireView().findViewById(tabId).performClick();
        Fragment shown = null;
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                shown = f;
            }
        }
        final View view = shown.requireView();
        try {
            Ui.await(() -> Ui.texts(view).contains(expected));
        } catch (AssertionError e) {
            throw new AssertionError(page.getSimpleName() + " shows " + Ui.texts(view), e);
        }
        assertTrue(shown.getUserVisibleHint());
        return Ui.texts(view);
    }

    @Test
    public void launcherConsentThenTheFourTabsShowTheirContent() {
        backend.logIn("13800000002");
        MainV2Activity main = launch();
        assertEquals(AppStatusConstant.STATUS_NORMAL, AppStatusManager.getInstance().getAppStatus());

        DialogFragment dialog = consent(main);
        click(dialog.requireDialog().getWindow().getDecorView(), main.getString(R.string.agree));
        Ui.await(() -> !dialog.isAdded());
        assertTrue(SpUtil.getBoolean(SpKeyManager.getInstance().keyOfAgreeToPrivacyPolicy(), false));

        openTab(main, R.id.tab_homepage, HomePageV2Fragment.class, "Full body warm-up (landscape)");
        openTab(main, R.id.tab_newtrain, TrainingPlanFragment.class, "Plan: 28 days");
        openTab(main, R.id.tab_device, DeviceV2Fragment.class, main.getString(R.string.scan_device_and_connect));
        openTab(main, R.id.tab_me, MeFragment.class, "Member 0002");

        // agreed once: the next start (after the app has ended) asks no more
        closeScreens();
        MainV2Activity again = start(MainV2Activity.class, null);
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof DialogFragment);
        }
    }
}
