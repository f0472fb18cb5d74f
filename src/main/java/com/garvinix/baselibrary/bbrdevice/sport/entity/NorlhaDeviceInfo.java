/*
 * Mutable settings holder on top of BaseEntity: plain getters and setters over speed mode, two
 * voice values, battery, power, buzzer, speed, a raw params byte array and three change flags. No
 * method validates, clamps or derives anything; each setter simply overwrites its field.
 */
package com.garvinix.baselibrary.bbrdevice.sport.entity;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class NorlhaDeviceInfo extends BaseEntity {
    private int speedMode = 0;//速度模式，0为专家模式
    /**
     * voice1, voice2 and battery start at -1 until a setter runs, unlike the other numeric fields,
     * so code reading them early must handle -1.
     */
    private int voice1  = -1;
    private int voice2 = -1;
    private int battery = -1;
    private int power = 1;//电量以1为基数方便，对应到app 1，2，3
    private int buzzer = 0;
    private int speed = 1;
    /**
     * params is stored by reference, so setParams and getParams hand out the same array and
     * mutating it changes this object's state.
     */
    private byte[] params;
    /**
     * The three change flags are independent of the values: setting voice1, voice2 or the speed
     * mode does not raise them, so callers must set them explicitly.
     */
    private boolean isChangeVoice1 = false;
    private boolean isChangeVoice2 = false;
    private boolean isChangeModel = false;

    public int getSpeedMode() {
        return speedMode;
    }

    public void setSpeedMode(int speedMode) {
        this.speedMode = speedMode;
    }

    public int getVoice1() {
        return voice1;
    }

    public void setVoice1(int voice1) {
        this.voice1 = voice1;
    }

    public int getVoice2() {
        return voice2;
    }

    public void setVoice2(int voice2) {
        this.voice2 = voice2;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getBuzzer() {
        return buzzer;
    }

    public void setBuzzer(int buzzer) {
        this.buzzer = buzzer;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public byte[] getParams() {
        return params;
    }

    public void setParams(byte[] params) {
        this.params = params;
    }

    public boolean isChangeVoice1() {
        return isChangeVoice1;
    }

    public void setChangeVoice1(boolean changeVoice1) {
        isChangeVoice1 = changeVoice1;
    }

    public boolean isChangeVoice2() {
        return isChangeVoice2;
    }

    public void setChangeVoice2(boolean changeVoice2) {
        isChangeVoice2 = changeVoice2;
    }

    public boolean isChangeModel() {
        return isChangeModel;
    }

    public void setChangeModel(boolean changeModel) {
        isChangeModel = changeModel;
    }
}
