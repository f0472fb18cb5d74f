/*
 * Gives the three push callbacks empty default bodies, so a subclass overrides only the events it
 * needs and the others are ignored without any effect.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.jpush;

import com.garvinix.banghui.common.bbrbroadcast.modelprovider.jpush.JPushCustomMessage;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.jpush.JPushNotification;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.jpush.JPushNotificationOpened;

public abstract class AbsJPushModelConsumer implements IJPushModelConsumer {
    @Override
    public void consumeJPushMessage(JPushCustomMessage jPushCustomMessage) {

    }

    @Override
    public void consumeJPushNotification(JPushNotification jPushNotification) {

    }

    @Override
    public void consumeJPushNotificationOpened(JPushNotificationOpened jPushNotificationOpened) {

    }
}
