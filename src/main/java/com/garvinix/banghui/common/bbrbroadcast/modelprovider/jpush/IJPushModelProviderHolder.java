/*
 * Gives every implementing class a shared constant bound to the single JPushModelProvider
 * instance.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelprovider.jpush;

import com.garvinix.baselibrary.bbrbroadcast.common.IModelProviderHolder;

public interface IJPushModelProviderHolder extends IModelProviderHolder{
    JPushModelProvider jPushModelProvider = JPushModelProvider.getInstance();
}
