package com.garvinix.banghui.common.http.httpexception;

/**
 * Error body the server sends with a 4xx or 5xx status: its own error code and a message for the
 * user. A 422 answer carries a list of these.
 */
public class CustomErrorResponse {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
