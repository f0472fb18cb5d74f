/*
 * Builds request bodies for the two login calls, sends them through the shared BbrAPI client, and
 * keeps a per-user push alias in shared preferences. The presenter subscribes to the returned
 * observables, and the alias setter and getter share the key that keyOfJPushAlias builds from the
 * uid.
 */
package com.garvinix.banghui.module.login;

import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.GetSmscodeBody;
import com.garvinix.banghui.common.api.body.LoginBySmscodeBody;
import com.garvinix.banghui.common.api.response.v4.LoginResponse;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;

import io.reactivex.Observable;

import retrofit2.Response;

class LoginModelImpl extends BaseModel implements LoginModel {


    @Override
    protected void subscribeModelProvider() {

    }

    @Override
    protected void unsubscribeModelProvider() {

    }

    @Override
    public Observable<Response<Void>> getSmscode(String enc_country_code, String mobile) {
        final GetSmscodeBody getSmscodeBody = new GetSmscodeBody();
        getSmscodeBody.setCountry_code(enc_country_code);
        getSmscodeBody.setMobile(mobile);
        // Every code request sent from here is for login; callers cannot pass another usage.
        getSmscodeBody.setUsage(GetSmscodeBody.LOGIN);
        // The Response wrapper lets the caller see non-success HTTP codes in onNext instead of as
        // errors, which is why LoginPresenterImpl checks isSuccessful.
        return BbrAPI.getInstance().getSmsAPI().getSmscode(getSmscodeBody);
    }

    @Override
    public Observable<LoginResponse> loginBySmscode(String phone, String smscode) {
        final LoginBySmscodeBody loginBySmscodeBody = new LoginBySmscodeBody();
        loginBySmscodeBody.setPhonenumber(phone);
        loginBySmscodeBody.setSmscode(smscode);

        // This method sets only the phone number and the code on the body.
        return BbrAPI.getInstance().getUserAPI().loginBySmscode(loginBySmscodeBody);
    }

    @Override
    public void setLocalJPushAliasByUid(String uid, String localJPushAlias) {
        SpUtil.commitString(SpKeyManager.getInstance().keyOfJPushAlias(uid), localJPushAlias);
    }

    @Override
    public String getLocalJPushAliasByUid(String uid) {
        // A uid with no stored alias yields an empty string rather than null.
        return SpUtil.getString(SpKeyManager.getInstance().keyOfJPushAlias(uid), "");
    }
}
