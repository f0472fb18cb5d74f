/*
 * Motor hub broken line error with no side: isLeftError is false, it is always shown, and its
 * level is 0. Unlike HubMotorBrokenLine, it reads its title and description from the motor_hub
 * string resources through ResUtil.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.IHubMotorError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class HubMotorHubBrokenLine implements IHubMotorError {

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
    return ResUtil.getString(R.string.dialog_desc_motor_hub_brokenline_damage);
  }

  @Override
  public String getTitle() {
    return ResUtil.getString(R.string.dialog_title_motor_hub_brokenline);
  }
}
