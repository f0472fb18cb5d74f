package com.garvinix.banghui;

import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.GetSmscodeBody;
import com.garvinix.banghui.common.api.body.LoginBySmscodeBody;
import com.garvinix.banghui.common.api.response.v4.LoginResponse;
import com.garvinix.stubs.backend.BackendServer;

import org.junit.rules.ExternalResource;

/**
 * Starts the backend stand-in for one test, points the app's REST clients at it through the
 * banghui.api.base setting, and can log a user in the way the login screen does.
 */
public class Backend extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() {
        server = new BackendServer();
        System.setProperty("banghui.api.base", server.start());
        BbrAPI.getInstance().destroy();
        BbrManager.getInstance().logout();
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("banghui.api.base");
    }

    /** Asks for an SMS code, logs in with it and stores the user and tokens as the app does. */
    public LoginResponse logIn(String mobile) {
        GetSmscodeBody sms = new GetSmscodeBody();
        sms.setCountry_code("86");
        sms.setMobile(mobile);
        sms.setUsage(2);
        BbrAPI.getInstance().getSmsAPI().getSmscode(sms).blockingFirst();
        LoginBySmscodeBody login = new LoginBySmscodeBody();
        login.setPhonenumber(mobile);
        login.setSmscode(server.lastSmsCode(mobile, 2));
        LoginResponse response = BbrAPI.getInstance().getUserAPI().loginBySmscode(login).blockingFirst();
        BbrManager.getInstance().login(response.getMember(), response.getAccess_token(), response.getRefresh_token());
        return response;
    }
}
