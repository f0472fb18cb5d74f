package com.garvinix.banghui.module.main.main.squatgame.rank;

import static com.garvinix.banghui.module.main.main.squatgame.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.main.squatgame.SquatHost;
import com.garvinix.banghui.module.main.main.squatgame.SquatPlayers;
import com.garvinix.banghui.common.adapter.MultiDelegateAdapter;
import com.garvinix.banghui.common.bbrentity.v4.SquatGameRankItem;
import com.garvinix.banghui.module.main.main.squatgame.rank.rankfg.RankFragment;
import com.garvinix.baselibrary.bbrentity.BaseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The squat ranks as the backend stand-in computes them from the day's games. */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {
    @Rule
    public Backend backend = new Backend();
    private SquatHost host;

    @Before
    public void setUp() {
        host = SquatHost.withDevice();
        host.bindSocketService();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void dayRanksTopScoreAndMyFigures_myRankShared() {
        SquatPlayers players = new SquatPlayers(backend);
        players.played("13800000041", 30);
        players.played("13800000042", 12);
        players.played("13800000043", 20); // the app's user, logged in last

        RankActivity rank = host.show(RankActivity.class);
        Ui.await(() -> "30".contentEquals(text(rank, R.id.tv_daily_top_score)));
        assertEquals("Member 0041", text(rank, R.id.tv_username_daily_top_score));
        assertEquals("20", text(rank, R.id.tv_totalscore));
        assertEquals("2", text(rank, R.id.tv_my_realtime_daily_rank));

        RankFragment day = (RankFragment) rank.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = day.getView().findViewById(R.id.recyclerview);
        MultiDelegateAdapter<?> rows = (MultiDelegateAdapter<?>) list.getAdapter();
        Ui.await(() -> rows.getData().size() == 3);
        List<String> ranking = new ArrayList<>();
        for (BaseEntity row : rows.getData()) {
            SquatGameRankItem item = (SquatGameRankItem) row;
            ranking.add(item.rankNo + " " + item.member.getNickname() + " " + item.totalScore);
        }
        assertEquals(Arrays.asList("1 Member 0041 30", "2 Member 0043 20", "3 Member 0042 12"), ranking);
        // the rows on screen: others can be challenged, not the user
        assertEquals(Arrays.asList("Member 0041", "30", "Battle", "Member 0043", "20"), Ui.texts(list).subList(0, 5));

        tap(rank.findViewById(R.id.iv_share_my_rank));
        Ui.await(() -> "Shared".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(RankActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
