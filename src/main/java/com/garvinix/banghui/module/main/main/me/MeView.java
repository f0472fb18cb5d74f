/*
 * What the "me" screen exposes to its presenter: user state updates, a Context for dialogs and
 * navigation, and a lifecycle transformer.
 */
package com.garvinix.banghui.module.main.main.me;

import android.content.Context;

import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.trello.rxlifecycle2.LifecycleTransformer;

public interface MeView {
    void userLogin(Member member);

    void userLogout();

    Context getMContext();

    LifecycleTransformer getLifecycleTransformer();

    void updateUser(Member member);
}
