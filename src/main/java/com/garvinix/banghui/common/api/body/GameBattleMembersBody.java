/*
 * Pairs two Member objects for a battle, a source user and a target user. Each reference is stored
 * as given without being checked, and each stays null until set.
 */
package com.garvinix.banghui.common.api.body;

import com.garvinix.banghui.common.bbrentity.v4.Member;

public class GameBattleMembersBody {
    
    private Member battleSrcUser;
    private Member battleTgtUser;
    
    public Member getBattleSrcUser() {
        return battleSrcUser;
    }
    
    public Member getBattleTgtUser() {
        return battleTgtUser;
    }
    
    public void setBattleSrcUser(Member battleSrcUser) {
        this.battleSrcUser = battleSrcUser;
    }
    
    public void setBattleTgtUser(Member battleTgtUser) {
        this.battleTgtUser = battleTgtUser;
    }
    
}
