/*
 * Marker interface for the training settings model; it declares nothing.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.train;

interface TrainSettingModel {

}
