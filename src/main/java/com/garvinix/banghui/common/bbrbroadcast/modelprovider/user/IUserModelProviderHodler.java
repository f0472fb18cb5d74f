/*
 * Gives implementers direct access to the shared UserModelProvider singleton through an implicitly
 * static constant.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelprovider.user;

import com.garvinix.baselibrary.bbrbroadcast.common.IModelProviderHolder;

public interface IUserModelProviderHodler extends IModelProviderHolder{
    UserModelProvider userModelProvider = UserModelProvider.getInstance();
}
