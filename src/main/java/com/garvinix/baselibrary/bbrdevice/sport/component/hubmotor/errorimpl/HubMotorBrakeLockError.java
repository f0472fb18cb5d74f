/*
 * Abstract base for a hub motor brake lock error, always shown at level 0. Its title and
 * description are read from string resources through ResUtil on every call. It does not implement
 * isLeftError, so each subclass decides which side the fault belongs to.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.IHubMotorError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public abstract class HubMotorBrakeLockError implements IHubMotorError {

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
    return ResUtil.getString(R.string.dialog_desc_hubmotor_brakelock_error);
  }

  @Override
  public String getTitle() {
    return ResUtil.getString(R.string.dialog_title_hubmotor_brakelock_error);
  }
}
