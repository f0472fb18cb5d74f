/*
 * Covers firmware version lookup and the binding of machines to the current member. Binding and
 * unbinding share the members/me/machines path and differ only by HTTP method, and unbinding sends
 * the machine serial as the code query parameter.
 */
package com.garvinix.banghui.common.api.api;

import com.garvinix.banghui.common.api.body.BindDeviceBody;
import com.garvinix.banghui.common.api.response.v4.BindDeviceInfoFromDeviceResponse;
import com.garvinix.banghui.common.api.response.v4.BindDeviceInfoFromUserResponse;
import com.garvinix.banghui.common.api.response.v4.DeviceVersionsResponse;
import com.garvinix.banghui.common.bbrentity.v4.BindDeviceInfo;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeviceAPI {

    /**
     * 获取设备固件升级信息
     */
    @GET("firmwares")
    Observable<DeviceVersionsResponse> getDeviceVersions(@Query("type") String type,
                                                         @Query("version") String version,
                                                         @Query("slc") String slc);

    /**
     * 获取当前用户的绑定设备信息
     */
    @GET("members/me/machines")
    Observable<BindDeviceInfoFromUserResponse> getDeviceBindInfoFromUser();

    /**
     * 根据设备ID 获取绑定设备信息
     */
    @GET("machines")
    Observable<BindDeviceInfoFromDeviceResponse> getDeviceBindInfoFromDevice(@Query("did") String did);

    /**
     * 设备绑定
     */
    @POST("members/me/machines")
    Observable<BindDeviceInfo> bindDevice(@Body BindDeviceBody bindDeviceBody);

    /**
     * 设备解绑
     */
    @DELETE("members/me/machines")
    Observable<Response<Void>> unBindDevice(@Query("code") String machineSN);
}
