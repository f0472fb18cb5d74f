/*
 * Lists the actions the preparation screen asks of its presenter: the device readiness check,
 * swing-arm calibration, game creation and abort.
 */
package com.garvinix.banghui.module.main.main.squatgame.single.preparation;

interface SquatGameSeaWorldSinglePreparationPresenter {
    void handleDestroyTasks();

    void handleCheckBbrDeviceReady(SquatGameSeaWorldSinglePreparationPresenterImpl.OnCheckReadyListener onCheckReadyListener);

    void handleAbortSingleGame();

    void handleCreateSingleGame();

    void handleStartCalibSwingArmVerticalPosition();

    void handleStartModifyCalibSwingArmVerticalPosition();
}
