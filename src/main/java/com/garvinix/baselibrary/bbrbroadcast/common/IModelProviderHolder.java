/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.garvinix.baselibrary.bbrbroadcast.common;

public interface IModelProviderHolder {

}
