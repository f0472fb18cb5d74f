/*
 * Identifies a motor by name, node address and port, and decides whether a given node-port pair
 * selects that motor.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.config;

public interface IMotorConfig {

    String getName();

    NodeAdd getNodeAdd();

    MotorPort getMotorPort();

    boolean isTargetMotor(NodeAdd nodeAdd, MotorPort motorPort);

}
