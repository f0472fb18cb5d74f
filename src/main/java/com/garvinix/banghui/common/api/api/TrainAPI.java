/*
 * Declares the current member's training requests: the daily plan, exercise details, assessment
 * plans, and posting evaluations, experiences and records. Training records use one path for three
 * actions: POST stores a record, GET lists history by page, and GET with an id returns one record
 * in the same shape as the POST reply.
 */
package com.garvinix.banghui.common.api.api;

import com.garvinix.banghui.common.api.body.TrainRecordBody;
import com.garvinix.banghui.common.api.body.TrainingEvaluationsBody;
import com.garvinix.banghui.common.api.body.TrainingExperiencesBody;
import com.garvinix.banghui.common.api.response.v4.TrainDetailResponse;
import com.garvinix.banghui.common.api.response.v4.TrainHistoryRecaordListResponse;
import com.garvinix.banghui.common.api.response.v4.TrainMainPlanResponse;
import com.garvinix.banghui.common.api.response.v4.TrainMyPlanResponse;
import com.garvinix.banghui.common.api.response.v4.TrainResultInfoResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TrainAPI {

    /**
     * 获取主训练计划为了一个具体的一天
     */
    @GET("members/me/training/plans")
    Observable<TrainMainPlanResponse> getTrainMainPlan(@Query("date") String date);

    /**
     * 获取训练详情
     */
    @GET("exercises/{exercise_id}")
    Observable<TrainDetailResponse> getTrainDetail(@Path("exercise_id") String exerciseId);

    /**
     * 提交训练评价
     */
    @POST("members/me/training/evaluations")
    Observable<Response<Void>> postTrainEvaluations(@Body TrainingEvaluationsBody evaluationsBody);

    /**
     * 获取用户的所有的培训评估计划
     */
    @GET("members/me/assessments")
    Observable<TrainMyPlanResponse> getTrainMyPlanList();

    /**
     * 提交训练经历
     */
    @POST("members/me/training/experiences")
    Observable<Response<Void>> postTrainExperiences(@Body TrainingExperiencesBody experiencesBody);

    /**
     * 提交训练记录
     */
    @POST("members/me/training/records")
    Observable<TrainResultInfoResponse> postTrainRecord(@Body TrainRecordBody recordBody);

    /**
     * 查看训练记录
     */
    @GET("members/me/training/records/{record_id}")
    Observable<TrainResultInfoResponse> getTrainResultInfo(@Path("record_id") String recordId);

    /**
     * 训练历史记录列表
     */
    @GET("members/me/training/records")
    Observable<TrainHistoryRecaordListResponse> getTrainHistoryRecaordList(@Query("page") int page);
}
