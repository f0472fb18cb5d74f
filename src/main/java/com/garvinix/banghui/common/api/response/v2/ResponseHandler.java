/*
 * Wraps a Retrofit Response and parses its error body once, in the constructor, into a
 * CustomErrorResponse for a fixed set of status codes. Callers then read the body, status code and
 * success flag straight from the wrapped response. errorMsg() returns the parsed message, or an
 * empty string when nothing was parsed.
 */
package com.garvinix.banghui.common.api.response.v2;

import com.garvinix.banghui.common.http.httpexception.CustomErrorResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * 错误信息统一处理
 */

public class ResponseHandler<T> {

    private Response<T> response;
    private CustomErrorResponse errorResponse;

    public ResponseHandler(Response<T> response) {
        this.response = response;
        // Parsing happens here, and only here, so errorMsg() can be called any number of times
        // even though an OkHttp error body can be read only once.
        handleError();
    }

    private void handleError() {
        try {
            // Any other code, including every 2xx, leaves errorResponse null.
            switch (response.code()) {
                case 402:
                case 403:
                case 404:
                case 500:
                    errorResponse = new Gson()
                            .fromJson(response.errorBody().string(), CustomErrorResponse.class);
                    break;
                // A 422 body is a JSON array. Only the first entry is kept, and a null or empty
                // array leaves errorResponse null.
                case 422: // bad requestbody
                    List<CustomErrorResponse> errorResponses = new Gson()
                            .fromJson(response.errorBody().string(), new TypeToken<List<CustomErrorResponse>>() {
                            }.getType());
                    if (errorResponses != null && !errorResponses.isEmpty()) {
                        errorResponse = errorResponses.get(0);
                    }
                    break;
            }
        } catch (IOException e) {
        }
    }

    public T body() {
        return response.body();
    }

    public int code() {
        return response.code();
    }

    /**
     * Falls back to "" for a 200, a 401, an IOException while reading, or an empty 422 array.
     */
    public String errorMsg() {
        return errorResponse != null ? errorResponse.getMessage() : "";
    }

    public boolean isSuccess() {
        return response.isSuccessful();
    }
}
