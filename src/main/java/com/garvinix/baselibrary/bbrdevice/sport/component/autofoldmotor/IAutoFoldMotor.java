/*
 * Contract for a folding motor: take or release control, move or stop it, and report each reply's
 * success flag to a listener through the matching notify method.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.autofoldmotor;

import com.garvinix.baselibrary.bbrdevice.sport.IEntity;

// 折叠电机
public interface IAutoFoldMotor extends IEntity {
    void enable();
    void disable();
    void move(boolean clockWise);
    void stop();
    int getMotorStatus();

    IAutoFoldMotor setAutoFoldMotorListener(IAutoFoldMotorListener listener);
    void notifyReleaseCtrl(boolean success);
    void notifyRequestCtrl(boolean success);
    void notifyCtrlAutoFoldMotor(boolean success);

    interface IAutoFoldMotorListener {
        void onReleaseCtrl(boolean success);
        void onRequestCtrl(boolean success);
        void onCtrlAutoFoldMotor(boolean success);
    }
}
