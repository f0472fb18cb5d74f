package com.garvinix.banghui.module.main.main.me.mycollection

import com.garvinix.banghui.common.api.response.v4.ArticleResponse

import io.reactivex.Observable

/**
 * Supplies one page of collected articles for a page index, as an Observable.
 */
interface MyCollectionModel {
    fun getCollections(pageIndex: Int): Observable<ArticleResponse>
}
