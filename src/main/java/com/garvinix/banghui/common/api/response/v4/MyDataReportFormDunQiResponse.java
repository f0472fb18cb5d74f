/*
 * Holds three lists of the same MyDataReportFormDunQiInfo type, one each for month, week and year.
 * There is no Meta or data wrapper. Each list is independent and stays null until set, so check
 * each one before use.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.MyDataReportFormDunQiInfo;

import java.util.List;

public class MyDataReportFormDunQiResponse {
    /**
     * The three fields share one element type, so one view can render whichever period is chosen
     * by picking the matching getter.
     */
    private List<MyDataReportFormDunQiInfo> month;
    private List<MyDataReportFormDunQiInfo> week;
    private List<MyDataReportFormDunQiInfo> year;

    public List<MyDataReportFormDunQiInfo> getMonth() {
        return month;
    }

    public List<MyDataReportFormDunQiInfo> getWeek() {
        return week;
    }

    public List<MyDataReportFormDunQiInfo> getYear() {
        return year;
    }

    public void setMonth(List<MyDataReportFormDunQiInfo> month) {
        this.month = month;
    }

    public void setWeek(List<MyDataReportFormDunQiInfo> week) {
        this.week = week;
    }

    public void setYear(List<MyDataReportFormDunQiInfo> year) {
        this.year = year;
    }
}
