/*
 * Holds three lists of MyDataReportFormKilemiterInfo, keyed month, week and year, with no Meta
 * block. Each list starts null, and the getters hand back the stored reference, so changes to a
 * returned list show up in this object.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.MyDataReportFormKilemiterInfo;

import java.util.List;

public class MyDataReportFormKilemiterResponse {
    private List<MyDataReportFormKilemiterInfo> month;
    private List<MyDataReportFormKilemiterInfo> week;
    private List<MyDataReportFormKilemiterInfo> year;

    public List<MyDataReportFormKilemiterInfo> getMonth() {
        return month;
    }

    public List<MyDataReportFormKilemiterInfo> getWeek() {
        return week;
    }

    public List<MyDataReportFormKilemiterInfo> getYear() {
        return year;
    }

    public void setMonth(List<MyDataReportFormKilemiterInfo> month) {
        this.month = month;
    }

    public void setWeek(List<MyDataReportFormKilemiterInfo> week) {
        this.week = week;
    }

    public void setYear(List<MyDataReportFormKilemiterInfo> year) {
        this.year = year;
    }
}
