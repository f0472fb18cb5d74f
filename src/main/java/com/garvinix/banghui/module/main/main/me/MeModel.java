/*
 * Contract for the "me" screen's data: the user's device binding query and local push-alias
 * storage.
 */
package com.garvinix.banghui.module.main.main.me;

import com.garvinix.banghui.common.api.response.v4.BindDeviceInfoFromUserResponse;

import io.reactivex.Observable;

public interface MeModel {
    Observable<BindDeviceInfoFromUserResponse> getDeviceBindInfoFromUser();

    void setLocalJPushAliasByUid(String uid, String jpushAlias);
}
