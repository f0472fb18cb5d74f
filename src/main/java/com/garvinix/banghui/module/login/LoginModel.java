package com.garvinix.banghui.module.login;

import com.garvinix.banghui.common.api.response.v4.LoginResponse;

import io.reactivex.Observable;

import retrofit2.Response;

public interface LoginModel {

    /**
     * Returns the JPush alias stored locally for a user id; the setter takes the id first.
     */
    String getLocalJPushAliasByUid(String str);

    /**
     * Response<Void> carries only the status, with no body.
     */
    Observable<Response<Void>> getSmscode(String str, String str2);

    Observable<LoginResponse> loginBySmscode(String str, String str2);

    void setLocalJPushAliasByUid(String str, String str2);

}
