/*
 * Relays hub motor data to a HubMotorOtherParamModelCallback from two sources: a frame broadcast
 * receiver carrying drive-parameter groups, and a listener on the SportDevice singleton for the
 * unique id and wheel data. subscribeModelProvider creates and registers both, and
 * unsubscribeModelProvider removes them, so subscribe must run first.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm;

import com.garvinix.banghui.common.bbrbroadcast.BroadcastHelper;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;
import com.garvinix.baselibrary.bbrutil.ContextUtil;

class HubMotorOtherParamModelImpl extends BaseModel implements HubMotorOtherParamModel {

    /**
     * Receives every relayed value; set once in the constructor.
     */
    private HubMotorOtherParamModelCallback mHubMotorOtherParmModelCallback;
    /**
     * Both are kept as fields so unsubscribe removes the same instances that subscribe registered.
     */
    IDeviceListener deviceListener;
    MyConfigBroadcastReceiver configBroadcastReceiver;

    public HubMotorOtherParamModelImpl(HubMotorOtherParamModelCallback hubMotorOtherParmModelCallback) {
        this.mHubMotorOtherParmModelCallback = hubMotorOtherParmModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        // Each listener method passes its values on unchanged to the matching callback method.
        configBroadcastReceiver = new MyConfigBroadcastReceiver(new MyConfigBroadcastListener() {
            @Override
            public void forwardBackSpeedParamInfoReceived(double maxSpeedVals, double lowSpeedVals, double scaleSpeedLevels) {
                mHubMotorOtherParmModelCallback.callbackHubMotorOtherParamForwardBackSpeedParamInfoReceived(maxSpeedVals,lowSpeedVals,scaleSpeedLevels);
            }

            @Override
            public void lineSpeedParamInfoReceived(double maxLineSpeed, double ctrlPer, double accePer, double dcePer) {
                mHubMotorOtherParmModelCallback.callbackHubMotorOtherParamLineSpeedParamInfoReceived(maxLineSpeed,ctrlPer,accePer,dcePer);
            }

            @Override
            public void maxYawParamInfoReceived(double maxYawVal) {
                mHubMotorOtherParmModelCallback.callbackHubMotorOtherParamMaxYawParamInfoReceived(maxYawVal);
            }

            @Override
            public void joyStickParamInfoReceived(double joyStickDirectRadio, double joyStickStrengthRadio, double joyStickUseRadio) {
                mHubMotorOtherParmModelCallback.callbackHubMotorOtherParamJoyStickParamInfoReceived(joyStickDirectRadio,joyStickStrengthRadio,joyStickUseRadio);
            }

            @Override
            public void turnPlanSpeedInfoReceived(double TurnPlanHighSpeedDefault, double TurnPlanMediumSpeedDefault, double TurnPlanLowSpeedDefault) {
                mHubMotorOtherParmModelCallback.callbackHubMotorOtherParamTurnPlanSpeedInfoReceived(TurnPlanHighSpeedDefault,TurnPlanMediumSpeedDefault,TurnPlanLowSpeedDefault);
            }


        });
        // Registers the receiver so broadcast frames reach the listener above.
        BroadcastHelper.registerFrameBroadcastReceiver(ContextUtil.getContext(), configBroadcastReceiver);


        // Overrides only the two device events this model relays.
        deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onIDQueryUniqueId(String uniqueId) {
                mHubMotorOtherParmModelCallback.callbackIDQueryUniqueId(uniqueId);
            }

            @Override
            public void onQueryStateBatteryCapacityUpdated(int leftWheelDiameter, int rightWheelDiameter, int inclinedAngle, int batteryCapacity) {
                mHubMotorOtherParmModelCallback.callbackWheelDiameterInfoUpdated(leftWheelDiameter,rightWheelDiameter,inclinedAngle);
            }
        };
        SportDevice.getInstance().addDeviceListener(deviceListener);
    }

    @Override
    protected void unsubscribeModelProvider() {
        // Undoes both registrations from subscribeModelProvider, using the stored instances.
        BroadcastHelper.unRegisterLocalBroadcastReceiver(ContextUtil.getContext(), configBroadcastReceiver);
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
