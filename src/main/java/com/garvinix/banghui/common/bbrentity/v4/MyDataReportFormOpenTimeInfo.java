/*
 * Holds a single integer r1 behind a plain getter and setter.
 */
package com.garvinix.banghui.common.bbrentity.v4;

public class MyDataReportFormOpenTimeInfo {
    private int r1;

    public int getR1() {
        return r1;
    }

    public void setR1(int r1) {
        this.r1 = r1;
    }
}
