/*
 * Carries a motor's drive parameters, from PWM and current-loop settings to the tightened,
 * extended and alarm positions. They are nullable Integer fields, so an unset value is null rather
 * than 0. The nested Config turns a field's Java name into a numeric parameter index, so code that
 * knows a field by name can get the index that goes with it.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

/**
 * 电机参数
 */

public class MotorParm extends BaseEntity {

    /**
     * PWM慢启动时间
     */
    private Integer pwmSlowStartTime;

    /**
     * 电流环最大电流
     */
    private Integer currentLoopMaxCurrent;

    /**
     * 电流环慢启动时间
     */
    private Integer currentLoopSlowStartTime;

    /**
     * 驱动模式
     */
    private Integer driveMode;

    /**
     * 电流环P
     */
    private Integer currentLoopP;

    /**
     * 电流环I
     */
    private Integer currentLoopI;

    /**
     * 电流环D
     */
    private Integer currentLoopD;

    /**
     * 电机收紧位置定义
     */
    private Integer tightenedPosDefination;

    /**
     * 电机收紧位置
     */
    private Integer tightenedPos;

    /**
     * 电机最大伸出位置
     */
    private Integer maximumExtendedPos;

    /**
     * 电机报警位置
     */
    private Integer alarmPos;

    /**
     * 电流限定
     */
    private Integer softwareCurrentLimit;

    /**
     * Every getter here returns null for a value that was never set; assigning that result to an
     * int unboxes it and throws NullPointerException.
     */
    public Integer getPwmSlowStartTime() {
        return pwmSlowStartTime;
    }

    public void setPwmSlowStartTime(Integer pwmSlowStartTime) {
        this.pwmSlowStartTime = pwmSlowStartTime;
    }

    public Integer getCurrentLoopMaxCurrent() {
        return currentLoopMaxCurrent;
    }

    public void setCurrentLoopMaxCurrent(Integer currentLoopMaxCurrent) {
        this.currentLoopMaxCurrent = currentLoopMaxCurrent;
    }

    public Integer getCurrentLoopSlowStartTime() {
        return currentLoopSlowStartTime;
    }

    public void setCurrentLoopSlowStartTime(Integer currentLoopSlowStartTime) {
        this.currentLoopSlowStartTime = currentLoopSlowStartTime;
    }

    public Integer getDriveMode() {
        return driveMode;
    }

    public void setDriveMode(Integer driveMode) {
        this.driveMode = driveMode;
    }

    public Integer getCurrentLoopP() {
        return currentLoopP;
    }

    public void setCurrentLoopP(Integer currentLoopP) {
        this.currentLoopP = currentLoopP;
    }

    public Integer getCurrentLoopI() {
        return currentLoopI;
    }

    public void setCurrentLoopI(Integer currentLoopI) {
        this.currentLoopI = currentLoopI;
    }

    public Integer getCurrentLoopD() {
        return currentLoopD;
    }

    public void setCurrentLoopD(Integer currentLoopD) {
        this.currentLoopD = currentLoopD;
    }

    public Integer getTightenedPosDefination() {
        return tightenedPosDefination;
    }

    public void setTightenedPosDefination(Integer tightenedPosDefination) {
        this.tightenedPosDefination = tightenedPosDefination;
    }

    public Integer getTightenedPos() {
        return tightenedPos;
    }

    public void setTightenedPos(Integer tightenedPos) {
        this.tightenedPos = tightenedPos;
    }

    public Integer getMaximumExtendedPos() {
        return maximumExtendedPos;
    }

    public void setMaximumExtendedPos(Integer maximumExtendedPos) {
        this.maximumExtendedPos = maximumExtendedPos;
    }

    public Integer getAlarmPos() {
        return alarmPos;
    }

    public void setAlarmPos(Integer alarmPos) {
        this.alarmPos = alarmPos;
    }

    public Integer getSoftwareCurrentLimit() {
        return softwareCurrentLimit;
    }

    public void setSoftwareCurrentLimit(Integer softwareCurrentLimit) {
        this.softwareCurrentLimit = softwareCurrentLimit;
    }

    /**
     * Holds no state, but the lookup is an instance method, so a Config object must be created to
     * call it.
     */
    public static class Config{
        /**
         * Matches the exact, case-sensitive field name. pwmSlowStartTime gives 2, and the indexes
         * rise by one up to alarmPos at 12, except that tightenedPos is 9 and
         * tightenedPosDefination is 11, so index order is not field declaration order. Any other
         * name, including softwareCurrentLimit or a misspelling, falls to default. A null name
         * throws NullPointerException because a String switch calls hashCode.
         */
        public int getMotorParmIndexByName(String filedName){
            switch (filedName){
                case "pwmSlowStartTime":
                    return 2;
                case "currentLoopMaxCurrent":
                    return 3;
                case "currentLoopSlowStartTime":
                    return 4;
                case "driveMode":
                    return 5;
                case "currentLoopP":
                    return 6;
                case "currentLoopI":
                    return 7;
                case "currentLoopD":
                    return 8;
                case "tightenedPos":
                    return 9;
                case "maximumExtendedPos":
                    return 10;
                case "tightenedPosDefination":
                    return 11;
                case "alarmPos":
                    return 12;
                default:
                    // No named case returns 1, so a result of 1 always means the name matched none
                    // of the cases.
                    return 1;
            }
        }
    }
}
