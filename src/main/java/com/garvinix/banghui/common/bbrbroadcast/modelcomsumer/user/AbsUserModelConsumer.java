/*
 * No-op defaults for the login, logout and update callbacks, so subclasses override only what they
 * need.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.user;

import com.garvinix.banghui.common.bbrentity.v4.Member;

public abstract class AbsUserModelConsumer implements IUserModelConsumer {

    @Override
    public void consumeUserLogin(Member member) {

    }

    @Override
    public void consumeUserLogout() {

    }

    @Override
    public void consumeUserUpdate(Member member) {

    }
}
