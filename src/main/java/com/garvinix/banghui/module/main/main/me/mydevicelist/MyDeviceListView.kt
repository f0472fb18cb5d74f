/*
 * View contract that the device list activity implements; it declares no members.
 */
package com.garvinix.banghui.module.main.main.me.mydevicelist

interface MyDeviceListView {

}
