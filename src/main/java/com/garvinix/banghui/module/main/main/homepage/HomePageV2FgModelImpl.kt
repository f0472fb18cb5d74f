/*
 * Implements the banner model by handing back the feed API's banner Observable. Its subscribe and
 * unsubscribe hooks are empty, so it holds no state of its own.
 */
package com.garvinix.banghui.module.main.main.homepage

import com.garvinix.banghui.common.api.BbrAPI
import com.garvinix.banghui.common.api.response.v4.BannersResponse
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel

import io.reactivex.Observable

class HomePageV2FgModelImpl : BaseModel() , HomePageV2FgModel{
    override fun subscribeModelProvider() {

    }

    /**
     * A getter, so it reads the Observable from the API singleton on every access instead of
     * caching it.
     */
    override val banner: Observable<BannersResponse>
        get() = BbrAPI.getInstance().feedAPI.banners

    override fun unsubscribeModelProvider() {

    }
}
