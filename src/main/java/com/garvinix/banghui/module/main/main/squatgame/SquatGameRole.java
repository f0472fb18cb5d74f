/*
 * Four role indices from 0 to 3, plus -1 for unknown.
 */
package com.garvinix.banghui.module.main.main.squatgame;

public @interface SquatGameRole {
    int ROLE_1 = 0;
    int ROLE_2 = 1;
    int ROLE_3 = 2;
    int ROLE_4 = 3;
    int UNKNOWN = -1;
}
