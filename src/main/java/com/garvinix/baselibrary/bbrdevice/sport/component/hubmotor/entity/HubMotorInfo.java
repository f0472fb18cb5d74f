/*
 * Holds one snapshot of hub motor state: two integer readings, speed and speed gear, and twenty
 * boolean status and fault flags. It is a plain mutable bean with one getter and one setter per
 * field and no constructor. Every flag starts false and both ints start at 0 until a caller sets
 * them. Setters store values unchanged, with no range check and no synchronization, so callers
 * that share an instance across threads must coordinate access themselves.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity;

public class HubMotorInfo {

  /**
   * Speed reading. Any int, including a negative one, is stored exactly as given.
   */
  private int hubMotorSpeed;
  /**
   * Speed gear as passed in. No bounds are enforced here, so any check on the gear range has to
   * happen before setHubMotorSpeedGear is called.
   */
  private int hubMotorSpeedGear;

  /**
   * Operating state flags: unlock state, high speed mode, and whether the joystick data is valid.
   */
  private boolean unLocked;
  private boolean highSpeedMode;
  private boolean joyStickDataValid;
  /**
   * Battery state flags. Nothing here makes them exclusive, so both may be true at the same time.
   */
  private boolean batteryUnderVoltage;
  private boolean batteryInCharging;
  /**
   * Per-side motor faults, as a left triple and then a right triple of Hall sensor, overcurrent
   * and brake lock. The matching abstract error types (HubMotorHallSensorError,
   * HubMotorOvercurrent, HubMotorBrakeLockError) leave isLeftError to their subclasses, so the
   * side is decided there.
   */
  private boolean leftHubMotorHallSensorError;
  private boolean leftHubMotorOvercurrent;
  private boolean leftHubMotorBrakeLockError;
  private boolean rightHubMotorHallSensorError;
  private boolean rightHubMotorOvercurrent;
  private boolean rightHubMotorBrakeLockError;
  /**
   * Faults with no side: controller, communication, and joystick off centre at power on. Each has
   * a same-named concrete error class whose isLeftError returns false.
   */
  private boolean controllerError;
  private boolean communicationError;
  private boolean joyStickNotInCenterWhenTurnOn;
  /**
   * Wiring, voltage and power flags. The A and B pairs keep two channels apart, while
   * hubMotorBrokenLine and hubMotorVoltag are not tied to a channel.
   */
  private boolean hubMotorBrokenLine;
  private boolean hubMotorVoltag;
  private boolean hubMotorABrokenLine;
  private boolean hubMotorBBrokenLine;
  private boolean hubMotorAHightPower;
  private boolean hubMotorBHightPower;

  /**
   * Each accessor returns its field as last set, or 0 or false on a fresh instance.
   */
  public int getHubMotorSpeed() {
    return hubMotorSpeed;
  }

  public int getHubMotorSpeedGear() {
    return hubMotorSpeedGear;
  }

  public boolean isBatteryInCharging() {
    return batteryInCharging;
  }

  public boolean isBatteryUnderVoltage() {
    return batteryUnderVoltage;
  }

  public boolean isCommunicationError() {
    return communicationError;
  }

  public boolean isControllerError() {
    return controllerError;
  }

  public boolean isHighSpeedMode() {
    return highSpeedMode;
  }

  public boolean isHubMotorABrokenLine() {
    return hubMotorABrokenLine;
  }

  public boolean isHubMotorAHightPower() {
    return hubMotorAHightPower;
  }

  public boolean isHubMotorBBrokenLine() {
    return hubMotorBBrokenLine;
  }

  public boolean isHubMotorBHightPower() {
    return hubMotorBHightPower;
  }

  public boolean isHubMotorBrokenLine() {
    return hubMotorBrokenLine;
  }

  public boolean isHubMotorVoltag() {
    return hubMotorVoltag;
  }

  public boolean isJoyStickDataValid() {
    return joyStickDataValid;
  }

  public boolean isJoyStickNotInCenterWhenTurnOn() {
    return joyStickNotInCenterWhenTurnOn;
  }

  public boolean isLeftHubMotorBrakeLockError() {
    return leftHubMotorBrakeLockError;
  }

  public boolean isLeftHubMotorHallSensorError() {
    return leftHubMotorHallSensorError;
  }

  public boolean isLeftHubMotorOvercurrent() {
    return leftHubMotorOvercurrent;
  }

  public boolean isRightHubMotorBrakeLockError() {
    return rightHubMotorBrakeLockError;
  }

  public boolean isRightHubMotorHallSensorError() {
    return rightHubMotorHallSensorError;
  }

  public boolean isRightHubMotorOvercurrent() {
    return rightHubMotorOvercurrent;
  }

  public boolean isUnLocked() {
    return unLocked;
  }

  /**
   * Each setter overwrites a single field and touches no other. A caller that reuses one instance
   * for successive status reports must therefore set every flag; otherwise values from an earlier
   * report stay in place.
   */
  public void setBatteryInCharging(boolean batteryInCharging) {
    this.batteryInCharging = batteryInCharging;
  }

  public void setBatteryUnderVoltage(boolean batteryUnderVoltage) {
    this.batteryUnderVoltage = batteryUnderVoltage;
  }

  public void setCommunicationError(boolean communicationError) {
    this.communicationError = communicationError;
  }

  public void setControllerError(boolean controllerError) {
    this.controllerError = controllerError;
  }

  public void setHighSpeedMode(boolean highSpeedMode) {
    this.highSpeedMode = highSpeedMode;
  }

  public void setHubMotorABrokenLine(boolean hubMotorABrokenLine) {
    this.hubMotorABrokenLine = hubMotorABrokenLine;
  }

  public void setHubMotorAHightPower(boolean hubMotorAHightPower) {
    this.hubMotorAHightPower = hubMotorAHightPower;
  }

  public void setHubMotorBBrokenLine(boolean hubMotorBBrokenLine) {
    this.hubMotorBBrokenLine = hubMotorBBrokenLine;
  }

  public void setHubMotorBHightPower(boolean hubMotorBHightPower) {
    this.hubMotorBHightPower = hubMotorBHightPower;
  }

  public void setHubMotorBrokenLine(boolean hubMotorBrokenLine) {
    this.hubMotorBrokenLine = hubMotorBrokenLine;
  }

  public void setHubMotorSpeed(int hubMotorSpeed) {
    this.hubMotorSpeed = hubMotorSpeed;
  }

  public void setHubMotorSpeedGear(int hubMotorSpeedGear) {
    this.hubMotorSpeedGear = hubMotorSpeedGear;
  }

  public void setHubMotorVoltag(boolean hubMotorVoltag) {
    this.hubMotorVoltag = hubMotorVoltag;
  }

  public void setJoyStickDataValid(boolean joyStickDataValid) {
    this.joyStickDataValid = joyStickDataValid;
  }

  public void setJoyStickNotInCenterWhenTurnOn(boolean joyStickNotInCenterWhenTurnOn) {
    this.joyStickNotInCenterWhenTurnOn = joyStickNotInCenterWhenTurnOn;
  }

  public void setLeftHubMotorBrakeLockError(boolean leftHubMotorBrakeLockError) {
    this.leftHubMotorBrakeLockError = leftHubMotorBrakeLockError;
  }

  public void setLeftHubMotorHallSensorError(boolean leftHubMotorHallSensorError) {
    this.leftHubMotorHallSensorError = leftHubMotorHallSensorError;
  }

  public void setLeftHubMotorOvercurrent(boolean leftHubMotorOvercurrent) {
    this.leftHubMotorOvercurrent = leftHubMotorOvercurrent;
  }

  public void setRightHubMotorBrakeLockError(boolean rightHubMotorBrakeLockError) {
    this.rightHubMotorBrakeLockError = rightHubMotorBrakeLockError;
  }

  public void setRightHubMotorHallSensorError(boolean rightHubMotorHallSensorError) {
    this.rightHubMotorHallSensorError = rightHubMotorHallSensorError;
  }

  public void setRightHubMotorOvercurrent(boolean rightHubMotorOvercurrent) {
    this.rightHubMotorOvercurrent = rightHubMotorOvercurrent;
  }

  public void setUnLocked(boolean unLocked) {
    this.unLocked = unLocked;
  }

  @Override
  public String toString() {
    // Builds one line of name=value pairs covering every field. Fields appear in declaration
    // order, except that the two ints come right after communicationError. It reads the fields
    // directly, so it works on a fresh instance too.
    return "HubMotorInfo{" +
        "unLocked=" + unLocked +
        ", highSpeedMode=" + highSpeedMode +
        ", joyStickDataValid=" + joyStickDataValid +
        ", batteryUnderVoltage=" + batteryUnderVoltage +
        ", batteryInCharging=" + batteryInCharging +
        ", leftHubMotorHallSensorError=" + leftHubMotorHallSensorError +
        ", leftHubMotorOvercurrent=" + leftHubMotorOvercurrent +
        ", leftHubMotorBrakeLockError=" + leftHubMotorBrakeLockError +
        ", rightHubMotorHallSensorError=" + rightHubMotorHallSensorError +
        ", rightHubMotorOvercurrent=" + rightHubMotorOvercurrent +
        ", rightHubMotorBrakeLockError=" + rightHubMotorBrakeLockError +
        ", controllerError=" + controllerError +
        ", communicationError=" + communicationError +
        ", leftHubMotorSpeed=" + hubMotorSpeedGear +
        ", rightHubMotorSpeed=" + hubMotorSpeed +
        ", joyStickNotInCenterWhenTurnOn=" + joyStickNotInCenterWhenTurnOn +
        ", hubMotorBrokenLine=" + hubMotorBrokenLine +
        ", hubMotorVoltag=" + hubMotorVoltag +
        ", hubMotorABrokenLine=" + hubMotorABrokenLine +
        ", hubMotorBBrokenLine=" + hubMotorBBrokenLine +
        ", hubMotorAHightPower=" + hubMotorAHightPower +
        ", hubMotorBHightPower=" + hubMotorBHightPower +
        '}';
  }
}
