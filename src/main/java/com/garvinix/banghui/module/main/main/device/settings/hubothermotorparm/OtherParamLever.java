package com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm;

/**
 * One parameter value as the two bytes of its 8.8 fixed-point form: high is the whole part, low
 * the fraction in 1/256.
 */
public class OtherParamLever {
    private int high;
    private int low;

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public int getLow() {
        return low;
    }

    public void setLow(int low) {
        this.low = low;
    }
}
