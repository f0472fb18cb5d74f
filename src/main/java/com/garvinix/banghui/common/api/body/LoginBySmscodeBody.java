/*
 * Holds the phone number, SMS code and country code for an SMS login, with Gson annotations
 * renaming two of the fields in JSON.
 */
package com.garvinix.banghui.common.api.body;

import com.google.gson.annotations.SerializedName;

public class LoginBySmscodeBody {

    /**
     * Gson uses the JSON key mobile for this field, so renaming the Java field does not change the
     * wire format.
     */
    @SerializedName("mobile")
    private String phonenumber;
    /**
     * In JSON this field appears under the key code.
     */
    @SerializedName("code")
    private String smscode;
    /**
     * This field has no annotation, so Gson uses the field name countryCode as its key.
     */
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    @Override
    public String toString() {
        return "LoginBySmscodeBody{" +
                "phonenumber='" + phonenumber + '\'' +
                ", smscode='" + smscode + '\'' +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }
}
