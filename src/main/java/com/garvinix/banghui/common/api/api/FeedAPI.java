/*
 * Declares the article feed, banner and favourite requests. getFeeds and getCollections are paged
 * by page and per-page query values, and getFeeds also filters by one of the category constants.
 * Favourites are added by posting an article id body and removed by the id in the path.
 */
package com.garvinix.banghui.common.api.api;

import com.garvinix.banghui.common.api.body.ArticleIdBody;
import com.garvinix.banghui.common.api.response.v4.ArticleResponse;
import com.garvinix.banghui.common.api.response.v4.ArticleSingleResponse;
import com.garvinix.banghui.common.api.response.v4.BannersResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FeedAPI {

    /**
     * Values passed as the cate query of getFeeds; because they are plain ints, any other number
     * is sent without a check.
     */
    public static final int CATE_HANDPICK = 1;      // 行业精选
    public static final int CATE_TRAINTOPICS = 2;   // 蹲起问答
    public static final int CATE_SICKCASE = 3;      // 蹲起病案
    public static final int CATE_HORIZENTOL = 4;    // 横屏文件


    // 获取广告
    @GET("articlesingle")
    Observable<ArticleSingleResponse> getAds();

    // 获取首页广播图
    @GET("carousels")
    Observable<BannersResponse> getBanners();

    /**
     * 获取动态列表
     * cate = (1行业精选, 2蹲起问答, 3蹲起病案, 4横屏文件)
     */
    @GET("articles")
    Observable<ArticleResponse> getFeeds(@Query("page") int page, @Query("per-page") int count, @Query("cate") int cate);


    /**
     * Get collections
     */
    @GET("members/me/favorites")
    Observable<ArticleResponse> getCollections(@Query("page") int page, @Query("per-page") int count);


    /**
     * Add collection
     */
    @POST("members/me/favorites")
    Observable<Response<Void>> addCollection(@Body ArticleIdBody articleIdBody);


    /**
     * Delete collection
     */
    @DELETE("members/me/favorites/{id}")
    Observable<Response<Void>> deleteCollection(@Path("id") String id);
}
