/*
 * Describes the member report requests: one summary call and four detail calls, each taking a date
 * string as the date query parameter and returning an RxJava Observable of the parsed response.
 * The trailing number in the path selects the detail report, so the four detail methods differ
 * only in that number and their response type.
 */
package com.garvinix.banghui.common.api.api;

import com.garvinix.banghui.common.api.response.v4.MyDataReportFormDunQiResponse;
import com.garvinix.banghui.common.api.response.v4.MyDataReportFormEquipmentAlarmResponse;
import com.garvinix.banghui.common.api.response.v4.MyDataReportFormKilemiterResponse;
import com.garvinix.banghui.common.api.response.v4.MyDataReportFormOpenTimeResponse;
import com.garvinix.banghui.common.api.response.v4.MyDataReportResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DataAPI {

    /**
     * 获取用户数据报表信息
     */
    @GET("members/me/reports")
    Observable<MyDataReportResponse> getMyDataReport(@Query("date") String date);

    /**
     * 获取用户数据报表详细信息 -- 开机时间
     */
    @GET("members/me/reports/1")
    Observable<MyDataReportFormOpenTimeResponse> getMyDataFormOpenTime(@Query("date") String date);

    /**
     * 获取用户数据报表详细信息 -- 行驶里程
     */
    @GET("members/me/reports/2")
    Observable<MyDataReportFormKilemiterResponse> getMyDataFormKilemiter(@Query("date") String date);

    /**
     * 获取用户数据报表详细信息 -- 蹲起
     */
    @GET("members/me/reports/3")
    Observable<MyDataReportFormDunQiResponse> getMyDataFormDunQi(@Query("date") String date);

    /**
     * 获取用户数据报表详细信息 -- 设备告警
     */
    @GET("members/me/reports/4")
    Observable<MyDataReportFormEquipmentAlarmResponse> getMyDataFormEquipmentAlarm(@Query("date") String date);
}
