/*
 * Contract for a battery: query its info, select a battery type, and report replies to a listener.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.battery;

import com.garvinix.baselibrary.bbrdevice.sport.IEntity;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;

// 电池
public interface IBattery extends IEntity {
    BatteryInfo getInfo();
    void queryInfo();
    void selectType(int type);

    IBattery setBatteryListener(IBatteryListener listener);
    void setInfo(BatteryInfo info);
    void notifyInfoUpdated(BatteryInfo info);
    void notifySelectBatteryUpdated(boolean select);

    interface IBatteryListener {
        void onInfoUpdated(BatteryInfo batteryInfo);
        void onSelectBatteryUpdated(boolean select);
    }

    /**
     * Adapter with empty bodies for both callbacks, so a listener can override only the one it
     * needs.
     */
    abstract class SimpleIBatteryListener implements IBatteryListener {
        @Override
        public void onInfoUpdated(BatteryInfo batteryInfo) {

        }

        @Override
        public void onSelectBatteryUpdated(boolean select) {

        }
    }
}
