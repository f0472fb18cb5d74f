/*
 * Runs the whole start-up under Robolectric. The Backend rule logs a member in, and the MainScreen
 * rule launches the app and accepts the privacy consent. The test then checks the app status, the
 * stored consent flag, the two ad dialogs and each tab's text. The shows helper switches to a tab
 * and polls its texts, and ads collects the DialogFragments under the first top-level fragment.
 * The order matters: the ads are closed with "don't show again" ticked before any tab is read, and
 * the second start after app.close expects both that opt-out and the consent to have been kept.
 */
package com.garvinix.banghui.module.main;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.module.main.main.device.DeviceV2Fragment;
import com.garvinix.banghui.module.main.main.homepage.HomePageV2Fragment;
import com.garvinix.banghui.module.main.main.me.MeFragment;
import com.garvinix.banghui.module.main.main.trainingplan.TrainingPlanFragment;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start: the launcher, the privacy consent, and the main screen's four tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainV2ActivityTest {
    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final MainScreen app = new MainScreen();

    /**
     * Polls the tab page's texts until the expected string is among them. On timeout it rethrows
     * with the page's class name and every text it did show, keeping Ui.await's error as the
     * cause, so a failure shows what was on screen.
     */
    private static void shows(MainV2Activity main, int tabId, Class<? extends Fragment> page, String expected) {
        View view = MainScreen.tab(main, tabId, page).requireView();
        try {
            Ui.await(() -> Ui.texts(view).contains(expected));
        } catch (AssertionError e) {
            throw new AssertionError(page.getSimpleName() + " shows " + Ui.texts(view), e);
        }
    }

    /** The ad dialogs that the main screen's tabs show. */
    private static List<DialogFragment> ads(MainV2Activity main) {
        List<DialogFragment> ads = new ArrayList<>();
        // Only the children of the activity's first top-level fragment are searched. A
        // DialogFragment added to the activity itself or to another fragment is not counted, and
        // get(0) throws if the activity has no fragments yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ads.add((DialogFragment) f);
            }
        }
        return ads;
    }

    @Test
    public void launcherConsentThenTheFourTabsShowTheirContent() {
        backend.logIn("13800000002");
        MainV2Activity main = app.launchAndAgree();
        // The launcher must have set the status to normal. The consent flag is read with false as
        // its default, so a key that was never written fails this check.
        assertEquals(AppStatusConstant.STATUS_NORMAL, AppStatusManager.getInstance().getAppStatus());
        assertTrue(SpUtil.getBoolean(SpKeyManager.getInstance().keyOfAgreeToPrivacyPolicy(), false));

        // the backend's two ads, a dialog each; "don't show again" is ticked on both
        Ui.await(() -> ads(main).size() == 2);
        for (DialogFragment ad : ads(main)) {
            // The checkbox and the close button live in the dialog's window, so they are found
            // from its decor view.
            View view = ad.requireDialog().getWindow().getDecorView();
            CheckBox notAgain = view.findViewById(R.id.cb_not_tip_anymore);
            // Ticking comes before closing because the opt-out is what the second start depends on
            // to show no ads.
            notAgain.performClick();
            assertTrue(notAgain.isChecked());
            view.findViewById(R.id.iv_close).performClick();
        }
        // Dismissal goes through the fragment manager rather than at once, so the test polls until
        // no ad is left before it touches the tabs.
        Ui.await(() -> ads(main).isEmpty());

        shows(main, R.id.tab_homepage, HomePageV2Fragment.class, "Full body warm-up (landscape)");
        shows(main, R.id.tab_newtrain, TrainingPlanFragment.class, "Plan: 28 days");
        // The device tab's expected text comes from a string resource, not from server data, so it
        // is looked up on the activity.
        shows(main, R.id.tab_device, DeviceV2Fragment.class, main.getString(R.string.scan_device_and_connect));
        shows(main, R.id.tab_me, MeFragment.class, "Member 0002");

        // agreed once and ads declined: the next start (after the app has ended) shows neither
        app.close();
        // Starting with a null intent opens the main screen directly. The loop checks that no
        // dialog sits on the activity's own manager, and ads checks the tab children.
        MainV2Activity again = app.start(MainV2Activity.class, null);
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof DialogFragment);
        }
        shows(again, R.id.tab_me, MeFragment.class, "Member 0002");
        assertTrue(ads(again).isEmpty());
    }
}
