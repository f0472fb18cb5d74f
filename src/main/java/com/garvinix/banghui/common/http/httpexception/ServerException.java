package com.garvinix.banghui.common.http.httpexception;

/**
 * An error answer of the server, with the code and message of its error body. Unchecked, so an
 * OkHttp interceptor can throw it and it reaches the observer's onError unchanged.
 */
public class ServerException extends RuntimeException {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
