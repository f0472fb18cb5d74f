package com.garvinix.baselibrary.bbrdevice.sport.component.battery;

import com.garvinix.baselibrary.bbrdevice.sport.IDeviceError;

// 电池故障
public interface IBatteryError extends IDeviceError {
}
