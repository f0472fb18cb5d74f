/*
 * Communication failure error, reported with no side since isLeftError returns false. It is always
 * shown, its level is 0, and its title and description strings are looked up through ResUtil on
 * every call rather than cached.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.IHubMotorError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class HubMotorCommunicationError implements IHubMotorError {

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
    return ResUtil.getString(R.string.dialog_desc_hubmotor_communication_failure);
  }

  @Override
  public String getTitle() {
    return ResUtil.getString(R.string.dialog_title_hubmotor_communication_failure);
  }
}
