/*
 * Covers the settings screen and its account form. It edits the nickname, gender and birthday,
 * uploads an avatar and picks an area from two list dialogs. It also opens the agreement and
 * privacy pages, checks that the account rows are hidden when logged out, and logs out. Each child
 * activity is built from the intent its parent started. Saved values are checked both on the
 * logged-in user held by BbrManager and on the server through me(). The TemporaryFolder rule holds
 * the image file used as the avatar.
 */
package com.garvinix.banghui.module.main.main.me.settings;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.module.main.main.me.settings.account.AccountSettingsActivity;
import com.garvinix.banghui.module.webview.WebViewActivity;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private static final String MOBILE = "13800005678";

    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void appStarted() {
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
    }

    @Test
    public void editsTheProfileUploadsAnAvatarAndLogsOut() throws IOException {
        backend.logIn(MOBILE);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.account_settings));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AccountSettingsActivity.class.getName(), next.getComponent().getClassName());

        AccountSettingsActivity account = Robolectric.buildActivity(AccountSettingsActivity.class, next).setup().get();
        EditText nickname = account.findViewById(R.id.et_nickname);
        // The form fills in from the user's profile; a new member is expected to be named after
        // the last four digits of MOBILE.
        Ui.await(() -> nickname.getText().toString().equals("Member 5678"));

        nickname.setText("Ada");
        ((Spinner) account.findViewById(R.id.sn_gende)).setSelection(2);
        // Idling lets the spinner's selection callback run before the next tap.
        ShadowLooper.idleMainLooper();
        click(account.findViewById(R.id.tv_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 is May and the label reads 1990-05-20.
        picker.updateDate(1990, 4, 20);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1990-05-20", text(account, R.id.tv_birthday));
        click(account.findViewById(R.id.tv_save));
        // The save is done once the cached logged-in user has the new nickname; the server's copy
        // is then checked for all three fields.
        Ui.await(() -> "Ada".equals(BbrManager.getInstance().getLoginedUser().getNickname()));
        Member saved = me();
        assertEquals("Ada", saved.getNickname());
        assertEquals(2, saved.getGender());
        assertEquals("1990-05-20", saved.getBirthday());

        click(account.findViewById(R.id.iv_avatar));
        ShadowActivity.IntentForResult pick = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<ImageItem> images = new ArrayList<>();
        images.add(image());
        // Feeds one picked image back as the picker's result, with result code 1004 and the list
        // under extra_result_items. The test then waits for the server profile to have an avatar.
        shadowOf(account).receiveResult(pick.intent, 1004, new Intent().putExtra("extra_result_items", images));
        Ui.await(() -> me().getHead_portrait() != null);

        // The token kept in shared preferences must exist before logout and be empty after it.
        String tokenKey = SpKeyManager.getInstance().keyOfToken();
        assertFalse(SpUtil.getString(tokenKey, "").isEmpty());
        click(settings.findViewById(R.id.logout));
        // Logout asks for confirmation in a dialog. Tapping confirm logs the user out, clears the
        // token and finishes the settings screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertFalse(BbrManager.getInstance().isLogined());
        assertEquals("", SpUtil.getString(tokenKey, ""));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theAgreementAndPrivacyPolicyOpenInTheWebView() {
        // No login is needed: each row opens the web view with its title and a URL that contains
        // the page's name.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        WebViewActivity agreement = openedPage(settings, R.id.service_agreement);
        assertEquals(settings.getString(R.string.service_agreement), text(agreement, R.id.tv_title));
        assertTrue(loadedUrl(agreement).contains("serviceagreement"));
        WebViewActivity privacy = openedPage(settings, R.id.privacy_policy);
        assertEquals(settings.getString(R.string.privacy_policy), text(privacy, R.id.tv_title));
        assertTrue(loadedUrl(privacy).contains("privacypolicy"));
    }

    @Test
    public void loggedOutUsersSeeNeitherAccountSettingsNorLogout() {
        // With nobody logged in, both account rows are gone.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.account_settings).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.logout).getVisibility());
    }

    @Test
    public void theAreaIsPickedProvinceThenCityAndSaved() {
        backend.logIn(MOBILE);
        AccountSettingsActivity account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        click(account.findViewById(R.id.tv_area));
        // The area is picked in two list dialogs, province first and then its cities; the label
        // joins both names with no separator.
        pickInLatestList("North Province");
        pickInLatestList("Pine Hill");
        assertEquals("North ProvincePine Hill", text(account, R.id.tv_area));
        click(account.findViewById(R.id.tv_save));
        Ui.await(() -> "North ProvincePine Hill".equals(BbrManager.getInstance().getLoginedUser().getAddress()));
        // Saving stores the joined name as the address and the picked city's id on the server.
        assertEquals(2102, me().getCity_id());
    }

    @Test
    public void withoutTheServerTheFormShowsTheStoredProfile() {
        backend.logIn(MOBILE);
        Member member = me();
        member.setNickname("Ada");
        member.setGender(2);
        // The changed profile is saved on the server and stored as the logged-in user. The server
        // then stops, so the form can only read the stored copy.
        BbrManager.getInstance().updateUser(BbrAPI.getInstance().getUserAPI().updataMeInfo(member).blockingFirst());
        backend.server.stop();
        AccountSettingsActivity account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        // Idles so that any work the form posted on start has run before its fields are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Ada", ((EditText) account.findViewById(R.id.et_nickname)).getText().toString());
        assertEquals(2, ((Spinner) account.findViewById(R.id.sn_gende)).getSelectedItemPosition());
    }

    /** Waits for a new list dialog and taps the entry with the given title. */
    private static void pickInLatestList(String title) {
        Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        // Waits until the latest alert dialog lists the title, which also covers waiting for the
        // city list after a province is tapped.
        Ui.await(() -> {
            ShadowAlertDialog latest = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            return latest != null && latest.getItems() != null && contains(latest.getItems(), title);
        });
        ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        CharSequence[] items = list.getItems();
        // Taps the first item whose text equals the title; the wait above makes sure one exists.
        for (int i = 0; i < items.length; i++) {
            if (title.contentEquals(items[i])) {
                list.clickOnItem(i);
                // Idling lets the item's handler open the next dialog or set the label.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
    }

    /**
     * Compares by content, because dialog items are CharSequences.
     */
    private static boolean contains(CharSequence[] items, String title) {
        for (CharSequence item : items) {
            if (title.contentEquals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps a row, checks that it started the web view and builds that page from the intent.
     */
    private static WebViewActivity openedPage(Activity from, int row) {
        click(from.findViewById(row));
        Intent page = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
    }

    private static String loadedUrl(WebViewActivity page) {
        // The last URL the page's WebView was asked to load; it must not be null.
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertNotNull(url);
        return url;
    }

    /**
     * Fetches the current user's profile from the server and blocks until it arrives.
     */
    private static Member me() {
        return BbrAPI.getInstance().getUserAPI().getMeInfo().blockingFirst();
    }

    /** A small PNG file standing for a photo on the phone. */
    private ImageItem image() throws IOException {
        // The file sits in the rule's temporary folder, and only its path goes into the item.
        File file = folder.newFile("photo.png");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0};
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png);
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        return item;
    }

    /** A tap: ButterKnife's debounce lets the next click through only once the main looper ran. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
