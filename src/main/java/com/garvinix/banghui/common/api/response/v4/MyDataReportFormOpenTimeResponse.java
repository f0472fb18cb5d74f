/*
 * Holds three lists of MyDataReportFormOpenTimeInfo, keyed month, week and year, with no Meta
 * block. Each field is null until set, and the setters replace the list reference rather than
 * merging entries.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.MyDataReportFormOpenTimeInfo;

import java.util.List;

public class MyDataReportFormOpenTimeResponse {
    private List<MyDataReportFormOpenTimeInfo> month;
    private List<MyDataReportFormOpenTimeInfo> week;
    private List<MyDataReportFormOpenTimeInfo> year;

    public List<MyDataReportFormOpenTimeInfo> getMonth() {
        return month;
    }

    public List<MyDataReportFormOpenTimeInfo> getWeek() {
        return week;
    }

    public List<MyDataReportFormOpenTimeInfo> getYear() {
        return year;
    }

    public void setMonth(List<MyDataReportFormOpenTimeInfo> month) {
        this.month = month;
    }

    public void setWeek(List<MyDataReportFormOpenTimeInfo> week) {
        this.week = week;
    }

    public void setYear(List<MyDataReportFormOpenTimeInfo> year) {
        this.year = year;
    }
}
