package com.garvinix.banghui.module.main.main.me.mycollection

import com.garvinix.banghui.common.api.BbrAPI
import com.garvinix.banghui.common.api.response.v4.ArticleResponse
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel

import io.reactivex.Observable

/**
 * Fetches collected articles from feedAPI, always asking for pages of 10. Its model provider
 * subscribe and unsubscribe hooks do nothing.
 */
class MyCollectionModelImpl : BaseModel(), MyCollectionModel {

    override fun getCollections(pageindex: Int): Observable<ArticleResponse> {
        return BbrAPI.getInstance().feedAPI.getCollections(pageindex, 10)
    }

    override fun subscribeModelProvider() {

    }

    override fun unsubscribeModelProvider() {

    }

}
