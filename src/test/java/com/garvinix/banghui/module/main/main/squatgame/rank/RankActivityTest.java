/*
 * Checks the squat rank screen against games recorded through the Backend rule. The first test
 * checks the day's top score, the user's own score and rank, the rank list and sharing. The second
 * checks the upload prompt for a finished game whose sensor data file was left on the phone. Each
 * test gets its own SquatHost with a device and the socket service bound, and tearDown closes it.
 * The rank test reads the visible labels, then casts the first fragment's adapter rows to rank
 * items, so order and scores are checked apart from the layout.
 */
package com.garvinix.banghui.module.main.main.squatgame.rank;

import static com.garvinix.banghui.module.main.main.squatgame.Screens.tap;
import static com.garvinix.banghui.module.main.main.squatgame.Screens.tapInDialog;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.main.squatgame.SquatHost;
import com.garvinix.banghui.module.main.main.squatgame.SquatPlayers;
import com.garvinix.banghui.common.adapter.MultiDelegateAdapter;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.CreateSingleGameBody;
import com.garvinix.banghui.common.bbrentity.v4.GameRecord;
import com.garvinix.banghui.common.bbrentity.v4.GameResult;
import com.garvinix.banghui.module.main.main.squatgame.SaveSwingArmSensorDataThread;
import com.garvinix.banghui.module.main.main.squatgame.Screens;
import com.garvinix.banghui.module.main.main.squatgame.SquatGameMode;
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

import java.io.File;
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
        // Bound in setUp, so it is already bound when each test calls host.show on RankActivity.
        host.bindSocketService();
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so no host carries over into the next test.
        host.close();
    }

    @Test
    public void dayRanksTopScoreAndMyFigures_myRankShared() {
        SquatPlayers players = new SquatPlayers(backend);
        // Three members each play one game, scoring 30, 12 and 20; the last to play is the user,
        // so the expected rank is 2, because 30 > 20 > 12.
        players.played("13800000041", 30);
        players.played("13800000042", 12);
        players.played("13800000043", 20); // the app's user, logged in last

        RankActivity rank = host.show(RankActivity.class);
        // Polls until the loaded top score reaches the view; the asserts after it read their
        // labels without waiting, so they rely on being filled by then.
        Ui.await(() -> "30".contentEquals(text(rank, R.id.tv_daily_top_score)));
        assertEquals("Member 0041", text(rank, R.id.tv_username_daily_top_score));
        assertEquals("20", text(rank, R.id.tv_totalscore));
        assertEquals("2", text(rank, R.id.tv_my_realtime_daily_rank));

        // Index 0 is taken as the day's fragment; the cast fails if another fragment comes first.
        RankFragment day = (RankFragment) rank.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = day.getView().findViewById(R.id.recyclerview);
        MultiDelegateAdapter<?> rows = (MultiDelegateAdapter<?>) list.getAdapter();
        // Waits for all three rows, then formats each as "rankNo nickname totalScore" so one
        // assert checks order, names and scores together.
        Ui.await(() -> rows.getData().size() == 3);
        List<String> ranking = new ArrayList<>();
        for (BaseEntity row : rows.getData()) {
            SquatGameRankItem item = (SquatGameRankItem) row;
            ranking.add(item.rankNo + " " + item.member.getNickname() + " " + item.totalScore);
        }
        // Sorted by score, 30, 20, 12 get ranks 1, 2, 3, which matches the user's rank 2 shown in
        // the header.
        assertEquals(Arrays.asList("1 Member 0041 30", "2 Member 0043 20", "3 Member 0042 12"), ranking);
        // the rows on screen: others can be challenged, not the user
        assertEquals(Arrays.asList("Member 0041", "30", "Battle", "Member 0043", "20"), Ui.texts(list).subList(0, 5));

        // The share toast comes later than the tap, so it is awaited.
        tap(rank.findViewById(R.id.iv_share_my_rank));
        Ui.await(() -> "Shared".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sensorDataLeftUnsent_syncedOnRequestAndRemoved() {
        // a finished game whose sensor data could not be sent: kept on the phone as the game keeps it
        backend.logIn("13800000044");
        // A real single game at level 1 is created so the kept result carries a game id that the
        // backend knows.
        CreateSingleGameBody create = new CreateSingleGameBody();
        create.setLevelCode(1);
        GameRecord game = BbrAPI.getInstance().getGameAPI().createSingleGame(create).blockingFirst();
        GameResult result = new GameResult();
        result.setGameType(SquatGameMode.SINGLE_MODE);
        result.setGameId(game.getId());
        result.setScore(7);
        // Written the same way the game writes it; the test expects RankActivity to find this file
        // on opening and offer to upload it.
        File kept = new SaveSwingArmSensorDataThread().saveIntoJsonFileAndGet(result);
        assertTrue(kept.exists());

        RankActivity rank = host.show(RankActivity.class);
        assertTrue(Screens.dialogTexts(rank).contains("Some finished games have not been uploaded yet. Upload them now?"));
        // Confirming must upload the data and then delete the file; the await ends only once the
        // file is gone.
        tapInDialog(rank, R.id.confirm);
        Ui.await(() -> !kept.exists());
    }

    /**
     * Assumes the id belongs to a TextView; any other view type fails the cast.
     */
    private static String text(RankActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
