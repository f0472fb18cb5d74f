/*
 * Mutable holder for an LED's open state, mode and colour, filled from device replies and read
 * when commands are built.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.led.entity;

/**
 * desc: Led信息
 */
public class LedInfo {

    private int openState;    // 是否打开
    private int ledMode;      // led模式
    /**
     * Packed ARGB colour int; AbsLed sends only its red, green and blue parts.
     */
    private int color;        // led颜色

    public int getColor() {
        return color;
    }

    public int getLedMode() {
        return ledMode;
    }

    public int getOpenState() {
        return openState;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLedMode(int ledMode) {
        this.ledMode = ledMode;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

}
