/*
 * Abstract base for a Hall sensor failure, always shown at level 0, with title and description
 * read through ResUtil on each call. It leaves isLeftError unimplemented, so the concrete subclass
 * for each motor side supplies it.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.IHubMotorError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public abstract class HubMotorHallSensorError implements IHubMotorError {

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
    return ResUtil.getString(R.string.dialog_desc_hubmotor_hall_sensor_failure);
  }

  @Override
  public String getTitle() {
    return ResUtil.getString(R.string.dialog_title_hubmotor_hall_sensor_failure);
  }
}
