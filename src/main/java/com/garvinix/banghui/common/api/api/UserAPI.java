/*
 * Declares region lookup, reading and updating the current member's profile, avatar upload and
 * SMS-code login.
 */
package com.garvinix.banghui.common.api.api;

import com.garvinix.banghui.common.api.body.LoginBySmscodeBody;
import com.garvinix.banghui.common.api.body.UploadAvatarBody;
import com.garvinix.banghui.common.api.response.v4.LoginResponse;
import com.garvinix.banghui.common.api.response.v4.ProvinceResponse;
import com.garvinix.banghui.common.bbrentity.v4.Member;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UserAPI {

    /**
     * 获取所有省份
     */
    @GET("provinces")
    Observable<ProvinceResponse> getProvinces();


    /**
     * 获取市、县级市级市区域通过省ID
     */
    @GET("provinces/{id}")
    Observable<ProvinceResponse> getAreasFromProvince(@Path("id") String id);

    /**
     * 检索当前用户信息
     */
    @GET("members/me")
    Observable<Member> getMeInfo();

    /**
     * 更新用户信息
     */
    @PUT("members/me")
    Observable<Member> updataMeInfo(@Body Member member);

    /**
     * 上传头像
     */
    @PUT("members/me/head-portrait")
    Observable<Member> uploadAvatar(@Body UploadAvatarBody uploadAvatarBody);

    /**
     * 通过短信验证码登录
     */
    @POST("tokens")
    Observable<LoginResponse> loginBySmscode(@Body LoginBySmscodeBody loginBody);
}
