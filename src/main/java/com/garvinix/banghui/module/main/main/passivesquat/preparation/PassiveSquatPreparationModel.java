/*
 * Empty marker interface that types the passive squat preparation model.
 */
package com.garvinix.banghui.module.main.main.passivesquat.preparation;

interface PassiveSquatPreparationModel {
}
