/*
 * Presenter contract with one entry point, which starts loading the banner data.
 */
package com.garvinix.banghui.module.main.main.homepage

interface HomePageV2FgPresenter {

    fun handleBannerDate()
}
