/*
 * String constants held in an annotation type, whose members are implicitly public static final,
 * so callers read them as ActionExtras.ACTION_EXTRA_BOOLEAN without any instance.
 */
package com.garvinix.baselibrary.bbrbroadcast.common;

public @interface ActionExtras {
    String ACTION_EXTRA_BYTEARRAY = "action.extra.BYTEARRAY";
    String ACTION_EXTRA_SOCKET_MESSAGE = "action.extra.SOCKET_MESSAGE";
    String ACTION_EXTRA_ACTION_OPT = "action.extra.ACTION_OPT";
    String ACTION_EXTRA_JPUSH_BUNDLE = "action.extra.JPUSH_BUNDLE";
    String ACTION_EXTRA_BLUETOOTH_DEVICE = "action.extra.BLUETOOTH_DEVICE";
    String ACTION_EXTRA_BOOLEAN = "action.extra.BOOLEAN";
    String ACTION_EXTRA_INTEGER = "action.extra.INTEGER";
    String ACTION_EXTRA_BBRUSER = "action.extra.BBRUSER";
}
