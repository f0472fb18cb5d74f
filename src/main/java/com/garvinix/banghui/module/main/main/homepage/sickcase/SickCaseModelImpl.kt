/*
 * Sends the article-list and favorite calls to the shared BbrAPI feed endpoints and returns their
 * Observables unchanged. It also passes global user login and logout events on to the
 * SickCaseModelCallback given at construction. subscribeModelProvider creates one consumer and
 * binds it to both events. unsubscribeModelProvider unbinds that same object, so the calls must
 * come in that order.
 */
package com.garvinix.banghui.module.main.main.homepage.sickcase

import com.garvinix.banghui.common.api.BbrAPI
import com.garvinix.banghui.common.api.body.ArticleIdBody
import com.garvinix.banghui.common.api.response.v4.ArticleResponse
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.user.AbsUserModelConsumer
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.user.IUserModelProviderHodler
import com.garvinix.banghui.common.bbrentity.v4.Member
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel

import io.reactivex.Observable

import retrofit2.Response

class SickCaseModelImpl(private val mDynamicsModelCallback: SickCaseModelCallback) : BaseModel(), SickCaseModel, IUserModelProviderHodler {
    /**
     * Adding sends the id in an ArticleIdBody request body, while deleting passes the bare id
     * string.
     */
    override fun addCollection(id: String): Observable<Response<Void>>  = BbrAPI.getInstance().feedAPI.addCollection(ArticleIdBody(id))

    override fun deleteCollection(id: String) :Observable<Response<Void>> = BbrAPI.getInstance().feedAPI.deleteCollection(id)

    override fun getFeedsAtPage(pageindex: Int): Observable<ArticleResponse> {
        // Always asks for 10 articles per page, with a fixed third argument of 3.
        return BbrAPI.getInstance().feedAPI.getFeeds(pageindex,10,3)
    }

    /**
     * A new consumer replaces any earlier one, and only the newest is unbound later.
     */
    override fun subscribeModelProvider() {
        userModelConsumer = object : AbsUserModelConsumer() {
            public override fun consumeUserLogin(bbrUser: Member) {
                mDynamicsModelCallback.callbackUserLogin(bbrUser)
            }

            public override fun consumeUserLogout() {
                mDynamicsModelCallback.callbackUserLogout()
            }
        }
        IUserModelProviderHodler.userModelProvider.bindUserLoginModelConsumer(userModelConsumer)
        IUserModelProviderHodler.userModelProvider.bindUserLogoutModelConsumer(userModelConsumer)
    }

    /**
     * Passes the field as it stands, which is still null if subscribeModelProvider never ran.
     */
    override fun unsubscribeModelProvider() {
        IUserModelProviderHodler.userModelProvider.unbindUserLoginModelConsumer(userModelConsumer)
        IUserModelProviderHodler.userModelProvider.unbindUserLogoutModelConsumer(userModelConsumer)
    }

    private var userModelConsumer: AbsUserModelConsumer? = null

}
