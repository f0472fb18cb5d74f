package com.garvinix.banghui.module.main.main.device.settings.advancedsettings.calib.calibbelttightenedpos;

/**
 * model声明
 */
interface CalibMotorModel {
//    可以在这定义Model的业务方法
}
