/*
 * Device error contract for hub motors that also reports whether the error came from the left or
 * the right side.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor;

import com.garvinix.baselibrary.bbrdevice.sport.IDeviceError;

public interface IHubMotorError extends IDeviceError {
    /**
     * 是否左错误，如果true 代表左报错，否则右报错
     */
    boolean isLeftError();
}
