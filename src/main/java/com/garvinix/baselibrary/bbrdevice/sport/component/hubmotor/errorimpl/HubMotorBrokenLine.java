/*
 * Broken line error with no side: isLeftError is false, it is always shown, and its level is 0.
 * Its title and description are fetched from string resources through ResUtil each time they are
 * requested.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.IHubMotorError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class HubMotorBrokenLine implements IHubMotorError {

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
    return ResUtil.getString(R.string.dialog_desc_hubmotor_brokenline);
  }

  @Override
  public String getTitle() {
    return ResUtil.getString(R.string.dialog_title_hubmotor_brokenline);
  }
}
