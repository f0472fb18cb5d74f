/*
 * Declares the two actions the main screen view triggers on its presenter.
 */
package com.garvinix.banghui.module.main.main;

interface MainV2FgPresenter {

    /**
     * 掉接口请求首页弹框信息
     */
    void handleQueryAds();

    /**
     * 通知外层设置当前打开BbrDevice
     */
    void setBBRDeviceShow();

}
