/*
 * Gives every implementing class a shared constant bound to the single SocketModelProvider
 * instance.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelprovider.socket;

import com.garvinix.baselibrary.bbrbroadcast.common.IModelProviderHolder;

public interface ISocketModelProviderHolder
        extends IModelProviderHolder{
    SocketModelProvider socketModelProvider = SocketModelProvider.getInstance();
}
