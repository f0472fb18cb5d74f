/*
 * The model for the main screen; both provider hooks are empty, so it subscribes to nothing.
 */
package com.garvinix.banghui.module.main;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;

class MainV2ModelImpl extends BaseModel implements MainV2Model {
  @Override
  protected void subscribeModelProvider() {
  }

  @Override
  protected void unsubscribeModelProvider() {
  }
}
