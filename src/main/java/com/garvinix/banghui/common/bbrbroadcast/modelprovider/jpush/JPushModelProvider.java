/*
 * Singleton that turns JPush broadcast Intents into typed events and fans them out to registered
 * consumers. onReceiveJPush, an override of DefaultModelProvider, reads the action code and takes
 * the parcelable stored under "jpush" in the JPush bundle. It passes that object to one of three
 * provide methods, each of which loops over its own consumer list. Consumers join and leave those
 * lists through matching bind and unbind methods and receive only the event kinds they were bound
 * for.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelprovider.jpush;

import android.content.Intent;

import com.garvinix.banghui.common.bbrbroadcast.DefaultModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.jpush.IJPushModelConsumer;
import com.garvinix.baselibrary.bbrbroadcast.common.ActionOpts;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.manager.SingleInstances;

import java.util.ArrayList;
import java.util.List;

public class JPushModelProvider extends DefaultModelProvider implements BaseSingleInstance {

    /**
     * There is one list per event kind. The same consumer may sit in several lists, but each list
     * holds it at most once because the bind methods check contains first.
     */
    private List<IJPushModelConsumer> jPushNotificationOpenedModelConsumers = new ArrayList<>();
    private List<IJPushModelConsumer> jPushNotificationModelConsumers = new ArrayList<>();
    private List<IJPushModelConsumer> jPushMessageModelConsumers = new ArrayList<>();

    private JPushModelProvider() {

    }

    public static JPushModelProvider getInstance() {
        // addInstance runs on every call, not just the first; the holder class supplies the same
        // object each time.
        SingleInstances.getInstance().addInstance(JPushModelProviderHolder.instance);
        return JPushModelProviderHolder.instance;
    }

    @Override
    public void destroy() {

    }

    private static class JPushModelProviderHolder {
        /**
         * The JVM builds this instance once, when getInstance first touches the holder class.
         */
        private static final JPushModelProvider instance = new JPushModelProvider();
    }

    @Override
    public void onReceiveJPush(Intent intent) {
        int action = getActionOpt(intent);
        // opts: registration (ignored), message, notification, notification opened
        switch (action) {
            case ActionOpts.ACTION_OPT_JPUSH_MESSAGE_RECEIVED:
                // The "jpush" entry is read as the type matching the action; if getParcelable
                // returns null, consumers receive that null as is.
                JPushCustomMessage jPushCustomMessage = getJPushBundle(intent).getParcelable("jpush");
                provideJPushMessage(jPushCustomMessage);
                break;
            case ActionOpts.ACTION_OPT_JPUSH_NOTIFICATION_RECEIVED:
                JPushNotification notification = getJPushBundle(intent).getParcelable("jpush");
                provideJPushNotification(notification);
                break;
            case ActionOpts.ACTION_OPT_JPUSH_NOTIFICATION_OPENED:
                JPushNotificationOpened notificationOpened = getJPushBundle(intent).getParcelable("jpush");
                provideJPushNotificationOpened(notificationOpened);
                break;
            // Action codes other than the four listed also fall through the switch without effect.
            case ActionOpts.ACTION_OPT_JPUSH_REGISTRATION_ID:
                break;
        }
    }

    private void provideJPushNotificationOpened(JPushNotificationOpened notificationOpened) {
        // Consumers are called in the order they were bound, synchronously on the thread running
        // onReceiveJPush.
        for (IJPushModelConsumer jPushModelConsumer : jPushNotificationOpenedModelConsumers) {
            jPushModelConsumer.consumeJPushNotificationOpened(notificationOpened);
        }
    }

    private void provideJPushNotification(JPushNotification notification) {
        for (IJPushModelConsumer jPushModelConsumer : jPushNotificationModelConsumers) {
            jPushModelConsumer.consumeJPushNotification(notification);
        }
    }

    private void provideJPushMessage(JPushCustomMessage jPushCustomMessage) {
        for (IJPushModelConsumer jPushModelConsumer : jPushMessageModelConsumers) {
            jPushModelConsumer.consumeJPushMessage(jPushCustomMessage);
        }
    }

    /**
     * Binding an already bound consumer does nothing, so through this list one event never reaches
     * the same consumer twice.
     */
    public void bindJPushNotificationOpenedModelConsumer(IJPushModelConsumer jPushModelConsumer) {
        if(!jPushNotificationOpenedModelConsumers.contains(jPushModelConsumer)) {
            jPushNotificationOpenedModelConsumers.add(jPushModelConsumer);
        }
    }

    public void bindJPushNotificationModelConsumer(IJPushModelConsumer jPushModelConsumer) {
        if(!jPushNotificationModelConsumers.contains(jPushModelConsumer)) {
            jPushNotificationModelConsumers.add(jPushModelConsumer);
        }
    }

    public void bindJPushMessageModelConsumer(IJPushModelConsumer jPushModelConsumer) {
        if(!jPushMessageModelConsumers.contains(jPushModelConsumer)) {
            jPushMessageModelConsumers.add(jPushModelConsumer);
        }
    }

    /**
     * Unbinding a consumer that was never bound does nothing; remove(Object) matches by equals,
     * like the contains check.
     */
    public void unbindJPushNotificationOpenedModelConsumer(IJPushModelConsumer jPushModelConsumer) {
        if(jPushNotificationOpenedModelConsumers.contains(jPushModelConsumer)) {
            jPushNotificationOpenedModelConsumers.remove(jPushModelConsumer);
        }
    }

    public void unbindJPushNotificationModelConsumer(IJPushModelConsumer jPushModelConsumer) {
        if(jPushNotificationModelConsumers.contains(jPushModelConsumer)) {
            jPushNotificationModelConsumers.remove(jPushModelConsumer);
        }
    }

    public void unbindJPushMessageModelConsumer(IJPushModelConsumer jPushModelConsumer) {
        if(jPushMessageModelConsumers.contains(jPushModelConsumer)) {
            jPushMessageModelConsumers.remove(jPushModelConsumer);
        }
    }
}
