/*
 * Mutable holder for one battery reading: a battery type code, a soc value, and three flags for
 * charging, broken line and system fault. Each field has a plain getter and setter, and toString
 * prints all five fields.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity;

/**
 * Fields start at 0 and false until a setter runs, so an unset instance reads as type 0, soc 0 and
 * no faults.
 */
public class BatteryInfo {
    // 电池类型
    private int batteryType;
    // 电量百分比
    private int soc;
    // 充电
    private boolean charging;
    // 断路
    private boolean brokenLine;
    // 电池系统故障
    private boolean error;

    public int getBatteryType() {
        return batteryType;
    }

    public int getSoc() {
        return soc;
    }

    public boolean isBrokenLine() {
        return brokenLine;
    }

    public boolean isCharging() {
        return charging;
    }

    public boolean isError() {
        return error;
    }

    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }

    public void setBrokenLine(boolean brokenLine) {
        this.brokenLine = brokenLine;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * There is no range check, so any int, including a negative one or one above 100, is stored as
     * given.
     */
    public void setSoc(int soc) {
        this.soc = soc;
    }

    @Override
    public String toString() {
        return "BatteryInfo{" +
                "batteryType=" + batteryType +
                ", soc=" + soc +
                ", charging=" + charging +
                ", brokenLine=" + brokenLine +
                ", error=" + error +
                '}';
    }
}
