/*
 * Actions the login screen asks for: requesting an SMS code and logging in with it.
 */
package com.garvinix.banghui.module.login;

public interface LoginPresenter{

    void getSmscode(String enc_country_code, String mobile);

    void loginBySmscode(String phone, String smscode);
}
