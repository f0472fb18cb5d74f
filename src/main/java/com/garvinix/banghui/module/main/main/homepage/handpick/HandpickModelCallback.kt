/*
 * Contract through which a model reports user logout and login events.
 */
package com.garvinix.banghui.module.main.main.homepage.handpick

import com.garvinix.banghui.common.bbrentity.v4.Member

interface HandpickModelCallback {
    fun callbackUserLogout()
    fun callbackUserLogin(bbrUser: Member)
}
