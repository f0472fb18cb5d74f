/*
 * Exercises the app's REST client against the local server that the Backend rule provides. It
 * covers logging in by SMS code, the access and refresh tokens stored afterwards, a token refresh
 * after expiry, and how failed requests turn into ResponeThrowable. Two helpers cover the error
 * cases. The first starts a one-reply HTTP server on a free loopback port, points the client at it
 * through a system property and drops the client singleton, so the next getInstance builds a
 * client for that address. The second makes a request against such a server and maps the failure
 * the way the app's observers receive it.
 */
package com.garvinix.banghui.common.api;

import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.api.body.LoginBySmscodeBody;
import com.garvinix.banghui.common.api.response.v4.LoginResponse;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ExceptionHandle;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.banghui.common.http.httpexception.ServerException;
import com.garvinix.banghui.Backend;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The app's REST client (BbrAPI, its interceptors, BbrManager, MyObserver) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {
    private static final String MOBILE = "13800000001";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Reads the access token under the key the app uses, falling back to an empty string when none
     * is stored.
     */
    private static String storedToken() {
        return SpUtil.getString(SpKeyManager.getInstance().keyOfToken(), "");
    }

    @Test
    public void smsCodeLoginStoresTheTokensThatAuthorizeLaterRequests() {
        // The login result must match what the client persisted: both tokens end up in preferences
        // and the manager reports a signed-in user.
        LoginResponse response = backend.logIn(MOBILE);
        assertTrue(BbrManager.getInstance().isLogined());
        assertEquals(response.getAccess_token(), storedToken());
        assertEquals(response.getRefresh_token(), SpUtil.getString(SpKeyManager.getInstance().keyOfRefreshToken(), ""));
        // The mobile number returned by getMeInfo shows that the call went through as the user who
        // just signed in.
        Member me = BbrAPI.getInstance().getUserAPI().getMeInfo().blockingFirst();
        assertEquals(MOBILE, me.getMobile());
    }

    @Test
    public void expiredAccessTokenIsRefreshedOnceAndTheRequestRetried() {
        backend.logIn(MOBILE);
        String before = storedToken();
        // After the server invalidates access tokens, the call still returns the user and the
        // stored token has changed, so the client refreshed and replayed the request instead of
        // reporting the 401.
        backend.server.expireAccessTokens();
        Member me = BbrAPI.getInstance().getUserAPI().getMeInfo().blockingFirst();
        assertEquals(MOBILE, me.getMobile());
        assertNotEquals(before, storedToken());
    }

    /** A server, or a proxy in front of it, that answers every request with one status and body. */
    private static HttpServer answering(int status, String body) throws IOException {
        // Port 0 lets the system pick a free port, which is read back when building the base
        // address; a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // HttpServer treats -1 as "no body", so an empty string yields a bare status;
            // otherwise the byte length is sent as Content-Length.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The new base address is placed in the property and the singleton is destroyed, so the
        // next getInstance is built for this port.
        System.setProperty("banghui.api.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        BbrAPI.getInstance().destroy();
        return server;
    }

    /** The error the app's observers get when a request fails. */
    private static ResponeThrowable errorOf(int status, String body) throws IOException {
        // Any status here counts as a failure, so reaching fail means the client took the reply as
        // success; blockingFirst throws the stream's error as a RuntimeException, which
        // ExceptionHandle maps to a ResponeThrowable.
        HttpServer server = answering(status, body);
        try {
            BbrAPI.getInstance().getUserAPI().getMeInfo().blockingFirst();
            fail("the request succeeded");
            // Never reached after fail, but the compiler needs a return on this path.
            return null;
        } catch (RuntimeException e) {
            return ExceptionHandle.handleException(e);
        } finally {
            // Stopping with delay 0 frees the port at once, whether the request failed or not.
            server.stop(0);
        }
    }

    @Test
    public void aRefusedRefreshEndsInTheServersErrorNotInAnotherRefresh() throws IOException {
        // This server answers every path with the same 401, so any refresh the client tries is
        // refused too; the result must be a ServerException carrying 40100000 from the body.
        ResponeThrowable error = errorOf(401, "{\"code\":40100000,\"message\":\"sign-in required\"}");
        assertTrue(error.getCause() instanceof ServerException);
        assertEquals(40100000, error.code);
    }

    @Test
    public void errorsWithoutTheServersErrorObjectArriveAsHttpErrors() throws IOException {
        // Without a JSON error object in the body, the HTTP status itself becomes the code: an
        // HTML page gives 502, and an empty body sent with no length gives 500.
        assertEquals(502, errorOf(502, "<html><body>Bad Gateway</body></html>").code);
        assertEquals(500, errorOf(500, "").code);
    }

    @Test
    public void serverErrorReachesTheObserverAsResponeThrowable() {
        // Logs in with a code the backend rejects; MyObserver maps the failure and passes it to
        // onError as a ResponeThrowable.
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
        // Running the main looper lets anything posted there reach the observer before the
        // assertions read it.
        ShadowLooper.idleMainLooper();
        assertNotNull(error.get());
        // The code from the server's error object must come through, along with a non-empty
        // description.
        assertEquals(40001001, error.get().code);
        assertFalse(error.get().getDescription().isEmpty());
    }
}
