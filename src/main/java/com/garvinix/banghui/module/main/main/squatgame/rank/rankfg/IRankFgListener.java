/*
 * Callback a host implements to receive the ranked member whose avatar was tapped; it is
 * Serializable.
 */
package com.garvinix.banghui.module.main.main.squatgame.rank.rankfg;

import com.garvinix.banghui.common.bbrentity.v4.Member;

import java.io.Serializable;

public interface IRankFgListener extends Serializable {

    //当点击玩家真实用户的头像时将会发送 行为回调
    void onBattleSomeone(Member battleUser);
}
