/*
 * Empty model type that HubMotorParmModelImpl implements for this screen.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubmotorparm;

interface HubMotorParmModel {
}
