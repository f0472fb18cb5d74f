/*
 * Model contract that exposes the banner list as an RxJava Observable for a presenter to subscribe
 * to.
 */
package com.garvinix.banghui.module.main.main.homepage

import com.garvinix.banghui.common.api.response.v4.BannersResponse

import io.reactivex.Observable

interface HomePageV2FgModel {

    val banner: Observable<BannersResponse>
}
