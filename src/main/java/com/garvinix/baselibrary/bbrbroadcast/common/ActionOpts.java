/*
 * Integer codes grouped by hundreds, one block per subject, declared in an annotation type so each
 * is an implicit public static final compile-time constant that can serve as a switch case label.
 */
package com.garvinix.baselibrary.bbrbroadcast.common;

public @interface ActionOpts {
    /** 蓝牙 */
    int ACTION_OPT_BLE_FOUND = 200;
    /**
     * Values are distinct across all blocks, so one switch can mix codes from several blocks
     * without duplicate labels; a new code has to keep that property.
     */
    int ACTION_OPT_BLE_READ_RSSI = 201;
    int ACTION_OPT_BLE_DISCONNECTED = 202;
    int ACTION_OPT_BLE_CONNECTED = 203;
    int ACTION_OPT_BLE_WRITE_CHARACTERISTIC = 204;
    int ACTION_OPT_BLE_READ_CHARACTERISTIC = 205;


    /** 链路 */
    int ACTION_OPT_FRAME_RECEIVED = 100;
    int ACTION_OPT_FRAME_SENDED = 101;


    /** 设备 */
    int ACTION_OPT_DEVICE_WAKE_UP = 300;
    int ACTION_OPT_DEVICE_USER_IN_POSITION = 301;
    int ACTION_OPT_DEVICE_IN_CHARGING = 302;

    /** 用户 */
    int ACTION_OPT_USER_LOGIN = 400;
    int ACTION_OPT_USER_LOGOUT = 401;
    int ACTION_OPT_USER_UPDATE = 402;

    /** 极光推送 */
    int ACTION_OPT_JPUSH_REGISTRATION_ID = 500;
    int ACTION_OPT_JPUSH_MESSAGE_RECEIVED = 501;
    int ACTION_OPT_JPUSH_NOTIFICATION_RECEIVED = 502;
    int ACTION_OPT_JPUSH_NOTIFICATION_OPENED = 503;

    /** Socket */
    int ACTION_OPT_SOCKET_MESSAGE_RECEIVED = 601;
    int ACTION_OPT_SOCKET_INITIAL_FEEDBACK = 602;
    int ACTION_OPT_SOCKET_HEART_BEAT_TIME_OUT = 603;
}
