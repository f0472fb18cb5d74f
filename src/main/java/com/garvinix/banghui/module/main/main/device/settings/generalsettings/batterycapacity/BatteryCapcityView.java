package com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterycapacity;

public interface BatteryCapcityView {

    /**
     * 电池容量信息更新
     *
     * @param value
     */
    void updateBattertCapacityInfoUpdated(int value);

    /**
     * @param batteryCapacityValue
     * @param batteryHealthValue   健康度
     */
    void updateQueryStateBatteryCapacityUpdated(int batteryCapacityValue, int batteryHealthValue);

}
