/*
 * Receiver base that routes app broadcasts to per-group hooks and offers typed readers for the
 * extras BroadcastHelper puts. onReceive picks one hook by the intent's action and then always
 * calls onReceiveCompleted. Subclasses override only the hooks they need. Inside a hook they call
 * getActionOpt to tell the group's events apart before reading the matching payload getter.
 */
package com.garvinix.banghui.common.bbrbroadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.common.socket.message.SocketPacket;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrbroadcast.common.ActionExtras;
import com.garvinix.baselibrary.bbrbroadcast.common.Actions;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModelProvider;

/**
 * 广播Model提供者
 */
public abstract class DefaultModelProvider extends BaseModelProvider {

    /**
     * Every getter calls getExtras() without a null check, so it relies on the intent having
     * extras. Any intent built by BroadcastHelper has them, because the opt is always put. A
     * missing key reads back as null, false or 0.
     */
    protected Member getMember(Intent intent) {
        return intent.getExtras().getParcelable(ActionExtras.ACTION_EXTRA_BBRUSER);
    }

    protected BleDevice getBleDevice(Intent intent) {
        return intent.getExtras().getParcelable(ActionExtras.ACTION_EXTRA_BLUETOOTH_DEVICE);
    }

    protected boolean getFlag(Intent intent) {
        return intent.getExtras().getBoolean(ActionExtras.ACTION_EXTRA_BOOLEAN);
    }

    protected Bundle getJPushBundle(Intent intent) {
        return intent.getExtras().getBundle(ActionExtras.ACTION_EXTRA_JPUSH_BUNDLE);
    }

    protected int getRssi(Intent intent) {
        return intent.getExtras().getInt(ActionExtras.ACTION_EXTRA_INTEGER);
    }

    protected SocketPacket getSocketPacket(Intent intent) {
        return intent.getExtras().getParcelable(ActionExtras.ACTION_EXTRA_SOCKET_MESSAGE);
    }

    /**
     * Returns 0 when the opt key is absent.
     */
    protected int getActionOpt(Intent intent) {
        return intent.getExtras().getInt(ActionExtras.ACTION_EXTRA_ACTION_OPT);
    }

    protected void onReceiveBleStatus(Intent intent) {}

    protected void onReceiveCompleted(Intent intent) {}

    protected void onReceiveDevice(Intent intent) {}

    protected void onReceiveJPush(Intent intent) {}

    protected void onReceiveSocket(Intent intent) {}

    protected void onReceiveUser(Intent intent) {}

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Actions.ACTION_BLE.equals(action)) {
            onReceiveBleStatus(intent);
        } else if (Actions.ACTION_DEVICE.equals(action)) {
            onReceiveDevice(intent);
        } else if (Actions.ACTION_USER.equals(action)) {
            onReceiveUser(intent);
        } else if (Actions.ACTION_JPUSH.equals(action)) {
            onReceiveJPush(intent);
        } else if (Actions.ACTION_SOCKET.equals(action)) {
            onReceiveSocket(intent);
        }
        // Runs after the matching hook and also for actions with no branch, such as ACTION_FRAME,
        // so every received intent reaches it.
        onReceiveCompleted(intent);
    }
}
