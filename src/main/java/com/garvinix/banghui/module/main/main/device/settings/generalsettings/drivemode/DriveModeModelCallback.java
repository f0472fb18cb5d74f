/*
 * Receives DriveModeModelImpl's device replies: the wheel diameter with both wheel speeds, and the
 * device unique id.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.drivemode;

public interface DriveModeModelCallback {
    void callbackWheelDiameterInfoUpdated(int wheelDiameterType, int leftWheelSpeed, int rightWheelSpeed);
    void  callbackIDQueryUniqueId(String id);
}
