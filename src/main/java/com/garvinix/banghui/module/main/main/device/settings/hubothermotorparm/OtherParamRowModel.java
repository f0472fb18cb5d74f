/*
 * Holds one adjustable parameter: its title, allowed range, current value, unit and an
 * OtherParamLever. The setters store values without checks, so currentValue can lie outside
 * minValue and maxValue. The adapter's controls respect the range, while the activity's update
 * callbacks only round the values they write.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm;

public class OtherParamRowModel {
    private String indexTitle;
    private OtherParamLever mLever;
    private String unit;

    public float getMinValue() {
        return minValue;
    }

    private float maxValue;
    public float getMaxValue() {
        return maxValue;
    }
    private float minValue;

    /**
     * Zero until a setter or callback writes it.
     */
    private float currentValue;

    public float getCurrentValue() {
        return currentValue;
    }

    public String getIndexTitle() {
        return indexTitle;
    }
    public OtherParamLever getLever() {
        return mLever;
    }
    public String getUnit() {
        return unit;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
    }

    public void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
    }
    public void setLever(OtherParamLever lever) {
        this.mLever = lever;
    }
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }
    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }
    public void setUnit(String unit) {
        this.unit = unit;
    }
}
