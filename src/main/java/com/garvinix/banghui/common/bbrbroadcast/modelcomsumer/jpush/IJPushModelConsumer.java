/*
 * Callback contract for push events: a custom message arriving, a notification arriving, and a
 * notification being opened, each delivered with its own model object.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.jpush;

import com.garvinix.banghui.common.bbrbroadcast.modelprovider.jpush.JPushCustomMessage;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.jpush.JPushNotification;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.jpush.JPushNotificationOpened;

public interface IJPushModelConsumer {
    void consumeJPushMessage(JPushCustomMessage jPushCustomMessage);
    void consumeJPushNotification(JPushNotification jPushNotification);
    void consumeJPushNotificationOpened(JPushNotificationOpened jPushNotificationOpened);
}
