/*
 * Holds three lists of MyDataReportFormEquipmentAlarmInfo, one per period: month, week and year.
 * There is no Meta block. Each field starts null and is filled only by its own setter or by
 * deserialization, so a missing period stays null rather than becoming an empty list.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.MyDataReportFormEquipmentAlarmInfo;

import java.util.List;

public class MyDataReportFormEquipmentAlarmResponse {
    /**
     * The week and year fields mirror this one in type and behaviour.
     */
    private List<MyDataReportFormEquipmentAlarmInfo> month;
    private List<MyDataReportFormEquipmentAlarmInfo> week;
    private List<MyDataReportFormEquipmentAlarmInfo> year;

    public List<MyDataReportFormEquipmentAlarmInfo> getMonth() {
        return month;
    }

    public List<MyDataReportFormEquipmentAlarmInfo> getWeek() {
        return week;
    }

    public List<MyDataReportFormEquipmentAlarmInfo> getYear() {
        return year;
    }

    public void setMonth(List<MyDataReportFormEquipmentAlarmInfo> month) {
        this.month = month;
    }

    public void setWeek(List<MyDataReportFormEquipmentAlarmInfo> week) {
        this.week = week;
    }

    public void setYear(List<MyDataReportFormEquipmentAlarmInfo> year) {
        this.year = year;
    }
}
