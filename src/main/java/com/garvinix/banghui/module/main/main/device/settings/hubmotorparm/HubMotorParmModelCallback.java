/*
 * Methods through which the model passes hub-motor parameters, set-parameter results and
 * speed-compensation values back to its owner.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubmotorparm;

import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;

interface HubMotorParmModelCallback {
    void callbackHubMotorParmUpdated(HubMotorParm hubMotorParm);

    void callbackHubMotorSetParm(boolean resultcode);

    void callbackSpeedCompensation(int speedCompensation);
}
