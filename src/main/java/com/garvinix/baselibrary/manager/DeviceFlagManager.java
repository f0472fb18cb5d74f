/*
 * Keeps device status as bit flags packed into one int, plus three integer readings in a static
 * array indexed by the *_VAL keys. The single instance is created on first getInstance and
 * registered with SingleInstances, so batchDestroy can drop it. setFlag and removeFlag change
 * bits, each is* query tests one bit, and clearFlag resets them all. Flags belong to the instance,
 * so destroy plus a new getInstance starts from zero, while stateVals is static and keeps its
 * values.
 */
package com.garvinix.baselibrary.manager;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;

/**
 * <p/>
 * 设备有标记,如:充电标记,人是否脱离滚轮标记,使用该类来管理这些标记,而不是使用全局变量
 */
public class DeviceFlagManager implements BaseSingleInstance {

    /**
     * 设备是否和主机板连接上标志
     */
    public static final int CONNECTED_FLAG = 1 << 1;
    /**
     * 人是否在滚轮上标志
     */
    public static final int PERSON_IN_POSITION_FLAG = 1 << 2;
    /**
     * 设备是否在充电标志
     */
    public static final int IN_CHARGING = 1 << 3;
    /**
     * 设备是否唤醒标志
     */
    public static final int WAKE_UP_FLAG = 1 << 0;
    /**
     * 是否是站立版本,还是坐姿版本
     */
    public static final int IS_STAND_VERSION = 16;
    /**
     * 是否是电推杆版本,还是非电推杆版本
     */
    public static final int IS_ELECTRIC_ACTUATOR_VERSION = 32;
    /**
     * 是否不可控
     */
    public static final int IS_DRIVE_ERROR = 64;

    /**
     * These are indexes into stateVals, so only 0, 1 and 2 are valid keys; any other key makes
     * getStateVal or setStateVal throw ArrayIndexOutOfBoundsException.
     */
    public static final int LEFT_BELT_VAL = 0; // 左腿膝关节弯曲角度
    public static final int RIGHT_BELT_VAL = 1; // 右腿膝关节弯曲角度
    public static final int SEAT_VAL = 2; // 坐姿弯曲角度

    /**
     * 设备标志位
     */
    private int deviceFlags;
    private static DeviceFlagManager instance;

    /**
     * 各种功能相关数值(腿带,坐姿角度等)
     */
    private static final int[] stateVals = new int[3];

    private DeviceFlagManager() {
    }

    /**
     * @return 设备标志
     */
    private int getFlags() {
        return deviceFlags;
    }

    /**
     * 初始化
     */
    public static DeviceFlagManager getInstance() {
        // After destroy has nulled the reference, the next call builds a fresh object with all
        // flags zero and registers that new object.
        if (instance == null) {
            instance = new DeviceFlagManager();
            SingleInstances.getInstance().addInstance(instance);
        }
        return instance;
    }

    /**
     * 清除所有标志位
     */
    public void clearFlag() {
        this.deviceFlags = 0;
    }

    @Override
    public void destroy() {
        if (instance != null) {
            // Only the static reference is dropped; code still holding the old object keeps
            // reading its old flags.
            instance = null;
        }
    }

    /**
     * @param key 键索引
     * @return 设备数值状态
     */
    public int getStateVal(int key) {
        return stateVals[key];
    }

    /**
     * @return 设备是否连接
     */
    public boolean isConnected() {
        // Each query masks one bit, e.g. with CONNECTED_FLAG and IN_CHARGING set the flags are 2 |
        // 8 = 10, and 10 & 2 = 2, which is non-zero, so this returns true.
        return (getFlags() & CONNECTED_FLAG) != 0;
    }

    public boolean isDriveError() {
        return (getFlags() & IS_DRIVE_ERROR) != 0;
    }

    /**
     * @return 当前的设备是否是电动版本
     */
    public boolean isElectricActuatorVersion() {
        return (getFlags() & IS_ELECTRIC_ACTUATOR_VERSION) != 0;
    }

    /**
     * @return 设备是否在充电
     */
    public boolean isInCharging() {
        return (getFlags() & IN_CHARGING) != 0;
    }

    /**
     * @return 人是否在滚轮上
     */
    public boolean isPersonInPosition() {
        return (getFlags() & PERSON_IN_POSITION_FLAG) != 0;
    }

    /**
     * @return 当前设备是否是站立版本
     */
    public boolean isStandVersion() {
        return (getFlags() & IS_STAND_VERSION) != 0;
    }

    /**
     * @return 设备是否唤醒
     */
    public boolean isWakeUp() {
        return (getFlags() & WAKE_UP_FLAG) != 0;
    }

    public void removeFlag(int newFlag) {
        // Clears every bit set in the argument, so several flags can be removed at once:
        // removeFlag(CONNECTED_FLAG | IN_CHARGING) on flags 10 leaves 0.
        this.deviceFlags = this.deviceFlags & (~newFlag);

    }

    public void setFlag(int newFlag) {
        // ORs the bits in, so setting a flag that is already set changes nothing.
        this.deviceFlags = this.deviceFlags | newFlag;
    }

    public void setStateVal(int key, int value) {
        // The stored value ends up equal to value either way; the key must be 0 to 2.
        if (DeviceFlagManager.stateVals[key] != value)
            DeviceFlagManager.stateVals[key] = value;// key不能越界
    }

}
