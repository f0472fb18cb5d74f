package com.garvinix.banghui.module.main.main.homepage.sickcase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.FragmentHost;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.common.adapter.MultiDelegateAdapter;
import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo;
import com.garvinix.banghui.module.login.LoginActivity;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;

import org.junit.Before;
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

    @Before
    public void startedFromTheSplash() {
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
    }

    @Test
    public void aFavouriteAsksALoggedOutUserToLogInAndSendsNothing() {
        SickCaseFragment cases = new SickCaseFragment();
        FragmentHost host = FragmentHost.show(cases);
        RecyclerView list = cases.requireView().findViewById(R.id.recyclerview);
        MultiDelegateAdapter<?> feed = (MultiDelegateAdapter<?>) list.getAdapter();
        Ui.await(() -> feed.getData().size() == 10 && list.findViewHolderForAdapterPosition(0) != null);

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.tv_shoucang).performClick();
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(((ArticleInfo) feed.getData().get(0)).isFavorite());
        assertEquals("0", ((TextView) row.findViewById(R.id.tv_shoucang)).getText().toString());
    }
}
