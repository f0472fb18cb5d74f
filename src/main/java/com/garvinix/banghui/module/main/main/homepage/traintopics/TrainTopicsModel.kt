/*
 * Declares the data calls behind the list: fetch one page of feeds, and add or remove an article's
 * collection by id. Collection calls return the raw Retrofit response.
 */
package com.garvinix.banghui.module.main.main.homepage.traintopics

import com.garvinix.banghui.common.api.response.v4.ArticleResponse

import io.reactivex.Observable

import retrofit2.Response

interface TrainTopicsModel {

    fun getFeedsAtPage(pageindex: Int): Observable<ArticleResponse>

    fun addCollection(id: String): Observable<Response<Void>>
    fun deleteCollection(id: String): Observable<Response<Void>>
}
