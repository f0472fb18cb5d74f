/*
 * Backs the "me" screen's data needs. It queries the user's device binding through the API and
 * stores a push alias locally per user. It also relays user events from a shared provider to its
 * callback. subscribeModelProvider creates one consumer and registers it for login, logout and
 * update events. Each event goes straight to the matching MeModelCallback method.
 * unsubscribeModelProvider removes that same consumer from all three.
 */
package com.garvinix.banghui.module.main.main.me;

import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.response.v4.BindDeviceInfoFromUserResponse;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.user.AbsUserModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.user.IUserModelProviderHodler;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.user.UserModelProvider;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;

import io.reactivex.Observable;

public class MeModelImpl extends BaseModel implements MeModel, IUserModelProviderHodler {
    /**
     * Receives every relayed user event. Set once, in the constructor.
     */
    private MeModelCallback mMeModelCallback;
    /**
     * Created in subscribeModelProvider. The same instance must later be passed to unbind.
     */
    private AbsUserModelConsumer userModelConsumer;

    public MeModelImpl(MeModelCallback mMeModelCallback) {
        this.mMeModelCallback = mMeModelCallback;
    }

    @Override
    public Observable<BindDeviceInfoFromUserResponse> getDeviceBindInfoFromUser() {
        // Returns the API observable unchanged. Threading and subscription are left to the caller.
        return BbrAPI.getInstance().getDeviceAPI().getDeviceBindInfoFromUser();
    }

    @Override
    public void setLocalJPushAliasByUid(String uid, String jpushAlias) {
        // The preference key is derived from uid, so each user keeps a separate alias entry.
        SpUtil.commitString(SpKeyManager.getInstance().keyOfJPushAlias(uid), jpushAlias);
    }

    @Override
    protected void subscribeModelProvider() {
        // One consumer serves all three event types. Each method forwards its event unchanged.
        userModelConsumer = new AbsUserModelConsumer() {
            @Override
            public void consumeUserLogin(Member member) {
                mMeModelCallback.callbackUserLogin(member);
            }

            @Override
            public void consumeUserLogout() {
                mMeModelCallback.callbackUserLogout();
            }

            @Override
            public void consumeUserUpdate(Member member) {
                mMeModelCallback.callbackUserUpdate(member);
            }
        };
        // The provider is a static field reached through the holder interface, not an instance
        // passed in.
        UserModelProvider userModelProvider = IUserModelProviderHodler.userModelProvider;
        userModelProvider.bindUserLoginModelConsumer(userModelConsumer);
        userModelProvider.bindUserLogoutModelConsumer(userModelConsumer);
        userModelProvider.bindUserUpdateModelConsumer(userModelConsumer);
    }

    @Override
    protected void unsubscribeModelProvider() {
        // Removes the instance registered in subscribeModelProvider. If subscribe never ran,
        // userModelConsumer is null here.
        UserModelProvider userModelProvider = IUserModelProviderHodler.userModelProvider;
        userModelProvider.unbindUserLoginModelConsumer(userModelConsumer);
        userModelProvider.unbindUserLogoutModelConsumer(userModelConsumer);
        userModelProvider.unbindUserUpdateModelConsumer(userModelConsumer);
    }
}
