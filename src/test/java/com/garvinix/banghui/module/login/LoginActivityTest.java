/*
 * Drives the login screen through its user paths against the Backend rule's server. The main path
 * picks a country code from the list screen, requests an SMS code and logs in with it. Other tests
 * cover an empty phone number, the rule that enables the login button, and a rejected code. Each
 * test first marks the app as started normally. The country list is built from the intent the
 * login screen started, and its result is handed back to the login activity through its shadow.
 */
package com.garvinix.banghui.module.login;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.module.login.countrycodelist.CountryCodeListActivity;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;
import com.gjiazhe.wavesidebar.WaveSideBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String MOBILE = "9012345678";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void appStarted() {
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
    }

    @Test
    public void logsInBySmsCodeWithTheCountryCodePickedFromTheList() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.country_code));
        // Robolectric only records the started intent, so the test builds the list activity from
        // it itself.
        ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(CountryCodeListActivity.class.getName(), picker.intent.getComponent().getClassName());

        CountryCodeListActivity list = Robolectric.buildActivity(CountryCodeListActivity.class, picker.intent).setup().get();
        // Touching J brings that section on screen, where rowNamed can find Japan.
        touchIndex(list.findViewById(R.id.index_bar), "J");
        click(rowNamed(list, "Japan"));
        assertTrue(list.isFinishing());
        // The finished list's result code and intent are delivered to the login activity as the
        // system would, after which the code field must read +81.
        shadowOf(login).receiveResult(picker.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("+81", text(login, R.id.country_code));

        ((EditText) login.findViewById(R.id.phonenumber)).setText(MOBILE);
        click(login.findViewById(R.id.getsmscode));
        // The code request completes off the main thread; the wait ends once the backend has
        // recorded a code for this number and the app has shown its toast.
        Ui.await(() -> backend.server.lastSmsCode(MOBILE, 2) != null
                && ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("+81 " + MOBILE));
        // After a successful send, the get-code button must be disabled.
        assertFalse(login.findViewById(R.id.getsmscode).isEnabled());

        ((EditText) login.findViewById(R.id.smscode)).setText(backend.server.lastSmsCode(MOBILE, 2));
        assertTrue(login.findViewById(R.id.quick_login).isEnabled());
        click(login.findViewById(R.id.quick_login));
        // The activity finishing marks the end of the login, after which the manager must hold the
        // user with this number.
        Ui.await(login::isFinishing);
        assertTrue(BbrManager.getInstance().isLogined());
        assertEquals(MOBILE, BbrManager.getInstance().getLoginedUser().getMobile());
    }

    @Test
    public void anEmptyPhoneNumberAsksForOneAndSendsNoCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.getsmscode));
        // With no number, a toast asks for one and the button stays enabled.
        assertEquals(login.getString(R.string.need_phonenumber), ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.getsmscode).isEnabled());
    }

    @Test
    public void loginNeedsAPhoneNumberAndASixDigitCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The button needs both a phone number and a six-character code: the code alone leaves it
        // off, adding the number turns it on, and a five-character code turns it off again.
        View button = login.findViewById(R.id.quick_login);
        ((EditText) login.findViewById(R.id.smscode)).setText("123456");
        assertFalse(button.isEnabled());
        ((EditText) login.findViewById(R.id.phonenumber)).setText(MOBILE);
        assertTrue(button.isEnabled());
        ((EditText) login.findViewById(R.id.smscode)).setText("12345");
        assertFalse(button.isEnabled());
    }

    @Test
    public void aWrongCodeShowsTheLoginErrorAndHidesTheOverlay() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phonenumber)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.smscode)).setText("000000");
        click(login.findViewById(R.id.quick_login));
        // The backend rejects this code; once the error toast shows, the loading overlay must be
        // gone, the user signed out and the screen still open.
        Ui.await(() -> login.getString(R.string.quick_login_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, login.findViewById(R.id.loading).getVisibility());
        assertFalse(BbrManager.getInstance().isLogined());
        assertFalse(login.isFinishing());
    }

    /** A tap: ButterKnife's debounce lets the next click through only once the main looper ran. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Puts a finger on the side bar's letter and lifts it again. */
    private static void touchIndex(WaveSideBar bar, String letter) {
        // Letters map to rows 0 to 25 from A, with the bar treated as showing the full alphabet in
        // equal rows; J gives index 9.
        int index = letter.charAt(0) - 'A';
        // The inner height is split into 26 rows, and y is the middle of the chosen row: for a
        // height of 520 with no padding, rows are 20 px and J's centre is at 190.
        float itemHeight = (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 26f;
        float y = bar.getPaddingTop() + itemHeight * (index + 0.5f);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point and time make a touch with no movement.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The list row whose name is the given one, among the rows on screen. */
    private static View rowNamed(CountryCodeListActivity list, String name) {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Forces a measure and layout at the current bounds, so rows for the scrolled position
        // exist before the search.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
        recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // Matches the name exactly and returns the row's root, the view the test clicks.
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row.findViewById(R.id.root);
            }
        }
        // Only laid-out rows are searched, so a name outside the visible part fails here.
        throw new AssertionError(name + " is not on screen");
    }
}
