package com.garvinix.banghui.common.api.body;

/**
 * Body of the battle-ending call. The battle id goes in the path; only the state the battle ended
 * in is sent here.
 */
public class DestroyGameBattleBody {

    private int state;

    public void setState(int state) {
        this.state = state;
    }
}
