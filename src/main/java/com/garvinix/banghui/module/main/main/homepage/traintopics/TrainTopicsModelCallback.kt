/*
 * Receives user login and logout events that the model forwards.
 */
package com.garvinix.banghui.module.main.main.homepage.traintopics

import com.garvinix.banghui.common.bbrentity.v4.Member

interface TrainTopicsModelCallback {
    fun callbackUserLogin(bbrUser: Member)
    fun callbackUserLogout()
}
