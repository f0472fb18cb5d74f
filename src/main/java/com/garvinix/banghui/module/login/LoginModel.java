/*
 * Data operations behind SMS login: requesting a code, logging in with it, and reading or storing
 * a local push alias keyed by uid.
 */
package com.garvinix.banghui.module.login;

import com.garvinix.banghui.common.api.response.v4.LoginResponse;

import io.reactivex.Observable;

import retrofit2.Response;

public interface LoginModel {

    String getLocalJPushAliasByUid(String uid);

    Observable<Response<Void>> getSmscode(String enc_country_code, String mobile);

    Observable<LoginResponse> loginBySmscode(String phone, String smscode);

    void setLocalJPushAliasByUid(String uid, String localJPushAlias);

}
