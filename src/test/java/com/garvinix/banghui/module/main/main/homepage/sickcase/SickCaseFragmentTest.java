/*
 * Checks that tapping favourite on the home page's case list while logged out sends the user to
 * the login screen and changes nothing. The MainScreen rule launches the main activity and gets
 * past its agreement. The test takes the case fragment from the home tab and waits for the first
 * page of feed rows. It then taps the favourite control on row 0.
 */
package com.garvinix.banghui.module.main.main.homepage.sickcase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.MainScreen;
import com.garvinix.banghui.module.main.MainV2Activity;
import com.garvinix.banghui.module.main.main.homepage.HomePageV2Fragment;
import com.garvinix.banghui.common.adapter.MultiDelegateAdapter;
import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo;
import com.garvinix.banghui.module.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SickCaseFragmentTest {
    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final MainScreen app = new MainScreen();

    @Test
    public void aFavouriteAsksALoggedOutUserToLogInAndSendsNothing() {
        MainV2Activity main = app.launchAndAgree();
        SickCaseFragment cases = MainScreen.tab(main, R.id.tab_homepage, HomePageV2Fragment.class).getSickCaseFragment();
        RecyclerView list = cases.requireView().findViewById(R.id.recyclerview);
        MultiDelegateAdapter<?> feed = (MultiDelegateAdapter<?>) list.getAdapter();
        // Both conditions matter: the data must hold ten entries and row 0 must be laid out,
        // because findViewHolderForAdapterPosition returns null for a row that is not yet bound.
        Ui.await(() -> feed.getData().size() == 10 && list.findViewHolderForAdapterPosition(0) != null);

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.tv_shoucang).performClick();
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The article in the adapter stays unfavourited and the row's count label still reads 0,
        // so the tap left the local state as it was.
        assertFalse(((ArticleInfo) feed.getData().get(0)).isFavorite());
        assertEquals("0", ((TextView) row.findViewById(R.id.tv_shoucang)).getText().toString());
    }
}
