package com.garvinix.banghui.module.main.main.squatgame.battle;

import static com.garvinix.banghui.module.main.main.squatgame.Screens.tap;
import static com.garvinix.banghui.module.main.main.squatgame.Screens.tapInDialog;
import static com.garvinix.banghui.module.main.main.squatgame.SquatHost.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.common.Constants;
import com.garvinix.banghui.common.bbrentity.v4.GameBattle;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.module.main.main.squatgame.DrawnSurfaceView;
import com.garvinix.banghui.module.main.main.squatgame.Screens;
import com.garvinix.banghui.module.main.main.squatgame.SquatHost;
import com.garvinix.banghui.module.main.main.squatgame.SquatPlayers;
import com.garvinix.banghui.module.main.main.squatgame.battle.preparation.SquatGameSeaWorldBattlePreparationActivity;
import com.garvinix.banghui.module.main.main.squatgame.rank.RankActivity;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.stubs.gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * A battle between the app's user and another member: invitations come through the backend
 * stand-in, the game is played over the game-server stand-in (which plays the other member).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrawnSurfaceView.class)
public class SquatGameSeaWorldBattleTest {
    /** The port the manifest names for the game server. */
    private static final int GAME_SERVER_PORT = 47301;
    /**
     * Sets both the server's game length and the time limits on the waits for gold and for the
     * game's end.
     */
    private static final int GAME_SECONDS = 20;

    @Rule
    public Backend backend = new Backend();
    private SquatHost host;
    private GameServer gameServer;

    @Before
    public void setUp() throws Exception {
        host = SquatHost.connected();
        // Binding must happen before the battle starts, so that the app's bind receives this
        // service.
        host.bindSocketService();
        gameServer = new GameServer().setOpponentDelayMillis(300).setGameSeconds(GAME_SECONDS).start(GAME_SERVER_PORT);
    }

    @After
    public void tearDown() {
        gameServer.stop();
        host.close();
    }

    @Test
    public void invitationRefusedThenAccepted_battlePlayedToItsEnd_resultStored() {
        SquatPlayers players = new SquatPlayers(backend);
        Member rival = players.played("13800000052", 25);
        // Playing last leaves the backend logged in as the user.
        Member me = players.played("13800000051", 10);
        // The server answers in the room as the rival's member id.
        gameServer.setOpponentUid(rival.getId());

        ActivityController<RankActivity> controller = host.open(RankActivity.class, null);
        RankActivity rank = controller.get();

        // challenging the leader from the rank list is not open yet
        RecyclerView list = ((androidx.fragment.app.Fragment) rank.getSupportFragmentManager().getFragments().get(0))
                .getView().findViewById(R.id.recyclerview);
        // The rank list loads asynchronously, so the test waits until the rival's name appears.
        assertTrue(play(Duration.ofSeconds(5), () -> Screens.withText(list, "Member 0052") != null));
        tap(list.getChildAt(0).findViewById(R.id.tv_battle));
        tapInDialog(rank, R.id.ll_confirm);
        assertEquals("加班加点建设中~~敬请期待~", ShadowToast.getTextOfLatestToast());

        // the rival challenges the user, who refuses
        GameBattle first = players.challenges("13800000052", me);
        backend.logIn("13800000051");
        // Pausing and resuming the screen is how the test prompts it to look for the new
        // invitation.
        controller.pause().resume();
        assertTrue(play(Duration.ofSeconds(5), () -> Screens.inDialog(rank, R.id.bt_sec_action) != null));
        assertTrue(Screens.dialogTexts(rank).contains("Someone challenges you!"));
        assertTrue(Screens.dialogTexts(rank).contains("Member 0052"));
        // The secondary action opens the refusal choice, and tv_reject_battle confirms it.
        tapInDialog(rank, R.id.bt_sec_action);
        tapInDialog(rank, R.id.tv_reject_battle);
        assertTrue(play(Duration.ofSeconds(5), () -> "Battle refused".equals(ShadowToast.getTextOfLatestToast())));

        // the rival challenges again and waits in the game server's room; the user accepts
        GameBattle second = players.challenges("13800000052", me);
        backend.logIn("13800000051");
        // Places the rival in the room for this battle only, not for the refused one.
        gameServer.accept(second.getId());
        controller.pause().resume();
        assertTrue(play(Duration.ofSeconds(5), () -> Screens.inDialog(rank, R.id.bt_action) != null));
        tapInDialog(rank, R.id.bt_action);
        tapInDialog(rank, R.id.ll_confirm);
        // both are in the room: five seconds, then the preparation
        assertTrue(play(Duration.ofSeconds(10), () -> shadowOf(rank).peekNextStartedActivity() != null));
        Intent preparationIntent = shadowOf(rank).getNextStartedActivity();
        // The preparation must be for the second battle, not the refused first one.
        assertEquals(second.getId(), ((GameBattle) NavigateManager.getParcelableExtra(preparationIntent)).getId());
        SquatGameSeaWorldBattlePreparationActivity preparation =
                host.show(SquatGameSeaWorldBattlePreparationActivity.class, preparationIntent);

        // the device sends data: ready to enter
        assertTrue(play(Duration.ofSeconds(3), () -> Screens.inDialog(preparation, R.id.confirm) != null));
        tapInDialog(preparation, R.id.confirm);
        Intent battleIntent = shadowOf(preparation).getNextStartedActivity();
        SquatGameSeaWorldBattleActivity battle =
                host.show(SquatGameSeaWorldBattleActivity.class, battleIntent);

        // the rival sits down and the game begins: the user's squats move the diver, whose
        // position goes to the rival, and it catches gold
        assertTrue(play(Duration.ofSeconds(5), () -> "Member 0052".contentEquals(
                ((TextView) battle.findViewById(R.id.tv_username_rival)).getText())));
        assertEquals("Member 0051", ((TextView) battle.findViewById(R.id.tv_username)).getText().toString());
        TextView clock = battle.findViewById(R.id.tv_game_time_count_down);
        // A non-empty countdown marks the start of the game.
        assertTrue(play(Duration.ofSeconds(8), () -> clock.getText().length() > 0));
        host.device.startSquats(1000, 400, 400 + 3050 / 2, 20);
        TextView score = battle.findViewById(R.id.tv_score);
        assertTrue("no gold caught", play(Duration.ofSeconds(GAME_SECONDS),
                () -> Integer.parseInt(score.getText().toString()) > 0));
        // More than one height shows that positions keep going to the server during play, not only
        // once.
        assertTrue(gameServer.heightsSentBy(me.getId()).size() > 1);

        // the game runs out and the result is stored with both scores
        View game = battle.findViewById(R.id.squatgameview);
        // The game view being hidden marks the end, with 10 s allowed beyond the game's length.
        assertTrue(play(Duration.ofSeconds(GAME_SECONDS + 10), () -> game.getVisibility() == View.GONE));
        // The name is built from the server's game id and both scores as displayed, so a mismatch
        // between the shown and stored scores means the file is never found.
        File result = new File(Constants.TRAIN_SEND_SEAWORLD_FILEPATH, "battle_" + gameServer.lastGameId() + "_score_"
                + score.getText() + "_rivalscore_" + ((TextView) battle.findViewById(R.id.tv_score_rival)).getText() + ".json");
        // The file is written after the game ends, so the test waits up to 10 s for it.
        assertTrue(play(Duration.ofSeconds(10), result::exists));
        assertEquals("00:00", clock.getText().toString());
        // Removes the result so a later run cannot pass on a stale file, and asserts that deletion
        // succeeded.
        assertTrue(result.delete());
    }
}
