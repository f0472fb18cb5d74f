/*
 * Empty interface that the passive squat model implements.
 */
package com.garvinix.banghui.module.main.main.passivesquat;

interface PassiveSquatModel {
}
