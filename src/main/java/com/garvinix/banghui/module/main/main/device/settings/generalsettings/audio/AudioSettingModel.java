package com.garvinix.banghui.module.main.main.device.settings.generalsettings.audio;

/**
 * 声音设置
 */

interface AudioSettingModel {
}
