/*
 * Empty interface naming the device fragment's model role.
 */
package com.garvinix.banghui.module.main.main.device;

public interface DeviceV2FgModel {
}
