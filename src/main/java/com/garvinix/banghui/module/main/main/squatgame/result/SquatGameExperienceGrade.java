/*
 * Int codes for a squat game experience grade, from 0 unknown up to 3 hard.
 */
package com.garvinix.banghui.module.main.main.squatgame.result;

@interface SquatGameExperienceGrade {

    int UNKNOWN = 0;
    int EASY = 1;
    int NORMAL = 2;
    int HARD = 3;

}
