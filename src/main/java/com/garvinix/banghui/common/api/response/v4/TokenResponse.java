package com.garvinix.banghui.common.api.response.v4;

/**
 * Answer of the token refresh: a new access token and a new refresh token.
 */
public class TokenResponse {

    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
