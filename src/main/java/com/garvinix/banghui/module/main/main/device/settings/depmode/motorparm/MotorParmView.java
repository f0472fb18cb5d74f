/*
 * Callbacks the presenter uses to drive the screen: show or hide the loading dialog, and display a
 * motor's live info or parameters.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.motorparm;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;

interface MotorParmView {

    void updateShowLoading();

    void updateHideLoading();

    void updateMotorInfo(MotorInfo motorInfo);

    void updateMotorParm(MotorParm motorParm);
}
