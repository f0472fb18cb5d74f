/*
 * Connection-screen model that returns the device API's bind-info request. Its subscribe and
 * unsubscribe hooks are empty because it holds no subscriptions of its own.
 */
package com.garvinix.banghui.module.main.main.device.connection;

import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.response.v4.BindDeviceInfoFromDeviceResponse;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;

import io.reactivex.Observable;

class ConnectModelImpl extends BaseModel implements ConnectModel{

    @Override
    protected void subscribeModelProvider() {

    }

    @Override
    protected void unsubscribeModelProvider() {

    }

    @Override
    public Observable<BindDeviceInfoFromDeviceResponse> getDeviceBindInfoFromDevice(String bindCode) {
        // Returns the API observable unchanged, so the presenter sets the threading and
        // subscribes.
        return BbrAPI.getInstance().getDeviceAPI().getDeviceBindInfoFromDevice(bindCode);
    }

}
