/*
 * Declares loading a report form for a section number and a date string.
 */
package com.garvinix.banghui.module.main.main.me.mydata

interface MyDataReportFormPresenter {
    fun handleMyDataReportForm(stype:Int,date:String)
}
