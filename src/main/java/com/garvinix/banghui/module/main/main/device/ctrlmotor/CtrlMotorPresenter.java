/*
 * Actions the motor-control page can ask for: run or stop the selected motor, choose which motor
 * to control, check which optional motors exist, and leave the page.
 */
package com.garvinix.banghui.module.main.main.device.ctrlmotor;

interface CtrlMotorPresenter {
    void handleMotorRunFwd();
    void handleMotorRunRev();
    void handleMotorStop();

    boolean handleHasSwingArmMotor();

    boolean handleHasUpperModuleMotor();

    void handleSelectSwingMotor();

    void handleSelectUpperModuleMotor();

    void handleSelectBeltMotor();

    void handleSelectFootplateMotor();

    void handleSelectSeatMotor();

    void handleDestroyTasks();

    boolean handleHasFootplateMotor();
}
