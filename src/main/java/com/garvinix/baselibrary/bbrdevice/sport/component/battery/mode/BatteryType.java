/*
 * Source-only int constants naming battery kinds; with SOURCE retention the annotation is gone
 * after compilation.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.battery.mode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BatteryType {
    /**
     * ADC电池
     */
    int ADC = 0;
    /**
     * 直力485电池
     */
    int ZHILI_485 = 1;
    /**
     * 百卫485电池
     */
    int BAIWEI_485 = 2;
}
