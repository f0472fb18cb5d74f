package com.garvinix.banghui.common.http.httpexception;

/**
 * What a failed request hands to MyObserver.onError: the cause, a code and a description for the
 * user. For server errors the code and description are the server's; description is null when
 * there is nothing to show.
 */
public class ResponeThrowable extends Exception {

    public int code;
    public String description;

    public ResponeThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
