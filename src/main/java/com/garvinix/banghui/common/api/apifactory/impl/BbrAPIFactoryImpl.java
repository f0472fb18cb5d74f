/*
 * Builds the app's Retrofit service interfaces on four OkHttp clients that the constructor
 * configures once and every created service then shares. Most services go through newClientV4. Its
 * interceptor chain adds the stored bearer token, refreshes it once on a 401 and turns the
 * server's JSON error objects into a thrown ServerException. Each create method returns a new
 * Retrofit proxy with Gson conversion and RxJava2 call adaptation, after url() has possibly
 * rewritten its base address from a system property. Tokens are read from SpUtil storage on every
 * request and written back there after a refresh, so later requests pick up the new token.
 */
package com.garvinix.banghui.common.api.apifactory.impl;

import android.text.TextUtils;

import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.api.DataAPI;
import com.garvinix.banghui.common.api.api.DeviceAPI;
import com.garvinix.banghui.common.api.api.FeedAPI;
import com.garvinix.banghui.common.api.api.GameAPI;
import com.garvinix.banghui.common.api.api.NodeAPI;
import com.garvinix.banghui.common.api.api.ReportFaultAPI;
import com.garvinix.banghui.common.api.api.SmsAPI;
import com.garvinix.banghui.common.api.api.SquatTrainAPI;
import com.garvinix.banghui.common.api.api.TrainAPI;
import com.garvinix.banghui.common.api.api.UserAPI;
import com.garvinix.banghui.common.api.apifactory.BbrAPIFactory;
import com.garvinix.banghui.common.api.body.TokenBody;
import com.garvinix.banghui.common.api.response.v4.TokenResponse;
import com.garvinix.banghui.common.http.httpexception.CustomErrorResponse;
import com.garvinix.banghui.common.http.httpexception.ServerException;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class BbrAPIFactoryImpl implements BbrAPIFactory {

    /**
     * Used only by createSquatTrainAPI. It carries onlineInterceptor and a 10 second connect
     * timeout instead of 30.
     */
    OkHttpClient client;
    /**
     * Used only by createReportFaultAPI: logging, but no Authorization header and no error
     * conversion.
     */
    OkHttpClient newClient;
    /**
     * Shared by the Data, Device, Feed, Game, Sms, Train and User services. It is the only client
     * that sends Authorization and handles token refresh.
     */
    OkHttpClient newClientV4;
    /**
     * Used only by createNodeAPI. It is configured like newClient but built as a separate
     * instance, so it keeps its own connection pool.
     */
    OkHttpClient newClientV5;

    public BbrAPIFactoryImpl() {
        // 不记录请求头和请求体，避免token被写入日志
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtil.logIDebug("//////////retrofitBack = " + message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Runs first on newClientV4, so each call carries whatever token is stored at the moment
        // it is made, not a value captured when the client was built.
        final Interceptor authorizedInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request newRequest = originalRequest
                        .newBuilder()
                        .header("Authorization",
                                "Bearer " + SpUtil.getString(SpKeyManager.getInstance().keyOfToken(), ""))
                        .method(originalRequest.method(), originalRequest.body())
                        .build();
                return chain.proceed(newRequest);
            }
        };



        // Sits after authorizedInterceptor and before logging on newClientV4. It therefore sees
        // the already-authorized request, and the logging interceptor records both the first
        // attempt and any retry.
        final Interceptor newTokenInterceptorV4 = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // The request is sent before any lock is taken, so calls run in parallel and only
                // the handling of their responses is serialized.
                Response response = chain.proceed(originalRequest);

                LogUtil.logIDebug("newTokenInterceptorV4 response.code() == " + response.code() + "----response.body.lenth:" + response
                        .body().contentLength());

                // Locks on this interceptor instance, one per factory. Two calls that get a 401 at
                // the same time therefore refresh one after the other, and the second uses
                // whatever refresh token the first stored.
                synchronized (this) {

                    LogUtil.logIDebug("synchronized this");
                    // The token call itself is not refreshed again: its 401 means the refresh
                    // token is no longer good, and is handled as any other error below.
                    if (response.code() == 401 && !originalRequest.url().encodedPath().endsWith("/tokens")) {


                        LogUtil.logIDebug("start refresh token");

                        TokenBody tokenBody = new TokenBody();
                        // The refresh token is read inside the lock, so a thread that waited uses
                        // the one saved by the previous refresh.
                        tokenBody.setRefresh_token(SpUtil.getString(SpKeyManager.getInstance().keyOfRefreshToken(), ""));
                        Call<TokenResponse> token_call = BbrAPI.getInstance().getSmsAPI().getToken(tokenBody, "refresh_token");
                        // execute() blocks this OkHttp thread until the token call returns. An
                        // IOException from it propagates out of intercept to the original caller.
                        retrofit2.Response<TokenResponse> tokenResponse = token_call.execute();
                        if (tokenResponse.isSuccessful()) {
                            LogUtil.logIDebug("tokenResponse.isSuccessful()");
                            // Both tokens are stored before the retry, so authorizedInterceptor
                            // attaches the new access token to later requests as well.
                            SpUtil.commitString(SpKeyManager.getInstance().keyOfToken(),
                                    tokenResponse.body().getAccess_token());
                            SpUtil.commitString(SpKeyManager.getInstance().keyOfRefreshToken(),
                                    tokenResponse.body().getRefresh_token());
                            //重新获取token
                            Request newRequest = originalRequest
                                    .newBuilder() // token值注意在这里修改
                                    .header("Authorization", "Bearer " + tokenResponse.body().getAccess_token())
                                    .method(originalRequest.method(), originalRequest.body())
                                    .build();

                            // The request is retried only once. Whatever the retry returns,
                            // including another 401, goes back to the caller unchecked. The
                            // 401 response is closed first, as OkHttp requires before a retry.
                            response.close();
                            return chain.proceed(newRequest);
                        } else {
                            LogUtil.logIDebug("refresh token fail");
                            // A failed refresh hands back the original 401 as it is. The caller
                            // sees the unauthorized status rather than a ServerException.
                            return response;
                        }
                    } else if (response.code() >= 200 && response.code() < 400) {
                        //如果code>=200&&code<400则返回继续向后传送
                        LogUtil.logIDebug("response.code() >= 200 && response.code() < 400");
                        return response;
                    } else if (response.code() >= 400) {
                        // Reached for every status of 400 or more except a 401 that triggered a
                        // refresh. A 401 from the /tokens call lands here too.
                        LogUtil.logIDebug("response.code() >= 400");
                        //解析服务器返回的错误对象
                        LogUtil.logIDebug("Gson解析开始");
                        // string() consumes the response body, so the text is kept to give the
                        // caller a readable copy when it is not the server's error object.
                        String errorBody = response.body().string();
                        CustomErrorResponse customErrorResponse;
                        try {
                            // Gson returns null for an empty body, so an empty error body takes
                            // the same path as one that fails to parse.
                            customErrorResponse = new Gson().fromJson(errorBody, CustomErrorResponse.class);
                        } catch (JsonParseException e) {
                            // An HTML or plain-text error page, e.g. from a proxy.
                            customErrorResponse = null;
                        }
                        LogUtil.logIDebug("Gson解析结束");

                        if (customErrorResponse != null) {
                            LogUtil.logIDebug("解析自定义的返回错误对象");
                            LogUtil.logIDebug("``````````：：：" + customErrorResponse.getCode() + "---" + customErrorResponse
                                    .getMessage());

                            ServerException serverException = new ServerException();
                            serverException.setCode(customErrorResponse.getCode());
                            serverException.setMessage(customErrorResponse.getMessage());

                            // Thrown from inside intercept, so the call fails with the server's
                            // code and message instead of delivering an error response.
                            throw serverException;
                        } else {
                            LogUtil.logIDebug("解析错误对象为null");
                            // string() has already consumed the original body, so it is rebuilt
                            // from errorBody with the same content type. For example, a 502 HTML
                            // page reaches the caller as an ordinary 502 response whose body can
                            // still be read.
                            response = response.newBuilder()
                                    .body(ResponseBody.create(response.body().contentType(), errorBody))
                                    .build();
                        }

                    }

                    // Reached for codes below 200, and for errors whose body is not the server's
                    // error object (returned with their body readable again).
                    return response;
                }
            }
        };


        // Added as a network interceptor on client, so it runs once per actual network request,
        // including each redirect. With an empty token the request goes out unchanged; a non-empty
        // one would be sent as a "token" header.
        final Interceptor onlineInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                BbrManager.getInstance().isLogined();
                String token = "";
                if (TextUtils.isEmpty(token)) return chain.proceed(request);
                Request request1;
                request1 = request.newBuilder()
                        .header("token", token)
                        .method(request.method(), request.body())
                        .build();
                return chain.proceed(request1);
            }
        };


        // Asks that cached responses up to 25000 seconds stale (about 6.9 hours) be accepted.
        // maxStale only has an effect on a client configured with a Cache.
        final Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder()
                        .cacheControl(new CacheControl.Builder().maxStale(25000, TimeUnit.SECONDS).build())
                        .build());
            }
        };

        // Logging is an application interceptor here while onlineInterceptor is a network one, so
        // a call logs once even when a redirect makes it send several network requests.
        client = new OkHttpClient.Builder()
                .addNetworkInterceptor(onlineInterceptor)
                .addInterceptor(logging)
                .retryOnConnectionFailure(true)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();


        // Application interceptors run in the order added: the token is attached first, then
        // refresh and error handling wrap the call, and logging sits innermost next to the
        // network.
        newClientV4 = new OkHttpClient.Builder()
                .addInterceptor(authorizedInterceptor)
                .addInterceptor(newTokenInterceptorV4)
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();



        // Plain client with logging only: no auth and no error conversion, so error statuses reach
        // callers as ordinary responses.
        newClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();



        // Same settings as newClient, kept as a separate instance for NodeAPI.
        newClientV5 = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

    }

    /**
     * The system property banghui.api.base (e.g. "http://127.0.0.1:8080/") points every client at
     * a stand-in server: it replaces scheme and host and keeps the path, and the ops host maps to
     * "ops/" under it. Unset or empty, the URL stays as given.
     */
    private static String url(String url) {
        String base = System.getProperty("banghui.api.base", "");
        if (base.isEmpty()) return url;
        String path = url.substring(url.indexOf('/', "https://".length()) + 1);
        return url.startsWith("https://ops.example/") ? base + "ops/" + path : base + path;
    }

    @Override
    public DataAPI createDataAPI() {
        // Each call builds a new Retrofit instance and proxy but reuses the shared newClientV4, so
        // auth, refresh and connections are common to all v2 services.
        return new Retrofit.Builder()
                .baseUrl(url("https://api.example/v2/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(newClientV4)
                .build()
                .create(DataAPI.class);
    }

    @Override
    public DeviceAPI createDeviceAPI() {
        return new Retrofit.Builder()
                .baseUrl(url("https://api.example/v2/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(newClientV4)
                .build()
                .create(DeviceAPI.class);
    }

    @Override
    public FeedAPI createFeedAPI() {
        return new Retrofit.Builder()
                .baseUrl(url("https://api.example/v2/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(newClientV4)
                .build()
                .create(FeedAPI.class);
    }

    @Override
    public GameAPI createGameAPI() {
        return new Retrofit.Builder()
                .baseUrl(url("https://api.example/v2/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(newClientV4)
                .build()
                .create(GameAPI.class);
    }

    @Override
    public NodeAPI createNodeAPI() {
        return new Retrofit.Builder()
                .baseUrl(url(TextUtils.equals("release", "debug") ? "https://staging.example/" :
                        "https://ops.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(newClientV5)
                .build()
                .create(NodeAPI.class);
    }

    @Override
    public ReportFaultAPI createReportFaultAPI() {
        return new Retrofit.Builder()
                .baseUrl(url("https://ops.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(newClient)
                .build()
                .create(ReportFaultAPI.class);
    }

    @Override
    public SmsAPI createSmsAPI() {
        return new Retrofit.Builder()
                .baseUrl(url("https://api.example/v2/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(newClientV4)
                .build()
                .create(SmsAPI.class);
    }

    @Override
    public SquatTrainAPI createSquatTrainAPI() {
        return new Retrofit.Builder()
                .baseUrl(url("https://api.example/restful/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(SquatTrainAPI.class);
    }

    @Override
    public TrainAPI createTrainAPI() {
        return new Retrofit.Builder()
                .baseUrl(url("https://api.example/v2/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(newClientV4)
                .build()
                .create(TrainAPI.class);
    }

    @Override
    public UserAPI createUserAPI() {
        return new Retrofit.Builder()
                .baseUrl(url("https://api.example/v2/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(newClientV4)
                .build()
                .create(UserAPI.class);
    }
}
