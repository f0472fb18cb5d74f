/*
 * Holds a single integer r2 behind a plain getter and setter.
 */
package com.garvinix.banghui.common.bbrentity.v4;

public class MyDataReportFormKilemiterInfo {
    private int r2;

    public int getR2() {
        return r2;
    }

    public void setR2(int r2) {
        this.r2 = r2;
    }
}
