/*
 * Holds one row of the country-code list: the index letter, the country name and its numeric
 * dialing code.
 */
package com.garvinix.banghui.module.login.countrycodelist;

public class IndexItem {
    /**
     * When built by CountryCodeListActivity, this is the upper-cased first letter of the name, and
     * it drives both the section headers and the side-bar lookup.
     */
    private String index;
    private String countryName;
    private int countryCode;

    public IndexItem(String index, String countryName, int countryCode) {
        this.index = index;
        this.countryName = countryName;
        this.countryCode = countryCode;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getIndex() {
        return index;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
