/*
 * Records which optional accessories and modes a device has as boolean flags, and turns the set
 * flags into a list of numeric codes. fetchValidAccessories checks the flags in a fixed sequence
 * and, for each true flag, appends a distinct power-of-two code between 1 and 2097152, so the
 * codes can also be combined into a bitmask. The getters and setters read and write the flags
 * directly with no checks, and toString prints them for inspection.
 */
package com.garvinix.baselibrary.bbrdevice.sport.entity;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class DeviceOptionalAccessoriesInfo extends BaseEntity {
    /**
     * Flags default to false, so a new instance has no accessories. In fetchValidAccessories,
     * hasSwingArmMotor through hasAdvancedSOS map to 1, 2, 4, 8, 16 and 32.
     */
    private boolean hasSwingArmMotor; // 是否有摆臂电机
    private boolean hasMPU; // 是否有MPU
    private boolean hasColorfulLed; // 是否有全彩灯
    private boolean hasSeatOneKeyLifting; // 是否有座椅一键托起
    private boolean hasBeltOneKeyLifting; // 是否有腰带一键站起
    private boolean hasAdvancedSOS; // 是否有高级SOS
    private boolean hasGoldenMode; // 是否是金牌模式
    /**
     * hasUpperModuleMotor through hasDropMode map to 64 up to 16384, doubling at each step in
     * declaration order.
     */
    private boolean hasUpperModuleMotor; // 是否有上身电机
    private boolean hasFootplateMotor; // 是否有踏板电机
    private boolean hasFootplatePressureSwitchSensor; // 是否有踏板压力/开关传感器
    private boolean hasSwingArmSquatCount; // 是否有摆臂蹲起计数
    private boolean hasDownhillMode; // 是否有下坡模式
    private boolean hasCruiseMode; // 是否有巡航模式
    private boolean hasFollowMode; // 是否有跟随模式
    private boolean hasMsNavigationMode; // 是否有磁导航模式
    private boolean hasDropMode; // 是否有跌落模式

    /**
     * In fetchValidAccessories, GPS maps to 2097152, auto-fold to 65536 and auto-fold protection
     * to 131072.
     */
    private boolean hasGpsMode; // 是否有GPS模块和模式
    private boolean hasAutoFoldMode; // 是否有自动折叠模式
    private boolean hasAutoFoldProtection; // 是否有自动折叠保护

    /**
     * These three sensor flags map to 262144, 524288 and 1048576 in fetchValidAccessories.
     */
    private boolean hasUltrasonicSensor; // 是否有超声波传感器
    private boolean hasLaserSensor; // 是否有激光传感器
    private boolean hasCushionPressureSensor; // 是否有坐垫压力传感器

    /**
     * Maps to 32768, which falls between the drop code 16384 and the auto-fold code 65536.
     */
    private boolean hasGprsMode; // 是否有GPRS通信模块

    /**
     * Builds a new list on each call from the current flags, so later setter calls do not change a
     * list already returned, and the caller may modify it. Each code appears at most once. For
     * example, with hasSwingArmMotor, hasCruiseMode and hasLaserSensor true, the result is [1,
     * 2048, 524288]; their sum, 526337, has bits 0, 11 and 19 set.
     */
    public List<Integer> fetchValidAccessories() {
        List<Integer> validAccessories = new ArrayList<>();
        if (isHasSwingArmMotor()) {
            // The checks from here through hasDropMode add 1<<0 up to 1<<14 in increasing order.
            validAccessories.add(1);
        }
        if (isHasMPU()) {
            validAccessories.add(2);
        }
        if (isHasColorfulLed()) {
            validAccessories.add(4);
        }
        if (isHasSeatOneKeyLifting()) {
            validAccessories.add(8);
        }
        if (isHasBeltOneKeyLifting()) {
            validAccessories.add(16);
        }
        if (isHasAdvancedSOS()) {
            validAccessories.add(32);
        }
        if(isHasUpperModuleMotor()) {
            validAccessories.add(64);
        }
        if(isHasFootplateMotor()) {
            validAccessories.add(128);
        }
        if(isHasFootplatePressureSwitchSensor()) {
            validAccessories.add(256);
        }
        if(isHasSwingArmSquatCount()) {
            validAccessories.add(512);
        }
        if(isHasDownhillMode()) {
            validAccessories.add(1024);
        }
        if(isHasCruiseMode()) {
            validAccessories.add(2048);
        }
        if(isHasFollowMode()) {
            validAccessories.add(4096);
        }
        if(isHasMsNavigationMode()) {
            validAccessories.add(8192);
        }
        if(isHasDropMode()) {
            validAccessories.add(16384);
        }
        // GPS takes 2097152 (1<<21), the highest code, yet it is checked before GPRS at 32768
        // (1<<15). The list is therefore ordered by this check sequence, not by value: with both
        // set, the result is [2097152, 32768].
        if(isHasGpsMode()) {
            validAccessories.add(2097152);
        }
        if(isHasGprsMode()) {
            validAccessories.add(32768);
        }
        // The remaining checks continue at 1<<16 through 1<<20, in order.
        if(isHasAutoFoldMode()) {
            validAccessories.add(65536);
        }
        if(isHasAutoFoldProtection()) {
            validAccessories.add(131072);
        }
        if(isHasUltrasonicSensor()) {
            validAccessories.add(262144);
        }
        if(isHasLaserSensor()) {
            validAccessories.add(524288);
        }
        if(isHasCushionPressureSensor()) {
            validAccessories.add(1048576);
        }
        // Returns an empty list, never null, when no flag is set.
        return validAccessories;
    }

    /**
     * Getters are named isHas..., so JavaBeans introspection maps, for example, isHasMPU to a
     * property named hasMPU, which matches the field name.
     */
    public boolean isHasAdvancedSOS() {
        return this.hasAdvancedSOS;
    }

    public boolean isHasAutoFoldMode() {
        return hasAutoFoldMode;
    }

    public boolean isHasAutoFoldProtection() {
        return hasAutoFoldProtection;
    }

    public boolean isHasBeltOneKeyLifting() {
        return hasBeltOneKeyLifting;
    }

    public boolean isHasColorfulLed() {
        return hasColorfulLed;
    }

    public boolean isHasCruiseMode() {
        return hasCruiseMode;
    }

    public boolean isHasCushionPressureSensor() {
        return hasCushionPressureSensor;
    }

    public boolean isHasDownhillMode() {
        return hasDownhillMode;
    }

    public boolean isHasDropMode() {
        return hasDropMode;
    }

    public boolean isHasFollowMode() {
        return hasFollowMode;
    }

    public boolean isHasFootplateMotor() {
        return hasFootplateMotor;
    }

    public boolean isHasFootplatePressureSwitchSensor() {
        return hasFootplatePressureSwitchSensor;
    }

    public boolean isHasGoldenMode() {
        return hasGoldenMode;
    }

    public boolean isHasGprsMode() {
        return hasGprsMode;
    }

    public boolean isHasGpsMode() {
        return hasGpsMode;
    }

    public boolean isHasLaserSensor() {
        return hasLaserSensor;
    }

    public boolean isHasMPU() {
        return this.hasMPU;
    }

    public boolean isHasMsNavigationMode() {
        return hasMsNavigationMode;
    }

    public boolean isHasSeatOneKeyLifting() {
        return hasSeatOneKeyLifting;
    }

    public boolean isHasSwingArmMotor() {
        return this.hasSwingArmMotor;
    }

    public boolean isHasSwingArmSquatCount() {
        return hasSwingArmSquatCount;
    }

    public boolean isHasUltrasonicSensor() {
        return hasUltrasonicSensor;
    }

    public boolean isHasUpperModuleMotor() {
        return hasUpperModuleMotor;
    }

    /**
     * Setters assign the flag directly, and the change takes effect in the next
     * fetchValidAccessories call and in toString.
     */
    public void setHasAdvancedSOS(boolean hasAdvancedSOS) {
        this.hasAdvancedSOS = hasAdvancedSOS;
    }

    public void setHasAutoFoldMode(boolean hasAutoFoldMode) {
        this.hasAutoFoldMode = hasAutoFoldMode;
    }

    public void setHasAutoFoldProtection(boolean hasAutoFoldProtection) {
        this.hasAutoFoldProtection = hasAutoFoldProtection;
    }

    public void setHasBeltOneKeyLifting(boolean hasBeltOneKeyLifting) {
        this.hasBeltOneKeyLifting = hasBeltOneKeyLifting;
    }

    public void setHasColorfulLed(boolean hasColorfulLed) {
        this.hasColorfulLed = hasColorfulLed;
    }

    public void setHasCruiseMode(boolean hasCruiseMode) {
        this.hasCruiseMode = hasCruiseMode;
    }

    public void setHasCushionPressureSensor(boolean hasCushionPressureSensor) {
        this.hasCushionPressureSensor = hasCushionPressureSensor;
    }

    public void setHasDownhillMode(boolean hasDownhillMode) {
        this.hasDownhillMode = hasDownhillMode;
    }

    public void setHasDropMode(boolean hasDropMode) {
        this.hasDropMode = hasDropMode;
    }

    public void setHasFollowMode(boolean hasFollowMode) {
        this.hasFollowMode = hasFollowMode;
    }

    public void setHasFootplateMotor(boolean hasFootplateMotor) {
        this.hasFootplateMotor = hasFootplateMotor;
    }

    public void setHasFootplatePressureSwitchSensor(boolean hasFootplatePressureSwitchSensor) {
        this.hasFootplatePressureSwitchSensor = hasFootplatePressureSwitchSensor;
    }

    public void setHasGoldenMode(boolean hasGoldenMode) {
        this.hasGoldenMode = hasGoldenMode;
    }

    public void setHasGprsMode(boolean hasGprsMode) {
        this.hasGprsMode = hasGprsMode;
    }

    public void setHasGpsMode(boolean hasGpsMode) {
        this.hasGpsMode = hasGpsMode;
    }

    public void setHasLaserSensor(boolean hasLaserSensor) {
        this.hasLaserSensor = hasLaserSensor;
    }

    public void setHasMPU(boolean hasMPU) {
        this.hasMPU = hasMPU;
    }

    public void setHasMsNavigationMode(boolean hasMsNavigationMode) {
        this.hasMsNavigationMode = hasMsNavigationMode;
    }

    public void setHasSeatOneKeyLifting(boolean hasSeatOneKeyLifting) {
        this.hasSeatOneKeyLifting = hasSeatOneKeyLifting;
    }

    public void setHasSwingArmMotor(boolean hasSwingArmMotor) {
        this.hasSwingArmMotor = hasSwingArmMotor;
    }

    public void setHasSwingArmSquatCount(boolean hasSwingArmSquatCount) {
        this.hasSwingArmSquatCount = hasSwingArmSquatCount;
    }

    public void setHasUltrasonicSensor(boolean hasUltrasonicSensor) {
        this.hasUltrasonicSensor = hasUltrasonicSensor;
    }

    public void setHasUpperModuleMotor(boolean hasUpperModuleMotor) {
        this.hasUpperModuleMotor = hasUpperModuleMotor;
    }

    /**
     * Prints the flags as name=value pairs in declaration order, which puts hasGprsMode last,
     * whereas fetchValidAccessories checks GPRS right after GPS. A new flag appears in neither
     * place until it is added by hand.
     */
    @Override
    public String toString() {
        return "DeviceOptionalAccessoriesInfo{" +
                "hasSwingArmMotor=" + hasSwingArmMotor +
                ", hasMPU=" + hasMPU +
                ", hasColorfulLed=" + hasColorfulLed +
                ", hasSeatOneKeyLifting=" + hasSeatOneKeyLifting +
                ", hasBeltOneKeyLifting=" + hasBeltOneKeyLifting +
                ", hasAdvancedSOS=" + hasAdvancedSOS +
                ", hasUpperModuleMotor=" + hasUpperModuleMotor +
                ", hasFootplateMotor=" + hasFootplateMotor +
                ", hasFootplatePressureSwitchSensor=" + hasFootplatePressureSwitchSensor +
                ", hasSwingArmSquatCount=" + hasSwingArmSquatCount +
                ", hasDownhillMode=" + hasDownhillMode +
                ", hasCruiseMode=" + hasCruiseMode +
                ", hasFollowMode=" + hasFollowMode +
                ", hasMsNavigationMode=" + hasMsNavigationMode +
                ", hasDropMode=" + hasDropMode +
                ", hasGpsMode=" + hasGpsMode +
                ", hasAutoFoldMode=" + hasAutoFoldMode +
                ", hasAutoFoldProtection=" + hasAutoFoldProtection +
                ", hasUltrasonicSensor=" + hasUltrasonicSensor +
                ", hasLaserSensor=" + hasLaserSensor +
                ", hasCushionPressureSensor=" + hasCushionPressureSensor +
                ", hasGprsMode=" + hasGprsMode +
                '}';
    }
}
