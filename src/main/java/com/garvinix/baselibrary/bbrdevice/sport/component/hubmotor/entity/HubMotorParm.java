/*
 * Carries seven integer tuning parameters of a hub motor as a BaseEntity, each with a getter and
 * setter. The parameters are maximum speed, speed gear, direction compensation and its mode,
 * acceleration, deceleration and turn speed. The nested Config maps each parameter's field name to
 * a 1-based index, so a caller can address a parameter by name.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class HubMotorParm extends BaseEntity {

  /**
   * Values are stored as given, with no range check, and any parameter never set reads 0.
   */
  private int maxSpeed;
  private int speedGear;
  private int directComp;
  private int acce;
  private int dece;
  private int turnSpeed;
  private int directCompMode;

  @Override
  public String toString() {
    return "HubMotorParm{" +
        "maxSpeed=" + maxSpeed +
        ", speedGear=" + speedGear +
        ", directComp=" + directComp +
        ", acce=" + acce +
        ", dece=" + dece +
        ", turnSpeed=" + turnSpeed +
        ", directCompMode=" + directCompMode +
        '}';
  }

  public int getAcce() {
    return acce;
  }

  public int getDece() {
    return dece;
  }

  public int getDirectComp() {
    return directComp;
  }

  public int getDirectCompMode() {
    return directCompMode;
  }

  public int getMaxSpeed() {
    return maxSpeed;
  }

  public int getSpeedGear() {
    return speedGear;
  }

  public int getTurnSpeed() {
    return turnSpeed;
  }

  public void setAcce(int acce) {
    this.acce = acce;
  }

  public void setDece(int dece) {
    this.dece = dece;
  }

  public void setDirectComp(int directComp) {
    this.directComp = directComp;
  }

  public void setDirectCompMode(int directCompMode) {
    this.directCompMode = directCompMode;
  }

  public void setMaxSpeed(int maxSpeed) {
    this.maxSpeed = maxSpeed;
  }

  public void setSpeedGear(int speedGear) {
    this.speedGear = speedGear;
  }

  public void setTurnSpeed(int turnSpeed) {
    this.turnSpeed = turnSpeed;
  }

  /**
   * Holds no state, so every instance gives the same answers.
   */
  public static class Config {

    /**
     * Indices follow field declaration order; for example, "dece" gives 5. Matching is exact and
     * case sensitive. An unknown name falls through to 1, the same index as "maxSpeed". A null tag
     * throws NullPointerException from the string switch.
     */
    public int getMotorParmIndexByName(String tag) {
      switch (tag) {
        case "maxSpeed":
          return 1;
        case "speedGear":
          return 2;
        case "directComp":
          return 3;
        case "acce":
          return 4;
        case "dece":
          return 5;
        case "turnSpeed":
          return 6;
        case "directCompMode":
          return 7;
      }
      return 1;
    }
  }
}
