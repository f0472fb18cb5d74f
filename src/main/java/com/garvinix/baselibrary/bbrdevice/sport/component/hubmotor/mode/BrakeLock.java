/*
 * Source-only int constants for the brake lock state: 1 is unlocked, 2 is locked.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.mode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * desc: 刹车锁止
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BrakeLock {
    int UNLOCKED = 1;   // 未上锁
    int LOCKED = 2;     // 上锁
}
