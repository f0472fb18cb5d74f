package com.garvinix.baselibrary.bbrdevice.sport.mode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a value that carries the children's drive control mode (the drive permissions of
 * BbrChildrenDriveControlModeInfo).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BbrChildrenDriveControlMode {
}
