/*
 * Declares the single data source the main screen presenter uses: an observable ad-article
 * response.
 */
package com.garvinix.banghui.module.main.main;

import com.garvinix.banghui.common.api.response.v4.ArticleSingleResponse;

import io.reactivex.Observable;

interface MainV2FgModel {

    /**
     * 请求广告信息
     */
    Observable<ArticleSingleResponse> getAds();
}
