/*
 * String constants held in an annotation type, so each is implicitly public static final.
 */
package com.garvinix.baselibrary.bbrbroadcast.common;

public @interface Actions {
    /** 蓝牙状态 */
    String ACTION_BLE = "action.BLE_STATUS";
    /**
     * Unlike the other values, this one has no "action." prefix.
     */
    String ACTION_XIAOMI = "MiConnect.GattServer.StateChange";

    /** 连接链路 */
    String ACTION_FRAME = "action.FRAME";

    /** 设备 */
    String ACTION_DEVICE = "action.DEVICE";

    /** 用户 */
    String ACTION_USER = "action.USER";

    /** 极光推送 */
    String ACTION_JPUSH = "action.JPUSH";

    /** Socket */
    String ACTION_SOCKET = "action.SOCKET";
}
