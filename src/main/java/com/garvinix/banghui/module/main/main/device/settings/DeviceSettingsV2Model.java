/*
 * Empty marker type declared by the settings model implementation.
 */
package com.garvinix.banghui.module.main.main.device.settings;

interface DeviceSettingsV2Model {
}
