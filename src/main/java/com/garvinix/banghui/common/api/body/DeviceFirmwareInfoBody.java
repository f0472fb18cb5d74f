/*
 * Groups a country code, an sn string and a list of SimpleFirmBody entries, each pairing a node
 * key with a version string.
 */
package com.garvinix.banghui.common.api.body;

import java.util.List;

public class DeviceFirmwareInfoBody {

    String countryCode;
    String sn;
    List<SimpleFirmBody> vlist;

    public String getCountryCode() {
        return countryCode;
    }

    public String getSn() {
        return sn;
    }

    public List<SimpleFirmBody> getVlist() {
        return vlist;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * The list reference itself is stored, so later changes to the caller's list show through
     * getVlist; it stays null until this is called.
     */
    public void setVlist(List<SimpleFirmBody> vlist) {
        this.vlist = vlist;
    }

}
