/*
 * Empty interface naming the device fragment's presenter role.
 */
package com.garvinix.banghui.module.main.main.device;

public interface DeviceV2FgPresenter {
}
