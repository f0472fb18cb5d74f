package com.garvinix.banghui.module.main.main.device.settings.depmode.optionalaccessories;

/**
 * 可选配件
 */
interface OptionalAccessoriesModel {

}
