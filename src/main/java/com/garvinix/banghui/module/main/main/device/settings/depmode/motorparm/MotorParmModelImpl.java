/*
 * Model whose subscribe and unsubscribe hooks do nothing; motor data reaches the screen through
 * device callbacks the presenter handles.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.motorparm;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;

class MotorParmModelImpl extends BaseModel implements MotorParmModel {

    @Override
    protected void subscribeModelProvider() {

    }

    @Override
    protected void unsubscribeModelProvider() {

    }
}
