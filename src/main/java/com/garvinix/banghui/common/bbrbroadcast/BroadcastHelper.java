/*
 * Static helpers that build, send and register for the app's event broadcasts. buildIntent makes
 * every event intent. It sets one of six action groups (BLE, DEVICE, FRAME, JPUSH, SOCKET, USER),
 * an int opt that names the event within that group, and at most one payload extra. sendBroadcast
 * hands each intent to LocalBroadcastManager, so events stay inside the app process. Receivers
 * register either per group through registerLocalBroadcast or, for arbitrary actions, on the
 * Context itself. Each receiver must be removed with the unRegister method that matches how it was
 * registered.
 */
package com.garvinix.banghui.common.bbrbroadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.common.socket.message.SocketPacket;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrbroadcast.common.ActionExtras;
import com.garvinix.baselibrary.bbrbroadcast.common.ActionOpts;
import com.garvinix.baselibrary.bbrbroadcast.common.Actions;

/**
 * Holds no state and every member is static, so callers never need an instance.
 */
public class BroadcastHelper {

    /**
     * Every outgoing intent carries its opt under ACTION_EXTRA_ACTION_OPT. A receiver for
     * ACTION_BLE gets connect, disconnect, found, RSSI and characteristic events alike and tells
     * them apart only by this int, which DefaultModelProvider.getActionOpt reads back. Because the
     * opt is always put, these intents never have an empty extras bundle.
     */
    private static Intent buildIntent(@Actions String action, @ActionOpts int actionOpt) {
        return new Intent().setAction(action).putExtra(ActionExtras.ACTION_EXTRA_ACTION_OPT, actionOpt);
    }

    public static void registerBleStatusBroadcastReceiver(Context context,
            BroadcastReceiver receiver) {
        registerLocalBroadcast(context, Actions.ACTION_BLE, receiver);
    }

    /**
     * Registers on the Context rather than LocalBroadcastManager, so the receiver can get
     * broadcasts from outside the app. Receivers registered here must be removed with
     * unRegisterBroadcastReceiver, not the local variant.
     */
    private static void registerBroadcast(Context context, BroadcastReceiver receiver,
            String... actions) {
        IntentFilter intentFilter = new IntentFilter();
        // One filter holds all the given actions, so the receiver fires for any of them and must
        // check intent.getAction() itself.
        for (String action : actions) {
            intentFilter.addAction(action);
        }
        context.registerReceiver(receiver, intentFilter);
    }

    public static void registerDeviceStatusBroadcastReceiver(Context context,
            BroadcastReceiver receiver) {
        registerLocalBroadcast(context, Actions.ACTION_DEVICE, receiver);
    }

    public static void registerFrameBroadcastReceiver(Context context,
            BroadcastReceiver receiver) {
        registerLocalBroadcast(context, Actions.ACTION_FRAME, receiver);
    }

    public static void registerJPushBroadcastReceiver(Context context,
            BroadcastReceiver receiver) {
        registerLocalBroadcast(context, Actions.ACTION_JPUSH, receiver);
    }

    /**
     * Each filter holds exactly one action group, so the receiver sees every opt of that group and
     * must branch on the opt.
     */
    private static void registerLocalBroadcast(Context context, String action,
            BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(receiver, intentFilter);
    }

    public static void registerSocketBroadcastReceiver(Context context,
            BroadcastReceiver receiver) {
        registerLocalBroadcast(context, Actions.ACTION_SOCKET, receiver);
    }

    public static void registerSysEventBroadcastReceiver(Context context,
            BroadcastReceiver receiver, String... actions) {
        registerBroadcast(context, receiver, actions);
    }

    public static void registerUserBroadcastReceiver(Context context,
            BroadcastReceiver receiver) {
        registerLocalBroadcast(context, Actions.ACTION_USER, receiver);
    }

    public static void sendBleConnBroadcast(Context context, BleDevice bleDevice) {
        sendBroadcast(context, buildIntent(Actions.ACTION_BLE, ActionOpts.ACTION_OPT_BLE_CONNECTED)
                .putExtra(ActionExtras.ACTION_EXTRA_BLUETOOTH_DEVICE, bleDevice));
    }

    public static void sendBleDisconnBroadcast(Context context, BleDevice bleDevice) {
        sendBroadcast(context, buildIntent(Actions.ACTION_BLE, ActionOpts.ACTION_OPT_BLE_DISCONNECTED)
                .putExtra(ActionExtras.ACTION_EXTRA_BLUETOOTH_DEVICE, bleDevice));
    }

    public static void sendBleFoundBroadcast(Context context, BleDevice bleDevice) {
        sendBroadcast(context, buildIntent(Actions.ACTION_BLE, ActionOpts.ACTION_OPT_BLE_FOUND)
                .putExtra(ActionExtras.ACTION_EXTRA_BLUETOOTH_DEVICE, bleDevice));
    }

    /**
     * RSSI goes under the generic INTEGER extra that DefaultModelProvider.getRssi reads.
     */
    public static void sendBleRssiBroadcast(Context context, int rssi) {
        sendBroadcast(context, buildIntent(Actions.ACTION_BLE, ActionOpts.ACTION_OPT_BLE_READ_RSSI)
                .putExtra(ActionExtras.ACTION_EXTRA_INTEGER, rssi));
    }

    /**
     * A null context drops the event silently instead of throwing. LocalBroadcastManager delivers
     * asynchronously, so this returns before any receiver runs.
     */
    private static void sendBroadcast(Context context, Intent intent) {
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Received and sent frames share ACTION_FRAME and the BYTEARRAY extra, and only the opt tells
     * them apart: FRAME_RECEIVED here, FRAME_SENDED in sendSendDataFrameBroadcast.
     * DefaultModelProvider has no branch for ACTION_FRAME, so its subclasses see frames only in
     * onReceiveCompleted.
     */
    public static void sendDataFrameBroadcast(Context context, byte[] byteArray) {
        sendBroadcast(context, buildIntent(Actions.ACTION_FRAME, ActionOpts.ACTION_OPT_FRAME_RECEIVED)
                .putExtra(ActionExtras.ACTION_EXTRA_BYTEARRAY, byteArray));
    }

    public static void sendDeviceInChargingBroadcast(Context context, boolean isInCharging) {
        // All DEVICE events share the BOOLEAN extra, so its meaning depends on the opt: wake-up,
        // person in position or charging.
        sendBroadcast(context, buildIntent(Actions.ACTION_DEVICE, ActionOpts.ACTION_OPT_DEVICE_IN_CHARGING)
                .putExtra(ActionExtras.ACTION_EXTRA_BOOLEAN, isInCharging));
    }

    public static void sendDevicePersonInPositionBroadcast(Context context,
            boolean isPersonInPosition) {
        sendBroadcast(context, buildIntent(Actions.ACTION_DEVICE, ActionOpts.ACTION_OPT_DEVICE_USER_IN_POSITION)
                .putExtra(ActionExtras.ACTION_EXTRA_BOOLEAN, isPersonInPosition));
    }

    public static void sendDeviceWakeUpBroadcast(Context context, boolean isWakeUp) {
        sendBroadcast(context, buildIntent(Actions.ACTION_DEVICE, ActionOpts.ACTION_OPT_DEVICE_WAKE_UP)
                .putExtra(ActionExtras.ACTION_EXTRA_BOOLEAN, isWakeUp));
    }

    /**
     * These events carry no payload. The opt alone (read or write) signals the request.
     */
    public static void sendGetBleRcvCharacBroadcast(Context context) {
        sendBroadcast(context, buildIntent(Actions.ACTION_BLE, ActionOpts.ACTION_OPT_BLE_READ_CHARACTERISTIC));
    }

    public static void sendGetBleSendCharacBroadcast(Context context) {
        sendBroadcast(context, buildIntent(Actions.ACTION_BLE, ActionOpts.ACTION_OPT_BLE_WRITE_CHARACTERISTIC));
    }

    /**
     * The three JPush senders differ only in their opt, and each forwards the caller's Bundle
     * as-is for getJPushBundle to read.
     */
    public static void sendJPushMessageBroadcast(Context context, Bundle bundle) {
        Intent intent = buildIntent(Actions.ACTION_JPUSH, ActionOpts.ACTION_OPT_JPUSH_MESSAGE_RECEIVED);
        intent.putExtra(ActionExtras.ACTION_EXTRA_JPUSH_BUNDLE, bundle);
        sendBroadcast(context, intent);
    }

    public static void sendJPushNotificationBroadcast(Context context, Bundle bundle) {
        Intent intent = buildIntent(Actions.ACTION_JPUSH, ActionOpts.ACTION_OPT_JPUSH_NOTIFICATION_RECEIVED);
        intent.putExtra(ActionExtras.ACTION_EXTRA_JPUSH_BUNDLE, bundle);
        sendBroadcast(context, intent);
    }

    public static void sendJPushNotificationOpenedBroadcast(Context context, Bundle bundle) {
        Intent intent = buildIntent(Actions.ACTION_JPUSH, ActionOpts.ACTION_OPT_JPUSH_NOTIFICATION_OPENED);
        intent.putExtra(ActionExtras.ACTION_EXTRA_JPUSH_BUNDLE, bundle);
        sendBroadcast(context, intent);
    }

    public static void sendReceiveSocketMessageBroadcast(Context context,
            SocketPacket socketPacket) {
        Intent intent = buildIntent(Actions.ACTION_SOCKET, ActionOpts.ACTION_OPT_SOCKET_MESSAGE_RECEIVED);
        intent.putExtra(ActionExtras.ACTION_EXTRA_SOCKET_MESSAGE, socketPacket);
        sendBroadcast(context, intent);
    }

    public static void sendSendDataFrameBroadcast(Context context, byte[] byteArray) {
        sendBroadcast(context, buildIntent(Actions.ACTION_FRAME, ActionOpts.ACTION_OPT_FRAME_SENDED)
                .putExtra(ActionExtras.ACTION_EXTRA_BYTEARRAY, byteArray));
    }

    public static void sendSocketHeartBeatTimeOutBroadcast(Context context) {
        sendBroadcast(context, buildIntent(Actions.ACTION_SOCKET, ActionOpts.ACTION_OPT_SOCKET_HEART_BEAT_TIME_OUT));
    }

    /**
     * Success reuses the BOOLEAN extra that the DEVICE events use. getFlag returns false when that
     * extra is absent, so a receiver must check the opt before trusting the flag.
     */
    public static void sendSocketInitialFeedbackBroadcast(Context context, boolean isSucceed) {
        Intent intent = buildIntent(Actions.ACTION_SOCKET, ActionOpts.ACTION_OPT_SOCKET_INITIAL_FEEDBACK);
        intent.putExtra(ActionExtras.ACTION_EXTRA_BOOLEAN, isSucceed);
        sendBroadcast(context, intent);
    }

    /**
     * Login and update put the Member under ACTION_EXTRA_BBRUSER, but logout puts nothing, so
     * getMember on a logout intent returns null.
     */
    public static void sendUserLoginBroadcast(Context context, Member member) {
        Intent intent = buildIntent(Actions.ACTION_USER, ActionOpts.ACTION_OPT_USER_LOGIN);
        intent.putExtra(ActionExtras.ACTION_EXTRA_BBRUSER, member);
        sendBroadcast(context, intent);
    }

    public static void sendUserLogoutBroadcast(Context context) {
        sendBroadcast(context, buildIntent(Actions.ACTION_USER, ActionOpts.ACTION_OPT_USER_LOGOUT));
    }

    public static void sendUserUpdateBroadcast(Context context, Member member) {
        Intent intent = buildIntent(Actions.ACTION_USER, ActionOpts.ACTION_OPT_USER_UPDATE);
        intent.putExtra(ActionExtras.ACTION_EXTRA_BBRUSER, member);
        sendBroadcast(context, intent);
    }

    /**
     * Use this only for receivers from registerSysEventBroadcastReceiver, because
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver it does not hold,
     * such as a locally registered one. A null context or receiver is skipped.
     */
    public static void unRegisterBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * Counterpart for every group registration; one call removes all filters the receiver was
     * registered with in LocalBroadcastManager.
     */
    public static void unRegisterLocalBroadcastReceiver(Context context,
            BroadcastReceiver receiver) {
        if (context != null && receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }
}
