/*
 * Presenter actions for the "me" screen: the device binding check and profile updates.
 */
package com.garvinix.banghui.module.main.main.me;

import com.garvinix.banghui.common.bbrentity.v4.Member;

import io.reactivex.Observable;

public interface MePresenter {
    void handleDeviceBindInfoFromUser();

    Observable<Member> handleUpdateMeInfo(Member member);
}
