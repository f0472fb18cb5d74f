/*
 * Remote device-binding operations, each returned as an Observable for the caller to schedule and
 * subscribe to. unBindDevice yields the raw Response, so success has to be read from its HTTP
 * status.
 */
package com.garvinix.banghui.module.main.main.me.mybinddevice

import com.garvinix.banghui.common.api.response.v4.BindDeviceInfoFromDeviceResponse
import com.garvinix.banghui.common.api.response.v4.BindDeviceInfoFromUserResponse
import com.garvinix.banghui.common.bbrentity.v4.BindDeviceInfo

import io.reactivex.Observable

import retrofit2.Response

interface MyBindDeviceModel{
    fun getDeviceBindInfoFromUser(): Observable<BindDeviceInfoFromUserResponse>
    fun getDeviceBindInfoFromDevice(did:String): Observable<BindDeviceInfoFromDeviceResponse>
    fun bindDevice(did:String, code:String): Observable<BindDeviceInfo>
    fun unBindDevice(code:String): Observable<Response<Void>>
}
