/*
 * Empty model contract that the model implementation declares.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlsensordatatransfer;

interface CtrlSensorDataTransferModel {

}
