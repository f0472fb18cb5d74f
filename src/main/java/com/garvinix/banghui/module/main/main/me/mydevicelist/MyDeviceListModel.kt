/*
 * Model contract for the device list screen; it declares no members.
 */
package com.garvinix.banghui.module.main.main.me.mydevicelist

interface MyDeviceListModel {

}
