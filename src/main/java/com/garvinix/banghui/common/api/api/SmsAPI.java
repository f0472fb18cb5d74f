/*
 * Requests an SMS code and exchanges credentials for a token.
 */
package com.garvinix.banghui.common.api.api;

import com.garvinix.banghui.common.api.body.GetSmscodeBody;
import com.garvinix.banghui.common.api.body.TokenBody;
import com.garvinix.banghui.common.api.response.v4.TokenResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SmsAPI {

    /**
     * 获取短信验证码
     */
    @POST("sms-codes")
    Observable<Response<Void>> getSmscode(@Body GetSmscodeBody getSmscodeBody);

    /**
     * 获取token
     */
    @POST("tokens")
    Call<TokenResponse> getToken(@Body TokenBody tokenBody, @Query("grant_type") String grantType);
}
