/*
 * Declares the device node requests: fetching key info for a serial number, asking for the newest
 * firmware and reporting an upgrade log.
 */
package com.garvinix.banghui.common.api.api;

import com.garvinix.banghui.common.api.body.DeviceFirmwareInfoBody;
import com.garvinix.banghui.common.api.body.DeviceFirmwareReportBody;
import com.garvinix.banghui.common.api.response.v4.DeviceOTAResponse;
import com.garvinix.banghui.common.api.response.v4.DeviceReoprtOtaResponse;
import com.garvinix.banghui.common.api.response.v4.NodeInfoRepsonse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NodeAPI {

    /**
     * This path has no leading slash, so Retrofit appends it to the full base URL.
     */
    @GET("bbr/maintain/ota/get_node_key_info/{sn}")
    Observable<NodeInfoRepsonse> getNodeKeyInfo(@Path("sn") String sn);


    /**
     * 获取固件最新版本信息
     */
    @POST("/bbr/maintain/ota/goto_ota")
    Observable<DeviceOTAResponse> otaGotoOta(@Body DeviceFirmwareInfoBody dif);


    /**
     * 向服务器上传固件升级信息
     */
    @POST("/bbr/maintain/ota/report_log")
    Observable<DeviceReoprtOtaResponse> reportLogOta(@Body DeviceFirmwareReportBody dif);
}
