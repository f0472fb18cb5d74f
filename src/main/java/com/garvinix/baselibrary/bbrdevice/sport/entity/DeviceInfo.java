/*
 * Collects a snapshot of device status as thirty independent boolean flags. They cover power,
 * driving modes, locks, audio, fault and communication-timeout conditions, optional-function
 * switches and drive permissions. Each flag has one is-getter and one setter that read and write
 * the field directly, with no validation and no rule tying one flag to another. Whoever fills the
 * object sets the flags one at a time, and toString then prints them all for inspection.
 */
package com.garvinix.baselibrary.bbrdevice.sport.entity;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

/**
 * toString replaces any inherited version and prints only the fields declared in this class;
 * nothing else here calls into BaseEntity.
 */
public class DeviceInfo extends BaseEntity {
    /**
     * All fields are primitive booleans with no initializers, so a newly constructed instance
     * reports every condition as false: powered off, nothing timed out, no mode active.
     */
    private boolean turnOn; // 是否开机

    private boolean highSpeedMode; // 是否是高速模式
    /**
     * True means unlocked, so the default false reports the brake as locked.
     */
    private boolean brakeUnlocked; // 抱闸是否开锁
    private boolean ledOpened; // 灯是否开启
    private boolean remoteCtrling; // 是否遥控
    private boolean deviceLocked; // 是否锁定
    private boolean audioPromptOpened; // 是否提示
    private boolean audioAlarmOpened ; // 是否报警
    private boolean joyStickBrokenLine; // 摇杆手柄是否断线
    private boolean speedLimited;// 是否限速
    /**
     * This flag has a negative sense: true means the swing arm is not calibrated, so the default
     * false reads as calibrated.
     */
    private boolean swingArmNotCalibed; // 摆臂是否未校准
    private boolean adjustingMode; // 是否是调试模式
    private boolean downhillMode; // 是否是下坡模式

    // 巡航模式
    private boolean cruiseOpened;

    /**
     * There is one timeout flag per link, set independently of the Opened switches below. A link
     * can therefore be stored as timed out while its function is off, or the reverse, because the
     * code keeps no rule between them.
     */
    private boolean masterCANCommunicationTimeOut; // CAN主通信是否超时
    private boolean drive1CANCommunicationTimeOut; // 驱动1 CAN通信是否超时
    private boolean drive2CANCommunicationTimeOut; // 驱动2 CAN通信是否超时
    private boolean swingCountingCommunicationTimeOut; // 摆臂计数通信是否超时
    private boolean followCommunicationTimeOut; // 跟随通信是否超时
    private boolean magneticCommunicationTimeOut; // 磁导航通信是否超时
    private boolean dropCommunicationTimeOut; // 跌落通信是否超时

    /**
     * Only follow, magnetic navigation and drop have on/off switches here; the master CAN, the two
     * drive CAN links and swing counting have timeout flags but no matching switch.
     */
    private boolean followOpened; // 跟随是否开启
    private boolean msNavigationOpened; // 磁导航是否开启
    private boolean dropOpened; // 跌落是否开启

    /**
     * Real-time and permanent permissions are separate fields, and none is derived from another.
     * For example, bbrChildrenForeverAllowDrive true with bbrChildrenAllowDrive false is stored
     * exactly as given. These names match the four flags of BbrChildrenDriveControlModeInfo with a
     * bbrChildren prefix added.
     */
    private boolean bbrChildrenAllowDrive; // 是否允许行车，实时
    private boolean bbrChildrenForeverAllowDrive; // 是否允许行车，永久
    private boolean bbrChildrenAllowHighspeedDrive; // 是否允许高速行车，实时
    private boolean bbrChildrenForeverAllowHighspeedDrive; // 是否允许高速行车，永久

    /**
     * This flag is kept apart from deviceLocked; the two lock flags are read and written
     * separately, and neither setter touches the other.
     */
    private boolean bleLocked; // 蓝牙是否上锁

    private boolean wheelChairEnhanceMode; // 是否是轮椅增强模式

    /**
     * Getters use the is- prefix that JavaBeans tooling expects for boolean properties, so each
     * property name equals its field name (isTurnOn gives turnOn). Renaming a getter changes the
     * property name those tools see.
     */
    public boolean isAdjustingMode() {
        return adjustingMode;
    }

    public boolean isAudioAlarmOpened() {
        return audioAlarmOpened;
    }

    public boolean isAudioPromptOpened() {
        return audioPromptOpened;
    }

    public boolean isBbrChildrenAllowDrive() {
        return bbrChildrenAllowDrive;
    }

    public boolean isBbrChildrenAllowHighspeedDrive() {
        return bbrChildrenAllowHighspeedDrive;
    }

    public boolean isBbrChildrenForeverAllowDrive() {
        return bbrChildrenForeverAllowDrive;
    }

    public boolean isBbrChildrenForeverAllowHighspeedDrive() {
        return bbrChildrenForeverAllowHighspeedDrive;
    }

    public boolean isBleLocked() {
        return bleLocked;
    }

    public boolean isBrakeUnlocked() {
        return brakeUnlocked;
    }

    public boolean isCruiseOpened() {
        return cruiseOpened;
    }

    public boolean isDeviceLocked() {
        return deviceLocked;
    }

    public boolean isDownhillMode() {
        return downhillMode;
    }

    public boolean isDrive1CANCommunicationTimeOut() {
        return drive1CANCommunicationTimeOut;
    }

    public boolean isDrive2CANCommunicationTimeOut() {
        return drive2CANCommunicationTimeOut;
    }

    public boolean isDropCommunicationTimeOut() {
        return dropCommunicationTimeOut;
    }

    public boolean isDropOpened() {
        return dropOpened;
    }

    public boolean isFollowCommunicationTimeOut() {
        return followCommunicationTimeOut;
    }

    public boolean isFollowOpened() {
        return followOpened;
    }

    /**
     * highSpeedMode and speedLimited are separate flags, and nothing here stops both from being
     * true at once.
     */
    public boolean isHighSpeedMode() {
        return highSpeedMode;
    }

    public boolean isJoyStickBrokenLine() {
        return joyStickBrokenLine;
    }

    public boolean isLedOpened() {
        return ledOpened;
    }

    public boolean isMagneticCommunicationTimeOut() {
        return magneticCommunicationTimeOut;
    }

    public boolean isMasterCANCommunicationTimeOut() {
        return masterCANCommunicationTimeOut;
    }

    public boolean isMsNavigationOpened() {
        return msNavigationOpened;
    }

    public boolean isRemoteCtrling() {
        return remoteCtrling;
    }

    public boolean isSpeedLimited() {
        return speedLimited;
    }

    public boolean isSwingArmNotCalibed() {
        return swingArmNotCalibed;
    }

    public boolean isSwingCountingCommunicationTimeOut() {
        return swingCountingCommunicationTimeOut;
    }

    public boolean isTurnOn() {
        return turnOn;
    }

    public boolean isWheelChairEnhanceMode() {
        return wheelChairEnhanceMode;
    }

    /**
     * Setters assign the value directly and return nothing, so code that builds a status must call
     * one setter per flag. Any flag left unset keeps its earlier value, which is false on a new
     * instance.
     */
    public void setAdjustingMode(boolean adjustingMode) {
        this.adjustingMode = adjustingMode;
    }

    public void setAudioAlarmOpened(boolean audioAlarmOpened) {
        this.audioAlarmOpened = audioAlarmOpened;
    }

    public void setAudioPromptOpened(boolean audioPromptOpened) {
        this.audioPromptOpened = audioPromptOpened;
    }

    public void setBbrChildrenAllowDrive(boolean bbrChildrenAllowDrive) {
        this.bbrChildrenAllowDrive = bbrChildrenAllowDrive;
    }

    public void setBbrChildrenAllowHighspeedDrive(boolean bbrChildrenAllowHighspeedDrive) {
        this.bbrChildrenAllowHighspeedDrive = bbrChildrenAllowHighspeedDrive;
    }

    public void setBbrChildrenForeverAllowDrive(boolean bbrChildrenForeverAllowDrive) {
        this.bbrChildrenForeverAllowDrive = bbrChildrenForeverAllowDrive;
    }

    public void setBbrChildrenForeverAllowHighspeedDrive(boolean bbrChildrenForeverAllowHighspeedDrive) {
        this.bbrChildrenForeverAllowHighspeedDrive = bbrChildrenForeverAllowHighspeedDrive;
    }

    public void setBleLocked(boolean bleLocked) {
        this.bleLocked = bleLocked;
    }

    public void setBrakeUnlocked(boolean brakeUnlocked) {
        this.brakeUnlocked = brakeUnlocked;
    }

    public void setCruiseOpened(boolean cruiseOpened) {
        this.cruiseOpened = cruiseOpened;
    }

    public void setDeviceLocked(boolean deviceLocked) {
        this.deviceLocked = deviceLocked;
    }

    public void setDownhillMode(boolean downhillMode) {
        this.downhillMode = downhillMode;
    }

    public void setDrive1CANCommunicationTimeOut(boolean drive1CANCommunicationTimeOut) {
        this.drive1CANCommunicationTimeOut = drive1CANCommunicationTimeOut;
    }

    public void setDrive2CANCommunicationTimeOut(boolean drive2CANCommunicationTimeOut) {
        this.drive2CANCommunicationTimeOut = drive2CANCommunicationTimeOut;
    }

    public void setDropCommunicationTimeOut(boolean dropCommunicationTimeOut) {
        this.dropCommunicationTimeOut = dropCommunicationTimeOut;
    }

    public void setDropOpened(boolean dropOpened) {
        this.dropOpened = dropOpened;
    }

    public void setFollowCommunicationTimeOut(boolean followCommunicationTimeOut) {
        this.followCommunicationTimeOut = followCommunicationTimeOut;
    }

    public void setFollowOpened(boolean followOpened) {
        this.followOpened = followOpened;
    }

    public void setHighSpeedMode(boolean highSpeedMode) {
        this.highSpeedMode = highSpeedMode;
    }

    public void setJoyStickBrokenLine(boolean joyStickBrokenLine) {
        this.joyStickBrokenLine = joyStickBrokenLine;
    }

    public void setLedOpened(boolean ledOpened) {
        this.ledOpened = ledOpened;
    }

    public void setMagneticCommunicationTimeOut(boolean magneticCommunicationTimeOut) {
        this.magneticCommunicationTimeOut = magneticCommunicationTimeOut;
    }

    public void setMasterCANCommunicationTimeOut(boolean masterCANCommunicationTimeOut) {
        this.masterCANCommunicationTimeOut = masterCANCommunicationTimeOut;
    }

    public void setMsNavigationOpened(boolean msNavigationOpened) {
        this.msNavigationOpened = msNavigationOpened;
    }

    public void setRemoteCtrling(boolean remoteCtrling) {
        this.remoteCtrling = remoteCtrling;
    }

    public void setSpeedLimited(boolean speedLimited) {
        this.speedLimited = speedLimited;
    }

    public void setSwingArmNotCalibed(boolean swingArmNotCalibed) {
        this.swingArmNotCalibed = swingArmNotCalibed;
    }

    public void setSwingCountingCommunicationTimeOut(boolean swingCountingCommunicationTimeOut) {
        this.swingCountingCommunicationTimeOut = swingCountingCommunicationTimeOut;
    }

    public void setTurnOn(boolean turnOn) {
        this.turnOn = turnOn;
    }

    public void setWheelChairEnhanceMode(boolean wheelChairEnhanceMode) {
        this.wheelChairEnhanceMode = wheelChairEnhanceMode;
    }

    /**
     * Prints all thirty fields in declaration order as name=value pairs inside DeviceInfo{...},
     * for example DeviceInfo{turnOn=true, highSpeedMode=false, ...}. A new field stays out of this
     * text until it is added here by hand.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "turnOn=" + turnOn +
                ", highSpeedMode=" + highSpeedMode +
                ", brakeUnlocked=" + brakeUnlocked +
                ", ledOpened=" + ledOpened +
                ", remoteCtrling=" + remoteCtrling +
                ", deviceLocked=" + deviceLocked +
                ", audioPromptOpened=" + audioPromptOpened +
                ", audioAlarmOpened=" + audioAlarmOpened +
                ", joyStickBrokenLine=" + joyStickBrokenLine +
                ", speedLimited=" + speedLimited +
                ", swingArmNotCalibed=" + swingArmNotCalibed +
                ", adjustingMode=" + adjustingMode +
                ", downhillMode=" + downhillMode +
                ", cruiseOpened=" + cruiseOpened +
                ", masterCANCommunicationTimeOut=" + masterCANCommunicationTimeOut +
                ", drive1CANCommunicationTimeOut=" + drive1CANCommunicationTimeOut +
                ", drive2CANCommunicationTimeOut=" + drive2CANCommunicationTimeOut +
                ", swingCountingCommunicationTimeOut=" + swingCountingCommunicationTimeOut +
                ", followCommunicationTimeOut=" + followCommunicationTimeOut +
                ", magneticCommunicationTimeOut=" + magneticCommunicationTimeOut +
                ", dropCommunicationTimeOut=" + dropCommunicationTimeOut +
                ", followOpened=" + followOpened +
                ", msNavigationOpened=" + msNavigationOpened +
                ", dropOpened=" + dropOpened +
                ", bbrChildrenAllowDrive=" + bbrChildrenAllowDrive +
                ", bbrChildrenForeverAllowDrive=" + bbrChildrenForeverAllowDrive +
                ", bbrChildrenAllowHighspeedDrive=" + bbrChildrenAllowHighspeedDrive +
                ", bbrChildrenForeverAllowHighspeedDrive=" + bbrChildrenForeverAllowHighspeedDrive +
                ", bleLocked=" + bleLocked +
                ", wheelChairEnhanceMode=" + wheelChairEnhanceMode +
                '}';
    }
}
