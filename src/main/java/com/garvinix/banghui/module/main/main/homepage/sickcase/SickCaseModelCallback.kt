/*
 * Receives the user login and logout events that SickCaseModelImpl forwards to whoever builds it.
 */
package com.garvinix.banghui.module.main.main.homepage.sickcase

import com.garvinix.banghui.common.bbrentity.v4.Member

interface SickCaseModelCallback {
    /**
     * 用户登录成功回调
     */
    fun callbackUserLogin(bbrUser: Member)

    /**
     * 用户注销成功回调
     */
    fun callbackUserLogout()
}
