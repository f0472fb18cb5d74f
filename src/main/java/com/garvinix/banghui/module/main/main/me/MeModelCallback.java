/*
 * Receives user login, logout and update events relayed from the model.
 */
package com.garvinix.banghui.module.main.main.me;

import com.garvinix.banghui.common.bbrentity.v4.Member;

public interface MeModelCallback {
    void callbackUserLogin(Member member);

    void callbackUserLogout();

    void callbackUserUpdate(Member member);
}
