/*
 * The requests the activity can make of its presenter: write the battery capacity, set the battery
 * light, or start a capacity query.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterycapacity;

public interface BatteryCapacityPresenter {

    /**
     * 设置电池容量
     * @param batteryCapacity
     */
    void handleChangeBatteryCapacity(int batteryCapacity);

    /**
     * 灯光设置
     * @param isOn
     * @param lightSpeed
     */
    void handleChangeBatteryLight(boolean isOn,int lightSpeed);

    void handleQueryBatteryCapacity(boolean isQuerying);

}
