/*
 * Declares a single no-argument, no-result callback for implementers to supply.
 */
package com.garvinix.banghui.module.main.main

interface OnJumpToDeviceToConnet {
    fun jumpToDevice()
}
