package com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl;

import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.ISensor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IPairedSensor extends ISensor {

  /**
   * set the sensor as left
   */
  ISensor left();

  /**
   * set the sensor as right
   */
  ISensor right();

  /**
   * which side of the pair the sensor is
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface Layout {
    /**
     * 0 is the default of an int field, so a layout never set reads as LEFT.
     */
    int LEFT = 0;
    int RIGHT = 1;
  }
}
