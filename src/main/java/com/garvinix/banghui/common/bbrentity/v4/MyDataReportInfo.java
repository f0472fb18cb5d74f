package com.garvinix.banghui.common.bbrentity.v4;

/**
 * One day's report: r1 open time in seconds, r2 distance in metres, r3 to r7 counts shown as they
 * are. The report forms break r1, r2 and r3 down by week, month and year.
 */
public class MyDataReportInfo {

    private int r1;
    private int r2;
    private int r3;
    private int r4;
    private int r5;
    private int r6;
    private int r7;

    public int getR1() {
        return r1;
    }

    public int getR2() {
        return r2;
    }

    public int getR3() {
        return r3;
    }

    public int getR4() {
        return r4;
    }

    public int getR5() {
        return r5;
    }

    public int getR6() {
        return r6;
    }

    public int getR7() {
        return r7;
    }
}
