/*
 * Screen calls made by the hub motor presenter: showing parms and speed compensation, and showing
 * or hiding the setting state.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubmotorparm;

import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;

interface HubMotorParmView {
    void updateParm(HubMotorParm parm);

    void updateShowSetting();

    void updateHideSetting();

    void updateSpeedComp(int speedComp);

}
