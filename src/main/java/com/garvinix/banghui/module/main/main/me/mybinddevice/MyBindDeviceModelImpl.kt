/*
 * Implements the device-binding operations by delegating to the device API of the BbrAPI
 * singleton. It adds no threading, caching or error handling, and the subscribe and unsubscribe
 * hooks are empty.
 */
package com.garvinix.banghui.module.main.main.me.mybinddevice

import com.garvinix.banghui.common.api.BbrAPI
import com.garvinix.banghui.common.api.body.BindDeviceBody
import com.garvinix.banghui.common.api.response.v4.BindDeviceInfoFromDeviceResponse
import com.garvinix.banghui.common.api.response.v4.BindDeviceInfoFromUserResponse
import com.garvinix.banghui.common.bbrentity.v4.BindDeviceInfo
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel

import io.reactivex.Observable

import retrofit2.Response

class MyBindDeviceModelImpl : BaseModel(), MyBindDeviceModel {
    override fun subscribeModelProvider() {
    }

    override fun getDeviceBindInfoFromUser(): Observable<BindDeviceInfoFromUserResponse> {
        // Takes no argument; unlike the device lookup below, no ID is passed in.
        return BbrAPI.getInstance().deviceAPI.deviceBindInfoFromUser
    }

    override fun getDeviceBindInfoFromDevice(did:String): Observable<BindDeviceInfoFromDeviceResponse> {
        return BbrAPI.getInstance().deviceAPI.getDeviceBindInfoFromDevice(did)
    }

    /**
     * Both values travel in one BindDeviceBody request body, while the other calls pass their
     * argument straight to the API method.
     */
    override fun bindDevice(did: String, code: String): Observable<BindDeviceInfo>{
        val body = BindDeviceBody()
        body.code = code
        body.did = did
        return BbrAPI.getInstance().deviceAPI.bindDevice(body)
    }

    override fun unBindDevice(code: String): Observable<Response<Void>> {
        return BbrAPI.getInstance().deviceAPI.unBindDevice(code)
    }

    override fun unsubscribeModelProvider() {
    }
}
