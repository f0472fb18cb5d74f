/*
 * Screen-side contract for the presenter. It supplies a context and a lifecycle transformer, and
 * it receives either the formatted MAC or the request error.
 */
package com.garvinix.banghui.module.main.main.device.connection;

import android.content.Context;

import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.trello.rxlifecycle2.LifecycleTransformer;

public interface ConnectView {
    Context getMContext();

    LifecycleTransformer getLifecycleTransformer();

    void refreshError(ResponeThrowable throwable);

    void showMacAndConnectionPreparation(String mac);
}
