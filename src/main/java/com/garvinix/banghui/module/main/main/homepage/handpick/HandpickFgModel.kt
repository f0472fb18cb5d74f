/*
 * Declares the handpick screen's data calls: two paged article feeds and adding or removing a
 * collection by article id, each returned as an Observable.
 */
package com.garvinix.banghui.module.main.main.homepage.handpick

import com.garvinix.banghui.common.api.response.v4.ArticleResponse

import io.reactivex.Observable

import retrofit2.Response

interface HandpickFgModel {
    fun getFeedsAtPage(pageindex: Int): Observable<ArticleResponse>

    fun getHorizontalFeedsAtPage(pageindex: Int): Observable<ArticleResponse>

    fun addCollection(id: String): Observable<Response<Void>>

    fun deleteCollection(id: String): Observable<Response<Void>>
}
