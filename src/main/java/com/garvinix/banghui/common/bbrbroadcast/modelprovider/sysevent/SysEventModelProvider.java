/*
 * Fans out received broadcast intents as plain action strings to registered system-event
 * consumers. The provider is a lazily created singleton, and its one consumer list decides who
 * hears each action, in bind order.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelprovider.sysevent;

import android.content.Intent;

import com.garvinix.banghui.common.bbrbroadcast.DefaultModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.sysevent.ISysEventModelConsumer;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.manager.SingleInstances;

import java.util.ArrayList;
import java.util.List;

public class SysEventModelProvider extends DefaultModelProvider implements BaseSingleInstance {
    private List<ISysEventModelConsumer> sysEventModelConsumers = new ArrayList<>();

    private SysEventModelProvider() {
    }

    public static SysEventModelProvider getInstance(){
        // Registers the instance with SingleInstances on every call, while the instance itself is
        // built only once, when the holder class first loads.
        SingleInstances.getInstance().addInstance(SysEventModelProviderHolder.instance);
        return SysEventModelProviderHolder.instance;
    }

    @Override
    public void destroy() {

    }

    @Override
    protected void onReceiveCompleted(Intent intent) {
        provideSysEvent(intent.getAction());
    }

    private void provideSysEvent(String sysEvent){
        // A consumer must not bind or unbind from inside consumeSysEvent, because changing the
        // ArrayList during this loop makes its iterator throw ConcurrentModificationException.
        for (ISysEventModelConsumer consumer : sysEventModelConsumers){
            consumer.consumeSysEvent(sysEvent);
        }
    }

    public void bindSysEventModelConsumer(ISysEventModelConsumer consumer){
        // contains compares with equals, so binding the same consumer twice keeps a single entry
        // and it hears each event once.
        if (!sysEventModelConsumers.contains(consumer)){
            sysEventModelConsumers.add(consumer);
        }
    }

    public void unbindSysEventModelConsumer(ISysEventModelConsumer consumer){
        if (sysEventModelConsumers.contains(consumer)){
            sysEventModelConsumers.remove(consumer);
        }
    }
    private static class SysEventModelProviderHolder {
        private static final SysEventModelProvider instance = new SysEventModelProvider();
    }
}
