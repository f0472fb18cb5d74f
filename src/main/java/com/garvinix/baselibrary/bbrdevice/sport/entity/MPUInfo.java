/*
 * Holds one motion-sensor reading: three float angles plus protection state. That state is the
 * gear involved, whether the gear was lowered, tilt, bump and sharp-turn flags, and an int enable
 * setting. Getters and setters read and write the fields directly, with no range checks on the
 * angles or the int values.
 */
package com.garvinix.baselibrary.bbrdevice.sport.entity;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class MPUInfo extends BaseEntity {
    private float pitchAngle;
    private float rollAngle;
    private float yawAngle;

    private int mpuProtectGear; // mpu保护时的档位
    private boolean isGearDown; // 是否档位已经降了
    private boolean tilted;
    private boolean bumped;
    private boolean sharpTurn;
    private int mpuProtectEnable;

    /**
     * The isGearDown field is read through getIsGearDown but written through setGearDown, so
     * search for both names when changing it.
     */
    public boolean getIsGearDown() {
        return isGearDown;
    }

    /**
     * This is an int rather than a boolean, returned exactly as stored with no mapping.
     */
    public int getMpuProtectEnable() {
        return mpuProtectEnable;
    }

    public int getMpuProtectGear() {
        return mpuProtectGear;
    }

    public float getPitchAngle() {
        return pitchAngle;
    }

    public float getRollAngle() {
        return rollAngle;
    }

    public float getYawAngle() {
        return yawAngle;
    }

    public boolean isBumped() {
        return bumped;
    }

    public boolean isSharpTurn() {
        return sharpTurn;
    }

    public boolean isTilted() {
        return tilted;
    }

    public void setBumped(boolean bumped) {
        this.bumped = bumped;
    }

    public void setGearDown(boolean gearDown) {
        isGearDown = gearDown;
    }

    public void setMpuProtectEnable(int mpuProtectEnable) {
        this.mpuProtectEnable = mpuProtectEnable;
    }

    public void setMpuProtectGear(int mpuProtectGear) {
        this.mpuProtectGear = mpuProtectGear;
    }

    public void setPitchAngle(float pitchAngle) {
        this.pitchAngle = pitchAngle;
    }

    public void setRollAngle(float rollAngle) {
        this.rollAngle = rollAngle;
    }

    public void setSharpTurn(boolean sharpTurn) {
        this.sharpTurn = sharpTurn;
    }

    public void setTilted(boolean tilted) {
        this.tilted = tilted;
    }

    public void setYawAngle(float yawAngle) {
        this.yawAngle = yawAngle;
    }
}
