/*
 * Keeps the login session in the default SharedPreferences file through SpUtil: login writes the
 * user JSON, a logged-in flag and two tokens, logout removes them, and the queries read them back
 * on each call. The token keys carry the stored user's id, so the user must be written before the
 * tokens and removed after them.
 */
package com.garvinix.banghui.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.manager.SingleInstances;

public class BbrManager implements BaseSingleInstance {

    /**
     * Returns false after opening toClass when no session exists, so callers continue only on
     * true.
     */
    public boolean checkIsLogined(Context context, Class<?> toClass) {
        if (!getInstance().isLogined()) {
            Intent intent = new Intent(context, toClass);
            context.startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void destroy() {
    }

    public static BbrManager getInstance() {
        SingleInstances.getInstance().addInstance(BbrManagerHolder.instance);
        return BbrManagerHolder.instance;
    }

    public Member getLoginedUser() {
        // With nothing stored, the new Member passed as the default is returned as is.
        return SpUtil.getObjectWithJson(SpKeyManager.getInstance().keyOfBbruser(),new Member());
    }

    public boolean isLogined() {
        return SpUtil.getBoolean(SpKeyManager.getInstance().keyOfIslogined(), false);
    }

    public boolean isLoginedUser(Member user) {
        return isLoginedUser(user.getId());
    }

    public boolean isLoginedUserByNickname(String nickname) {
        if (!isLogined()) {
            return false;
        }
        // TextUtils.equals is null-safe: a null stored nickname matches only a null argument.
        return TextUtils.equals(getLoginedUser().getNickname(), nickname);
    }

    public void login(Member user, String token, String refreshToken) {
        // Written first because keyOfToken and keyOfRefreshToken read this user's id: a user with
        // id 7 stores its token under 7_SP_KEY_TOKEN.
        SpUtil.commitObjectToSpWithJson(SpKeyManager.getInstance().keyOfBbruser(), user);
        SpUtil.commitBoolean(SpKeyManager.getInstance().keyOfIslogined(), true);
        SpUtil.commitString(SpKeyManager.getInstance().keyOfToken(), token);
        SpUtil.commitString(SpKeyManager.getInstance().keyOfRefreshToken(),refreshToken);
    }

    public void logout() {
        if (isLogined()) {
            // The token keys are prefixed with the stored user's id, so they go before the user.
            SpUtil.remove(SpKeyManager.getInstance().keyOfToken());
            SpUtil.remove(SpKeyManager.getInstance().keyOfRefreshToken());
            SpUtil.remove(SpKeyManager.getInstance().keyOfBbruser());
            SpUtil.remove(SpKeyManager.getInstance().keyOfIslogined());
        }
    }

    public void updateUser(Member user) {
        LogUtil.logIDebugEmph("[lbf]BbrManager->updateUser：" + user.toString());
        // Per-user keys are built from this stored id, so storing a user with another id moves
        // later key lookups, tokens included, to that id's prefix.
        SpUtil.commitObjectToSpWithJson(SpKeyManager.getInstance().keyOfBbruser(), user);
    }

    private BbrManager() {
    }

    public boolean isLoginedUser(int id) {
        if (!isLogined()) {
            return false;
        } else if (getLoginedUser().getId() == id)
            return true;
        else {
            return false;
        }
    }
    
    private static class BbrManagerHolder {
        private final static BbrManager instance = new BbrManager();
    }
    
}
