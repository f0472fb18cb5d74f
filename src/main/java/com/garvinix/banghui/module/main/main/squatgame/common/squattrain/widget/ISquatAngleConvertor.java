/*
 * Supplies the current squat angle, in degrees, as a float.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget;

public interface ISquatAngleConvertor {
    float getSquatAngleDegree();
}
