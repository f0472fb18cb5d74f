package com.garvinix.banghui.common.api.response.v4;

/**
 * Answer of the OTA log report. Nothing in it is read; its arrival is the whole result.
 */
public class DeviceReoprtOtaResponse {

}
