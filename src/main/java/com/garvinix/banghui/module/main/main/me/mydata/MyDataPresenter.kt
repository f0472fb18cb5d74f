/*
 * Declares the single action that loads the data report for a date.
 */
package com.garvinix.banghui.module.main.main.me.mydata

interface MyDataPresenter {
    fun handleMyDataReport(date:String)
}
