/*
 * View contract the presenter calls back into. It supplies a lifecycle-bound transformer and a
 * context, and it receives either banners or a load error.
 */
package com.garvinix.banghui.module.main.main.homepage

import android.content.Context

import com.garvinix.banghui.common.bbrentity.v4.BannerInfo
import com.trello.rxlifecycle2.LifecycleTransformer

interface HomePageV2FgView {
    fun <T> getLifecycleTransformer(): LifecycleTransformer<T>
    fun laodBanner(banners: List<BannerInfo>)
    fun getMContext(): Context
    fun loadMoreError(e: Throwable)
}
