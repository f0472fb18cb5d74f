/*
 * Duty-cycle codes in which each value equals the percentage in its name. For example, PWM10 is
 * 0x0A, which is 10, and PWM100 is 0x64, which is 100.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.mode;

/**
 * pwm占空比设置
 */
public @interface PWM {
    int PWM0 = 0x00;
    int PWM10 = 0x0A;
    int PWM20 = 0x14;
    int PWM30 = 0x1E;
    int PWM40 = 0x28;
    int PWM50 = 0x32;
    int PWM60 = 0x3C;
    int PWM70 = 0x46;
    int PWM80 = 0x50;
    int PWM55 = 0X37;
    int PWM65 = 0x41;
    int PWM75 = 0x4B;
    int PWM85 = 0x55;
    int PWM90 = 0X5A;
    int PWM95 = 0X5F;
    int PWM100 = 0X64;
}
