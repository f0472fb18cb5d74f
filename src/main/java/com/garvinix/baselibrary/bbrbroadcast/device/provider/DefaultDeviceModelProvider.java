/*
 * Acts only on broadcasts whose action is "action.FRAME", passing them to onReceiveFrame, a no-op
 * hook that subclasses override and read with the extract helpers.
 */
package com.garvinix.baselibrary.bbrbroadcast.device.provider;

import android.content.Context;
import android.content.Intent;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModelProvider;

public abstract class DefaultDeviceModelProvider extends BaseModelProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action.FRAME".equals(intent.getAction())) {
            onReceiveFrame(intent);
        }
    }

    protected void onReceiveFrame(Intent intent) {}

    /**
     * The intent must carry extras, because getExtras() returns null otherwise.
     */
    protected byte[] extractByteArray(Intent intent) {
        return intent.getExtras().getByteArray("action.extra.BYTEARRAY");
    }
    protected int extractActionOpt(Intent intent) {
        return intent.getExtras().getInt("action.extra.ACTION_OPT");
    }
}
