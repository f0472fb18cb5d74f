/*
 * Lists the screen updates the presenter drives: the device ID, section values received from the
 * device, and a full redraw after rows are rewritten locally.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm;

interface HubMotorOtherParamView {

    void updateIDQueryUniqueId(String uniqueIdHex);
    
    void updateQueryStateWheelDiameterUpdated(int wheelDiameter);

    /**
     * Called after setingHistoryOtherDrive has rewritten row values, so the view should redraw
     * from its list.
     */
    void updateViewHubMotorOtherParamFreshView();

    void updateViewHubMotorOtherParamJoyStickParamInfoReceived(double deadZoneRho, double deadZoneForward, double deadZoneTurn);

    void updateViewHubMotorOtherParamForwardBackSpeedParamInfoReceived(double accelSpeedForwardNormal, double accelSpeedForwardEnhance, double accelSpeedBackward);

    void updateViewHubMotorOtherParamMaxYawParamInfoReceived(double maxTurningSpeed);

    void updateViewHubMotorOtherParamLineSpeedParamInfoReceived(double accelSpeedUp, double accelSpeedDownMin, double accelSpeedDownMax, double accelSpeedDownEmergency);

    void updateViewHubMotorOtherParamTurnPlanSpeedInfoReceived(double angularAccelSpeedMin, double angularAccelSpeedMax, double angularAccelSpeedSmoothAlpha);

}
