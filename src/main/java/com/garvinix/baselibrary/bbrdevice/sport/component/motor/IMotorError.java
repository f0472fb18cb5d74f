/*
 * Empty marker interface that only extends IDeviceError without adding members.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor;

import com.garvinix.baselibrary.bbrdevice.sport.IDeviceError;

public interface IMotorError extends IDeviceError {
}
