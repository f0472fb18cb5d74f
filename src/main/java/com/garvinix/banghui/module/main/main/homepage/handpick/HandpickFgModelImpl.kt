/*
 * Serves the handpick presenter's network calls through the shared BbrAPI feed API. It also
 * forwards user login and logout events to the callback given at construction.
 * subscribeModelProvider must run before unsubscribeModelProvider, because the consumer it creates
 * is the one that gets unbound.
 */
package com.garvinix.banghui.module.main.main.homepage.handpick

import com.garvinix.banghui.common.api.BbrAPI
import com.garvinix.banghui.common.api.body.ArticleIdBody
import com.garvinix.banghui.common.api.response.v4.ArticleResponse
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.user.AbsUserModelConsumer
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.user.IUserModelProviderHodler
import com.garvinix.banghui.common.bbrentity.v4.Member
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel

import io.reactivex.Observable

import retrofit2.Response

/**
 * 首页精选Model，负责接口请求及监听用户登录状态
 */
class HandpickFgModelImpl(private val mDynamicsModelCallback: HandpickModelCallback) : BaseModel(), HandpickFgModel,
        IUserModelProviderHodler {


    override fun getFeedsAtPage(pageindex: Int): Observable<ArticleResponse> {
        // Asks for 10 items per page; the third argument 1 is the only difference from
        // getHorizontalFeedsAtPage, which passes 4.
        return BbrAPI.getInstance().feedAPI.getFeeds(pageindex, 10, 1)
    }

    override fun getHorizontalFeedsAtPage(pageindex: Int): Observable<ArticleResponse> {
        // Same request as getFeedsAtPage with 4 as the third argument; the presenter only ever
        // asks it for page 1.
        return BbrAPI.getInstance().feedAPI.getFeeds(pageindex, 10, 4)
    }

    override fun addCollection(id: String): Observable<Response<Void>> {
        // Adding wraps the id in an ArticleIdBody request body, while deleteCollection passes the
        // raw id string.
        return BbrAPI.getInstance().feedAPI.addCollection(ArticleIdBody(id))
    }

    override fun deleteCollection(id: String): Observable<Response<Void>> {
        return BbrAPI.getInstance().feedAPI.deleteCollection(id)
    }

    /**
     * Kept so unsubscribe unbinds the same instance that subscribe bound; null until
     * subscribeModelProvider first runs.
     */
    private var userModelConsumer: AbsUserModelConsumer? = null

    override fun subscribeModelProvider() {
        // One consumer handles both events and is bound to the login and logout channels
        // separately; each event only forwards to the presenter callback.
        userModelConsumer = object : AbsUserModelConsumer() {
            override fun consumeUserLogin(bbrUser: Member) {
                mDynamicsModelCallback.callbackUserLogin(bbrUser)
            }

            override fun consumeUserLogout() {
                mDynamicsModelCallback.callbackUserLogout()
            }
        }
        IUserModelProviderHodler.userModelProvider.bindUserLoginModelConsumer(userModelConsumer)
        IUserModelProviderHodler.userModelProvider.bindUserLogoutModelConsumer(userModelConsumer)
    }

    override fun unsubscribeModelProvider() {
        IUserModelProviderHodler.userModelProvider.unbindUserLoginModelConsumer(userModelConsumer)
        IUserModelProviderHodler.userModelProvider.unbindUserLogoutModelConsumer(userModelConsumer)
    }
}
