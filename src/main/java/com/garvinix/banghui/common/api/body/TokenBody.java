package com.garvinix.banghui.common.api.body;

/**
 * Body of the token refresh call. The grant type goes in the query; the refresh token is sent here.
 */
public class TokenBody {

    private String refresh_token;

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
