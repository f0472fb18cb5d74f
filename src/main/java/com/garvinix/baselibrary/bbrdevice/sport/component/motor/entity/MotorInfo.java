/*
 * Holds one motor's encoder position and a set of fault flags, filled and read through plain
 * getters and setters that make no checks. Every flag starts false and the position starts at 0,
 * so an instance that was never filled reads as a fault-free motor at position zero. The object is
 * mutable and has no synchronization, so sharing one across threads needs outside coordination.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity;

public class MotorInfo {

    /**
     * 编码器位置
     */
    private int currentPosition;

    /**
     * 编码器接线脱落
     */
    private boolean motorBrokenLine;

    /**
     * 电机超过报警位置
     */
    private boolean exceedingAlarmPos;

    /**
     * 电机过电流
     */
    private boolean overcurrent;

    /**
     * 电机未到最长位置
     */
    private boolean notInMaximumExtendedPos;

    /**
     * 电位器故障
     */
    private boolean potentiometerDamaged;

    /**
     * 电机未收紧
     */
    private boolean notInTightenedPos;

    /**
     * 电机未标定
     */
    private boolean notCalibed;


    /**
     * 电位器接线脱落
     */
    private boolean potentiometerBrokenLine;
    /**
     * 电机未匹配电位器
     */
    private boolean motorNotMatchPotentiometer;
    /**
     * 没电位器
     */
    private boolean NoPotentio;

    public boolean isMotorBrokenLine() {
        return motorBrokenLine;
    }

    public void setMotorBrokenLine(boolean motorBrokenLine) {
        this.motorBrokenLine = motorBrokenLine;
    }

    public boolean isExceedingAlarmPos() {
        return exceedingAlarmPos;
    }

    public void setExceedingAlarmPos(boolean exceedingAlarmPos) {
        this.exceedingAlarmPos = exceedingAlarmPos;
    }

    public boolean isOvercurrent() {
        return overcurrent;
    }

    public void setOvercurrent(boolean overcurrent) {
        this.overcurrent = overcurrent;
    }

    public boolean isNotInMaximumExtendedPos() {
        return notInMaximumExtendedPos;
    }

    public void setNotInMaximumExtendedPos(boolean notInMaximumExtendedPos) {
        this.notInMaximumExtendedPos = notInMaximumExtendedPos;
    }

    public boolean isPotentiometerDamaged() {
        return potentiometerDamaged;
    }

    public void setPotentiometerDamaged(boolean potentiometerDamaged) {
        this.potentiometerDamaged = potentiometerDamaged;
    }

    public boolean isNotInTightenedPos() {
        return notInTightenedPos;
    }

    public void setNotInTightenedPos(boolean notInTightenedPos) {
        this.notInTightenedPos = notInTightenedPos;
    }

    public boolean isNotCalibed() {
        return notCalibed;
    }

    public void setNotCalibed(boolean notCalibed) {
        this.notCalibed = notCalibed;
    }

    /**
     * The field is an int, so a caller cannot tell a position that was never set from a real
     * reading of 0.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public boolean isPotentiometerBrokenLine() {
        return potentiometerBrokenLine;
    }

    public void setPotentiometerBrokenLine(boolean potentiometerBrokenLine) {
        this.potentiometerBrokenLine = potentiometerBrokenLine;
    }

    public boolean isMotorNotMatchPotentiometer() {
        return motorNotMatchPotentiometer;
    }

    public void setMotorNotMatchPotentiometer(boolean motorNotMatchPotentiometer) {
        this.motorNotMatchPotentiometer = motorNotMatchPotentiometer;
    }

    /**
     * The field is spelled with a capital N, unlike the others, but its getter and setter keep the
     * usual isNoPotentio and setNoPotentio names.
     */
    public boolean isNoPotentio() {
        return NoPotentio;
    }

    /**
     * The parameter differs from the field only by case, so the bare assignment targets the field
     * without needing this.
     */
    public void setNoPotentio(boolean noPotentio) {
        NoPotentio = noPotentio;
    }
}
