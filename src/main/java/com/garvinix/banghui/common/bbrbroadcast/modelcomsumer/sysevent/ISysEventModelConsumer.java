/*
 * Single callback that receives a system event as a string.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.sysevent;

public interface ISysEventModelConsumer {
    void consumeSysEvent(String sysEvent);
}
