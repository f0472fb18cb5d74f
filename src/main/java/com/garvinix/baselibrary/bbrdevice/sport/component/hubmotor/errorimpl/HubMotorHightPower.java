/*
 * High power error with no side: isLeftError returns false, the error is always shown, and its
 * level is 0. Its title and description come from motor hub string resources, fetched through
 * ResUtil each time they are asked for.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.IHubMotorError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class HubMotorHightPower implements IHubMotorError {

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
    return ResUtil.getString(R.string.dialog_desc_motor_hub_hightpower_damage);
  }

  @Override
  public String getTitle() {
    return ResUtil.getString(R.string.dialog_title_motor_hub_hightpower);
  }
}
