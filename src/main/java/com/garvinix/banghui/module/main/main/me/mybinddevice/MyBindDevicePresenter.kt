/*
 * Actions the device-binding screen sends to its presenter; the bind and unbind actions take a
 * code returned from another screen.
 */
package com.garvinix.banghui.module.main.main.me.mybinddevice

interface MyBindDevicePresenter{
    fun handleDeviceBindInfoFromUser()
    fun handleDeviceBindInfoFromDevice(did:String)
    fun handleDeviceBind(did:String,code:String)
    fun handleDeviceUnBind(code:String)
    fun handleBindCode(member_id:String,showMobile:String)
    fun handleUnBindCode(member_id:String,showMobile:String)
}
