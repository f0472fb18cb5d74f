package com.garvinix.banghui.common.api;

import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.api.body.GetSmscodeBody;
import com.garvinix.banghui.common.api.body.LoginBySmscodeBody;
import com.garvinix.banghui.common.api.response.v4.LoginResponse;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's REST client (BbrAPI, its interceptors, BbrManager, MyObserver) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {
    private static final String MOBILE = "13800000001";
    private BackendServer server;

    @Before
    public void startBackend() {
        server = new BackendServer();
        System.setProperty("banghui.api.base", server.start());
        BbrAPI.getInstance().destroy();
        BbrManager.getInstance().logout();
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("banghui.api.base");
    }

    private LoginResponse logIn() {
        GetSmscodeBody sms = new GetSmscodeBody();
        sms.setCountry_code("86");
        sms.setMobile(MOBILE);
        sms.setUsage(2);
        assertTrue(BbrAPI.getInstance().getSmsAPI().getSmscode(sms).blockingFirst().isSuccessful());
        LoginBySmscodeBody login = new LoginBySmscodeBody();
        login.setPhonenumber(MOBILE);
        login.setSmscode(server.lastSmsCode(MOBILE, 2));
        LoginResponse response = BbrAPI.getInstance().getUserAPI().loginBySmscode(login).blockingFirst();
        BbrManager.getInstance().login(response.getMember(), response.getAccess_token(), response.getRefresh_token());
        return response;
    }

    private static String storedToken() {
        return SpUtil.getString(SpKeyManager.getInstance().keyOfToken(), "");
    }

    @Test
    public void smsCodeLoginStoresTheTokensThatAuthorizeLaterRequests() {
        LoginResponse response = logIn();
        assertTrue(BbrManager.getInstance().isLogined());
        assertEquals(response.getAccess_token(), storedToken());
        assertEquals(response.getRefresh_token(), SpUtil.getString(SpKeyManager.getInstance().keyOfRefreshToken(), ""));
        Member me = BbrAPI.getInstance().getUserAPI().getMeInfo().blockingFirst();
        assertEquals(MOBILE, me.getMobile());
    }

    @Test
    public void expiredAccessTokenIsRefreshedOnceAndTheRequestRetried() {
        logIn();
        String before = storedToken();
        server.expireAccessTokens();
        Member me = BbrAPI.getInstance().getUserAPI().getMeInfo().blockingFirst();
        assertEquals(MOBILE, me.getMobile());
        assertNotEquals(before, storedToken());
    }

    @Test
    public void serverErrorReachesTheObserverAsResponeThrowable() {
        LoginBySmscodeBody login = new LoginBySmscodeBody();
        login.setPhonenumber(MOBILE);
        login.setSmscode("000000");
        final AtomicReference<ResponeThrowable> error = new AtomicReference<>();
        BbrAPI.getInstance().getUserAPI().loginBySmscode(login)
                .subscribe(new MyObserver<LoginResponse>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onMySubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        error.set(e);
                    }
                });
        ShadowLooper.idleMainLooper();
        assertNotNull(error.get());
        assertEquals(40001001, error.get().code);
        assertFalse(error.get().getDescription().isEmpty());
    }
}
