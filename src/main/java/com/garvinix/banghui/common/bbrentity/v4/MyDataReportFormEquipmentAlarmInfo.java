package com.garvinix.banghui.common.bbrentity.v4;

/**
 * One bar of a report chart: w1 to w4 are stacked in that order. Single-value reports fill w1 only.
 */
public class MyDataReportFormEquipmentAlarmInfo {

    private int w1;
    private int w2;
    private int w3;
    private int w4;

    public int getW1() {
        return w1;
    }

    public int getW2() {
        return w2;
    }

    public int getW3() {
        return w3;
    }

    public int getW4() {
        return w4;
    }

    public void setW1(int w1) {
        this.w1 = w1;
    }

    public void setW2(int w2) {
        this.w2 = w2;
    }

    public void setW3(int w3) {
        this.w3 = w3;
    }

    public void setW4(int w4) {
        this.w4 = w4;
    }
}
