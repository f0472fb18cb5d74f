/*
 * Compile-time feature switches; ENABLE_TEST_BLE_CONNECTION alone is not final, so it can be
 * changed at runtime.
 */
package com.garvinix.baselibrary.bbrutil;

public class Dep {
    /* 单体调试 */
    public static final boolean ENABLE_SINGLE_DEBUG = false;
    /* 测试ble非正常连接 */
    public static boolean ENABLE_TEST_BLE_CONNECTION = false;
    /* 开启后加入强度检查 */
    public static final boolean ENABLE_CHECK_STRENGTH = true;
    /* 开启后加入摆臂检查 */
    public static final boolean ENABLE_CHECK_SWING_ARM_DATA = true;
}
