/*
 * Lists what the presenter needs from the main screen view: a context, ad display, and switching
 * to the device-centred tab layout.
 */
package com.garvinix.banghui.module.main.main;

import android.content.Context;

import com.garvinix.banghui.common.bbrentity.v4.ArticleSingleInfo;

import java.util.List;

interface MainV2FgView {

    Context getMContext();

    /**
     * 更新可能有弹框广告
     * 由Presenter异步做的获取请求，该处实现对应的UI更新
     */
    void updateAds(List<ArticleSingleInfo> ads);

    /**
     * 设置打开BbrDevice设备
     */
    void showBBRDevice();

}
