/*
 * Actions the view asks of its presenter: request motor control, and end it.
 */
package com.garvinix.banghui.module.main.main.device.ctrlhubmotor;

interface CtrlHubMotorPresenter {
    void handleRequestCtrl();

    void handleDestroyTasks();

}
