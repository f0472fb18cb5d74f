/*
 * Default no-op for system events, so overriding it is optional.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.sysevent;

public abstract class AbsSysEventModelConsumer implements ISysEventModelConsumer {
    @Override
    public void consumeSysEvent(String sysEvent) {

    }
}
