/*
 * Callbacks for user login and update, both carrying a Member, and for logout.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.user;

import com.garvinix.banghui.common.bbrentity.v4.Member;

public interface IUserModelConsumer {
    void consumeUserLogin(Member member);
    void consumeUserLogout();
    void consumeUserUpdate(Member member);
}
