/*
 * Single-method callback for a BLE scan timing out.
 */
package com.garvinix.baselibrary.bbrble;

/**
 * 扫描超时 回调
 */
public interface ScanTimeoutCallback {
    void onScanTimeout();
}
