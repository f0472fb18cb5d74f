/*
 * Declares an empty model type that FootPressMotorModelImpl implements.
 */
package com.garvinix.banghui.module.main.main.device.footpressmotor;

interface FootPressMotorModel {
}
