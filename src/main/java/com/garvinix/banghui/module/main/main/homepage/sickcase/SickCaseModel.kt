/*
 * Declares the data calls the list needs: one page of articles, and adding or removing a favorite
 * by article id. Each call returns an Observable.
 */
package com.garvinix.banghui.module.main.main.homepage.sickcase

import com.garvinix.banghui.common.api.response.v4.ArticleResponse

import io.reactivex.Observable

import retrofit2.Response

interface SickCaseModel {
    /**
     * 获取文章列表数据
     */
    fun getFeedsAtPage(pageindex:Int): Observable<ArticleResponse>

    /**
     * The response has no body, so success can only be read from its HTTP status.
     */
    fun deleteCollection(id: String): Observable<Response<Void>>

    fun addCollection(id: String): Observable<Response<Void>>
}
