/*
 * Posts fault reports and diagnostic ride records. Both paths start with a slash, so they resolve
 * from the host root, and both return Response<Void>, so callers must check the status themselves.
 */
package com.garvinix.banghui.common.api.api;

import com.garvinix.banghui.common.api.body.ReportFualtBody;
import com.garvinix.banghui.common.api.body.ReportOneRideRecodeBody;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReportFaultAPI {

    /**
     * 上报故障
     */

    @POST("/bbr/fault/report_fault")
    Observable<Response<Void>> reportFault(@Body ReportFualtBody rfb);


    /**
     * 上报诊断记录
     */

    @POST("/bbr/fault/report_diag")
    Observable<Response<Void>> reportDiag(@Body ReportOneRideRecodeBody rorb);

}
