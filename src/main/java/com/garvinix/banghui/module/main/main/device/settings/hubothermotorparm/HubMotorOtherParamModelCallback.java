/*
 * Callbacks through which HubMotorOtherParamModelImpl hands data to its owner. The first five
 * deliver drive-parameter groups from the config broadcast receiver. The last two come from the
 * sport device listener and give wheel diameters with the inclined angle, and the device's unique
 * id.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm;

interface HubMotorOtherParamModelCallback {

    void callbackHubMotorOtherParamForwardBackSpeedParamInfoReceived(double maxSpeedVals,double lowSpeedVals,double scaleSpeedLevels);

    void callbackHubMotorOtherParamLineSpeedParamInfoReceived(double maxLineSpeed,double ctrlPer,double accePer,double dcePer);

    void callbackHubMotorOtherParamMaxYawParamInfoReceived(double maxYawVal);

    void callbackHubMotorOtherParamJoyStickParamInfoReceived(double joyStickDirectRadio,double joyStickStrengthRadio,double joyStickUseRadio);

    void callbackHubMotorOtherParamTurnPlanSpeedInfoReceived(double TurnPlanHighSpeedDefault,double TurnPlanMediumSpeedDefault, double TurnPlanLowSpeedDefault);

    /**
     * Receives the wheel values from the battery capacity update; the capacity itself is not
     * passed on.
     */
    void callbackWheelDiameterInfoUpdated(int leftWheelDiameter, int rightWheelDiameter, int inclinedAngle);

    void callbackIDQueryUniqueId(String uniqueId);

}
