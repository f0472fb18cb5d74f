/*
 * Drives a folding motor over the device link. enable and disable request and release control of
 * the configured node and port, and move and stop send action commands. Replies from the device
 * come back through a model consumer that forwards them to one listener, and subclasses supply the
 * node and port. The motor status is set locally as each command is sent, so it shows the last
 * command issued rather than a confirmed state; confirmation arrives later through
 * notifyCtrlAutoFoldMotor. subscribeModelProvider must run before unsubscribeModelProvider, since
 * the latter unbinds the consumer the former creates.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.autofoldmotor;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.AbsDeviceModelConsumer;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.IDeviceModelProviderHolder;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.IMotorConfig;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionCtrlAutoFoldMotorBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostCtrlReleaseCtrlBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostCtrlRequestCtrlBbrl;

public abstract class AbsAutoFoldMotor extends BaseModel implements IAutoFoldMotor, IMotorConfig, IDeviceModelProviderHolder {

    /**
     * Speed value passed with every action command, including stop.
     */
    private static final int MOTOR_SPEED = 100;

    // 1: stopped, 2: moving with clockWise = true, 3: moving with clockWise = false
    private int motorStatus = 1;
    /**
     * Single listener for device replies; each call to setAutoFoldMotorListener replaces it, and
     * while it is null the replies are dropped.
     */
    private IAutoFoldMotorListener autoFoldMotorListener;
    /**
     * Created in subscribeModelProvider and reused on unsubscribe so the same instance is unbound;
     * it is null until subscription runs.
     */
    private AbsDeviceModelConsumer deviceModelConsumer;

    @Override
    public void enable() {
        PostCtrlRequestCtrlBbrl.sendOut(getNodeAdd(), getMotorPort());
    }

    @Override
    public void clearInfo() {

    }

    @Override
    public void disable() {
        PostCtrlReleaseCtrlBbrl.sendOut(getNodeAdd(), getMotorPort());
        // Releasing control also resets the status to stopped without sending a stop command.
        this.motorStatus = 1;
    }

    @Override
    public int getMotorStatus() {
        return this.motorStatus;
    }

    @Override
    public void move(boolean clockWise) {
        // Direction codes sent on the link differ from status codes: clockwise sends 1 and records
        // status 2, counter-clockwise sends 2 and records status 3. Only the node address goes
        // out, not the motor port.
        PostActionCtrlAutoFoldMotorBbrl.sendOut(getNodeAdd(), clockWise? 1 : 2, MOTOR_SPEED);
        this.motorStatus = clockWise?  2 : 3;
    }
    @Override
    public void stop() {
        // Stop uses the third direction code, 3, and resets the status to 1.
        PostActionCtrlAutoFoldMotorBbrl.sendOut(getNodeAdd(), 3, MOTOR_SPEED);
        this.motorStatus = 1;
    }

    @Override
    public void notifyReleaseCtrl(boolean success) {
        if (this.autoFoldMotorListener != null) {
            this.autoFoldMotorListener.onReleaseCtrl(success);
        }
    }

    @Override
    public void notifyRequestCtrl(boolean success) {
        if (this.autoFoldMotorListener != null) {
            this.autoFoldMotorListener.onRequestCtrl(success);
        }
    }

    @Override
    public void notifyCtrlAutoFoldMotor(boolean success) {
        if (this.autoFoldMotorListener != null) {
            this.autoFoldMotorListener.onCtrlAutoFoldMotor(success);
        }
    }

    @Override
    public IAutoFoldMotor setAutoFoldMotorListener(IAutoFoldMotorListener listener) {
        this.autoFoldMotorListener = listener;
        return this;
    }

    @Override
    protected void subscribeModelProvider() {
        // Only the control-request, control-release and fold-motor action callbacks forward to the
        // notify methods; the other callbacks are left empty, and the consumer is bound to those
        // three channels alone.
        this.deviceModelConsumer = new AbsDeviceModelConsumer() {
            @Override
            public void consumeActionQuerySwitchInfo(boolean adjustFootrestSwitchOne, boolean seatMotor, boolean footRestMotor) {

            }

            @Override
            public void consumeActionQueryStateBatteryCapacity(int brake, int temperature, int voltage, int capacity) {

            }

            @Override
            public void consumeActionQueryRideRecode(Integer[] values) {

            }

            @Override
            public void consumeActionOneRideRecode(String remoteId, int startTime, int totalTime,
                                                   int totalMileage, String averageSpeed, String maxSpeed,
                                                   String joystickUtilization, String motorPower, int brakeCmd,
                                                   int autoFoldMotorCmd, int remoteSpeed, int period, int status,
                                                   int frontLeftWheelSpeed, int frontRightWheelSpeed,
                                                   int backLeftWheelSpeed, int backRightWheelSpeed) {

            }

            @Override
            public void remoteOpenTime(int time1, int time2, int time3, int time4) {

            }

            @Override
            public void consumeCtrlRequestCtrl(boolean success) {
                notifyRequestCtrl(success);
            }

            @Override
            public void consumeCtrlReleaseCtrl(boolean success) {
                notifyReleaseCtrl(success);
            }

            @Override
            public void consumeActionCtrlAutoFoldMotor(boolean success) {
                notifyCtrlAutoFoldMotor(success);
            }
        };
        deviceModelProvider.bindCtrlRequestCtrlModelConsumer(deviceModelConsumer);
        deviceModelProvider.bindCtrlReleaseCtrlModelConsumer(deviceModelConsumer);
        deviceModelProvider.bindActionCtrlAutoFoldMotorModelConsumer(deviceModelConsumer);
    }

    @Override
    protected void unsubscribeModelProvider() {
        deviceModelProvider.unbindCtrlRequestCtrlModelConsumer(deviceModelConsumer);
        deviceModelProvider.unbindCtrlReleaseCtrlModelConsumer(deviceModelConsumer);
        deviceModelProvider.unbindActionCtrlAutoFoldMotorModelConsumer(deviceModelConsumer);
    }
}
