/*
 * Supplies the network calls for the article list and relays user login and logout events to a
 * callback. The feed and collection methods return Observables from BbrAPI's feed API, and nothing
 * here subscribes to them. subscribeModelProvider registers one consumer for both event kinds.
 * unsubscribeModelProvider unbinds that same instance, so it only has an effect after subscribe
 * has run.
 */
package com.garvinix.banghui.module.main.main.homepage.traintopics

import com.garvinix.banghui.common.api.BbrAPI
import com.garvinix.banghui.common.api.body.ArticleIdBody
import com.garvinix.banghui.common.api.response.v4.ArticleResponse
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.user.AbsUserModelConsumer
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.user.IUserModelProviderHodler
import com.garvinix.banghui.common.bbrentity.v4.Member
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel

import io.reactivex.Observable

import retrofit2.Response

class TrainTopicsModelImpl(private val mDynamicsModelCallback: TrainTopicsModelCallback) : BaseModel(), TrainTopicsModel, IUserModelProviderHodler{

    /**
     * This keeps the registered consumer so it can be unbound later; it stays null until
     * subscribeModelProvider runs.
     */
    private var userModelConsumer: AbsUserModelConsumer? = null


    override fun getFeedsAtPage(pageindex: Int): Observable<ArticleResponse> {
        // 10 items per page, category 2 = train topics
        return BbrAPI.getInstance().getFeedAPI().getFeeds(pageindex, 10, 2)
    }


    /**
     * Adding sends the id wrapped in a request body object, while deleting passes the id directly.
     */
    override fun addCollection(id: String): Observable<Response<Void>> {
        return BbrAPI.getInstance().getFeedAPI().addCollection(ArticleIdBody(id))

    }

    override fun deleteCollection(id: String): Observable<Response<Void>> {
        return BbrAPI.getInstance().getFeedAPI().deleteCollection(id)
    }



    override fun subscribeModelProvider() {
        // A new consumer is created on each call. A second subscribe without an unsubscribe
        // replaces this reference, and the earlier consumer stays bound.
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
