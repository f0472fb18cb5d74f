/*
 * Constants marking which side of a battle a user is on: inviter, invitee, or unknown.
 */
package com.garvinix.banghui.module.main.main.squatgame;

public @interface SquatGameBattlePlayerType {
    int SOURCE_USER = 0; //发起邀约的用户
    int TARGET_USER = 1; //被邀约的用户
    int UNKNOWN = -1; //未知用户，即非当前用户
}
