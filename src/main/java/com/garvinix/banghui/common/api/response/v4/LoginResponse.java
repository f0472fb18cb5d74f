package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.Member;

/**
 * Answer of the SMS-code login: the member and the access and refresh tokens.
 */
public class LoginResponse {

    private Member member;
    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public Member getMember() {
        return member;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
