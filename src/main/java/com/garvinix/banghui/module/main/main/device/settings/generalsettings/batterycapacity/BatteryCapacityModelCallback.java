/*
 * The callback through which the model passes battery capacity results from the device to its
 * presenter.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterycapacity;

public interface BatteryCapacityModelCallback {
    /**
     * 电池容量信息更新
     *
     * @param curentCapacity
     * @param resistance
     */
    void callbackBatteryCapacityInfoUpdated(int curentCapacity, int resistance);

    void updateQueryStateBatteryCapacityUpdated(int curentCapacity, int resistance);
}
