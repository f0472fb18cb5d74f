/*
 * Exposes the shared SysEventModelProvider singleton as an implicitly static constant that any
 * implementing class can read directly.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelprovider.sysevent;

import com.garvinix.baselibrary.bbrbroadcast.common.IModelProviderHolder;

public interface ISysEventModelProviderHolder extends IModelProviderHolder {
    SysEventModelProvider sysEventModelProvider = SysEventModelProvider.getInstance();
}
