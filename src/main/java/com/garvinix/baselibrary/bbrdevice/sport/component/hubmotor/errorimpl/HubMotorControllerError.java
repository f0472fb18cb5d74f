/*
 * Controller failure error that belongs to no side: isLeftError is false, isNeedShow is always
 * true and the level is 0. Its title and description are resolved from string resources through
 * ResUtil at each call.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.IHubMotorError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class HubMotorControllerError implements IHubMotorError {

  @Override
  public boolean isLeftError() {
    return false;
  }

  @Override
  public boolean isNeedShow() {
    return true;
  }

  @Override
  public int getLevel() {
    return 0;
  }

  @Override
  public String getDescription() {
    return ResUtil.getString(R.string.dialog_desc_hubmotor_controller_failure);
  }

  @Override
  public String getTitle() {
    return ResUtil.getString(R.string.dialog_title_hubmotor_controller_failure);
  }
}
