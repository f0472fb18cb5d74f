/*
 * Holds a code string and a did string; both stay null until their setters run, and neither is
 * checked.
 */
package com.garvinix.banghui.common.api.body;

public class BindDeviceBody {

    private String code;
    private String did;

    public String getCode() {
        return code;
    }

    public String getDid() {
        return did;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDid(String did) {
        this.did = did;
    }

}
