/*
 * Represents the foot pressure sensors of both feet with one shared object. Its current side, held
 * in mLayout, decides the display name and the node address it uses. left() and right() set that
 * side and return the same object, so getInstance().right().startCalibFootPressure() sends a
 * calibration command to FOOT_PRESSURE1. The three calibration methods send
 * PostActionCalibFootPressureZeroPosBbrl with the current address and the codes 1, 2 or 3.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.ISensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.mode.SensorType;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionCalibFootPressureZeroPosBbrl;
import com.garvinix.baselibrary.manager.SingleInstances;

/**
 * single instance shared by both feet; left() / right() select the node address in use
 */
public class FootPressureSensor extends AbsSensor implements BaseSingleInstance,
    IPairedSensor {

  public static FootPressureSensor getInstance() {
    SingleInstances.getInstance()
        .addInstance(FootPressureSensorHolder.instance);
    return FootPressureSensorHolder.instance;
  }

  @Override
  public void destroy() {

  }

  @Override
  public int getSensorType() {
    return 1;
  }

  @Override
  public String getName() {
    // Any value other than RIGHT falls back to the left-side prefix, and getSensorNodeAdd below
    // falls back to FOOT_PRESSURE0 in the same way.
    switch (mLayout) {
      case Layout.LEFT:
        return "左侧" + SensorType.sensorName.getNameOf(getSensorType());
      case Layout.RIGHT:
        return "右侧" + SensorType.sensorName.getNameOf(getSensorType());
      default:
        return "左侧" + SensorType.sensorName.getNameOf(getSensorType());
    }
  }

  @Override
  public SensorNodeAdd getSensorNodeAdd() {
    switch (mLayout) {
      case Layout.LEFT:
        return SensorNodeAdd.FOOT_PRESSURE0;
      case Layout.RIGHT:
        return SensorNodeAdd.FOOT_PRESSURE1;
      default:
        return SensorNodeAdd.FOOT_PRESSURE0;
    }
  }

  /**
   * This field starts at 0, which equals Layout.LEFT, so before any side is chosen the object acts
   * as the left sensor. The side stays set for every holder of the instance until the next left()
   * or right() call.
   */
  @Layout
  private int mLayout;

  @Override
  public ISensor left() {
    mLayout = Layout.LEFT;
    return this;
  }

  @Override
  public ISensor right() {
    mLayout = Layout.RIGHT;
    return this;
  }

  @Override
  public void startCalibFootPressure() {
    PostActionCalibFootPressureZeroPosBbrl.sendOut(getSensorNodeAdd(), 1);
  }

  @Override
  public void startCalibWeightFootPressure() {
    PostActionCalibFootPressureZeroPosBbrl.sendOut(getSensorNodeAdd(), 2);
  }

  @Override
  public void stopCalibFootPressure() {
    PostActionCalibFootPressureZeroPosBbrl.sendOut(getSensorNodeAdd(), 3);
  }

  private FootPressureSensor() {

  }

  private static class FootPressureSensorHolder {
    private static final FootPressureSensor instance = new FootPressureSensor();
  }
}
