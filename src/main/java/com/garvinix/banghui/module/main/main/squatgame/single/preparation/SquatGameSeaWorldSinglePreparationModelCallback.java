/*
 * Lets the model hand raw swing-arm sensor readings back to its owner.
 */
package com.garvinix.banghui.module.main.main.squatgame.single.preparation;

interface SquatGameSeaWorldSinglePreparationModelCallback {
    void callbackQuerySwingArmSensorData(int value);
}
