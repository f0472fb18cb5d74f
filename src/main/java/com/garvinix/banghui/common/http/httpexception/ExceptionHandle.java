/*
 * Maps any Throwable from a request to exactly one ResponeThrowable by testing its runtime type in
 * a fixed order, then filling the code and the user-facing description. Server and HTTP failures
 * keep their own codes. Every other failure gets a local code and a text from string resources
 * through ResUtil. The class holds no state between calls.
 */
package com.garvinix.banghui.common.http.httpexception;

import android.net.ParseException;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.api.response.v2.ResponseHandler;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns a request failure into a ResponeThrowable. A ServerException keeps the server's code and
 * message. An HTTP error keeps its status code and the message of its error body where there is
 * one. Other failures get one of the codes below and a fixed text.
 */
public class ExceptionHandle {

    /**
     * Local codes for failures that carry no server or HTTP code; all lie above 599, so none
     * equals an HTTP status code from the HttpException branch.
     */
    private static final int UNKNOWN = 1000;
    private static final int PARSE_ERROR = 1001;
    private static final int NETWORK_ERROR = 1002;
    private static final int TIMEOUT_ERROR = 1003;
    private static final int SSL_ERROR = 1004;

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        // Tested first so the server's own code and message are used as they are, not replaced by
        // a generic text.
        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            ex = new ResponeThrowable(e, serverException.getCode());
            ex.description = serverException.getMessage();
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, httpException.code());
            // The message is read from the error body through ResponseHandler; with no response
            // object it stays empty.
            String message = httpException.response() == null ? "" : new ResponseHandler<>(httpException.response()).errorMsg();
            // An empty message falls back to the generic HTTP error text, so a 500 with no
            // readable body yields code 500 and that text.
            ex.description = message.isEmpty() ? ResUtil.getString(R.string.http_error) : message;
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ex = new ResponeThrowable(e, PARSE_ERROR);
            ex.description = ResUtil.getString(R.string.parse_error);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // A refused connection and an unresolved host are both reported as a network error.
            ex = new ResponeThrowable(e, NETWORK_ERROR);
            ex.description = ResUtil.getString(R.string.network_exception);
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, TIMEOUT_ERROR);
            ex.description = ResUtil.getString(R.string.timeout_error);
        } else if (e instanceof SSLException) {
            ex = new ResponeThrowable(e, SSL_ERROR);
            ex.description = ResUtil.getString(R.string.ssl_error);
        } else {
            // Every unmatched type ends here, and so does a null e, because instanceof is false
            // for null.
            ex = new ResponeThrowable(e, UNKNOWN);
            ex.description = ResUtil.getString(R.string.unknown_error);
        }
        return ex;
    }
}
