/*
 * Callbacks the login presenter uses: a context and lifecycle binding for its streams, plus
 * success and error reports for each action.
 */
package com.garvinix.banghui.module.login;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface LoginView {

    Context getMContext();

    LifecycleTransformer getLifecycleTransformer();

    void getSmscodeSuccess(String mobile);

    void getSmscodeError(String desc);

    void loginSuccess();

    void loginError(String desc);
}
