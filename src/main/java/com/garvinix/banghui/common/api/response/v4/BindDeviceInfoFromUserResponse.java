package com.garvinix.banghui.common.api.response.v4;

/**
 * The device bound to the logged-in user. did is empty when the user has no device bound.
 */
public class BindDeviceInfoFromUserResponse {

    private String did;

    public String getDid() {
        return did;
    }
}
