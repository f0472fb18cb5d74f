/*
 * Holds a single integer r3 behind a plain getter and setter.
 */
package com.garvinix.banghui.common.bbrentity.v4;

public class MyDataReportFormDunQiInfo {
    private int r3;

    public int getR3() {
        return r3;
    }

    public void setR3(int r3) {
        this.r3 = r3;
    }
}
