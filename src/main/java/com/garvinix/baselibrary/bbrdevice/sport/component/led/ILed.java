/*
 * Contract for the LED component: update calls push a LedInfo to the device, queryLedInfo asks for
 * its state, and the notify methods hand results to an ILedListener.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.led;

import com.garvinix.baselibrary.bbrdevice.sport.IEntity;
import com.garvinix.baselibrary.bbrdevice.sport.component.led.entity.LedInfo;

/**
 * desc: LED灯
 */
public interface ILed extends IEntity {
    /**
     * Returns this LED so calls can be chained.
     */
    ILed setLedListener(ILedListener ledListener);

    /**
     * led控制是否打开
     */
    void updateSwitchLed(LedInfo ledInfo);

    /**
     * led配置(颜色、模式)
     */
    void updateConfigLed(LedInfo ledInfo);

    /**
     * 查询LED信息 (开关状态、模式、颜色)
     */
    void queryLedInfo();

    /**
     * 获取Led信息
     */
    LedInfo getLedInfo();

    /**
     * 设置Led信息
     */
    void setLedInfo(LedInfo ledInfo);

    /**
     * 通知Led查询信息已更新
     */
    void notifyQueryLedInfoUpdated(LedInfo ledInfo);

    /**
     * 通知Led控制信息已更新
     *
     * @param isSuccess 控制是否成功
     */
    void notifyCtrlLedUpdated(boolean isSuccess);

    interface ILedListener {
        void onInfoUpdated(LedInfo ledInfo);

        void onCtrlLedUpdated(boolean isSuccess);
    }

    /**
     * Both callbacks are empty, so a subclass overrides only the one it needs.
     */
    abstract class SimpleILedListener implements ILedListener {
        @Override
        public void onInfoUpdated(LedInfo ledInfo) {
        }

        @Override
        public void onCtrlLedUpdated(boolean isSuccess) {
        }
    }
}
