package com.garvinix.banghui.module.main.main.squatgame;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.CreateSingleGameBody;
import com.garvinix.banghui.common.api.body.EndSingleGameBody;
import com.garvinix.banghui.common.api.body.GameBattleMembersBody;
import com.garvinix.banghui.common.bbrentity.v4.GameBattle;
import com.garvinix.banghui.common.bbrentity.v4.GameRecord;
import com.garvinix.banghui.common.bbrentity.v4.Member;

/** Other members using the game through the backend, as their own phones would. */
public final class SquatPlayers {
    private final Backend backend;

    public SquatPlayers(Backend backend) {
        this.backend = backend;
    }

    /** The member with this phone number logs in and plays a level-1 game with this score. */
    public Member played(String mobile, int score) {
        Member member = backend.logIn(mobile).getMember();
        CreateSingleGameBody create = new CreateSingleGameBody();
        create.setLevelCode(1);
        GameRecord game = BbrAPI.getInstance().getGameAPI().createSingleGame(create).blockingFirst();
        EndSingleGameBody end = new EndSingleGameBody();
        end.setScore(score);
        BbrAPI.getInstance().getGameAPI().endSingleGameById(game.getId(), end).blockingFirst();
        return member;
    }

    /** The member with this phone number logs in and challenges target. */
    public GameBattle challenges(String mobile, Member target) {
        Member source = backend.logIn(mobile).getMember();
        GameBattleMembersBody body = new GameBattleMembersBody();
        body.setBattleSrcUser(source);
        body.setBattleTgtUser(target);
        return BbrAPI.getInstance().getGameAPI().createGameBattle(body).blockingFirst();
    }
}
