/*
 * Base for device sensors that turns device-model messages into per-sensor listener callbacks and
 * sends data-transfer switch commands out. When subscribeModelProvider runs, it binds one
 * anonymous consumer to five action channels of the shared device model provider. Each incoming
 * message is matched to this sensor by node address and passed to the notify methods, which
 * forward it to the single listener set through setSensorListener. unsubscribeModelProvider
 * unbinds the consumer held in the field, so it relies on subscription having run first.
 * Calibration hooks are no-ops by default and are left for subclasses to override.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.sensor;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrbroadcast.device.consumer.AbsDeviceModelConsumer;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.DeviceModelProvider;
import com.garvinix.baselibrary.bbrbroadcast.device.provider.IDeviceModelProviderHolder;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.ISensorConfig;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl.FootPressureSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.listener.ISensorListener;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionSwitchSensorDataTransferBbrl;

/**
 * getSensorNodeAdd and getSensorType are not implemented here, so each subclass supplies the node
 * address and type that are used both for matching incoming messages and for sending commands.
 */
public abstract class AbsSensor extends BaseModel implements ISensor, ISensorConfig, IDeviceModelProviderHolder {

    /**
     * Single receiver for all notify callbacks; until setSensorListener is called it is null and
     * notifications are dropped.
     */
    private ISensorListener mSensorListener;
    /**
     * Kept so that unsubscribeModelProvider can unbind the exact instance that
     * subscribeModelProvider bound; it is null before the first subscription.
     */
    private AbsDeviceModelConsumer deviceModelConsumer;

    @Override
    public void clearInfo() {
    }

    @Override
    public boolean isTargetSensor(SensorNodeAdd add) {
        // Enum constants are singletons, so a reference comparison is enough; a null argument
        // matches only if this sensor's own address is also null.
        return add == getSensorNodeAdd();
    }

    /**
     * The calibration start and stop hooks do nothing by default and are left for subclasses to
     * override.
     */
    @Override
    public void startCalibFootPressure() {

    }

    @Override
    public void stopCalibFootPressure() {

    }

    @Override
    public void notifySwitchSensorDataTransfer(AbsSensor sensor, boolean flag) {
        // Because of this null check, events that arrive before a listener is set are lost rather
        // than queued.
        if (mSensorListener != null) {
            mSensorListener.onSwitchSensorDataTransfer(sensor, flag);
        }
    }

    @Override
    public void notifyQueryFootPressureSensorData(AbsSensor sensor, boolean flag, double[] data) {
        if (mSensorListener != null) {
            mSensorListener.onQueryFootPressureSensorData(sensor, flag, data);
        }
    }

    @Override
    public void notifyQuerySwingArmSensorData(AbsSensor sensor, int data) {
        if (mSensorListener != null) {
            mSensorListener.onQuerySwingArmSensorData(sensor, data);
        }
    }

    @Override
    public void notifyCalibFootPressureZeroPos(AbsSensor sensor, boolean flag) {
        if (mSensorListener != null) {
            mSensorListener.onCalibFootPressureZeroPos(sensor, flag);
        }
    }

    @Override
    public void notifyCalibFakeFootplate(AbsSensor sensor, boolean flag) {
        if (mSensorListener != null) {
            mSensorListener.onCalibFakeFootplate(sensor, flag);
        }
    }

    @Override
    public void switchSensorDataTransfer(int type) {
        // Sends this sensor's node address and type together with the caller's transfer mode;
        // nothing is returned, and this class sees results only through the consumer's
        // consumeActionSwitchSensorDataTransfer callback.
        PostActionSwitchSensorDataTransferBbrl.sendOut(getSensorNodeAdd(), getSensorType(), type);
    }

    @Override
    public ISensor setSensorListener(ISensorListener sensorListener) {
        // Replaces any earlier listener and returns this so that setup calls can be chained, for
        // example sensor.setSensorListener(l).switchSensorDataTransfer(1).
        mSensorListener = sensorListener;
        return this;
    }

    @Override
    public void startCalibWeightFootPressure() {

    }

    @Override
    protected void subscribeModelProvider() {
        // The anonymous consumer reaches the outer sensor through AbsSensor.this; callbacks for
        // channels that are not bound below are left empty.
        deviceModelConsumer = new AbsDeviceModelConsumer() {

            @Override
            public void consumeActionQueryDeviceOptionalAccessories(boolean hasFootPressureSensor0, boolean hasFootPressureSensor1, boolean hasSwingArmPositionSensor, boolean hasMagneticGuideSensor, boolean hasAutomaticChargingInfraredSensor, boolean hasSwingArmPositionSensorAndMPU, boolean hasVisionNavigationSensor, boolean hasVisionDepthSensor, boolean hasUpperLifterMotor, boolean hasLowerLifterMotor, boolean hasSwingMotor, boolean hasForwardMotor, boolean hasTurnMotor, boolean hasSpeaker, boolean hasDisplayScreen, boolean hasInteractionScreen, boolean hasGearExceptionAlarm, boolean hasFrontBumpInfraredSwitch, boolean hasBackDownInfraredSwitch, boolean hasFallDetectSwitch, boolean hasSwingArmGearTouchSwitch, boolean hasSwingArmGearHallSwitch, boolean hasExtraAccessory) {

            }

            @Override
            public void consumeActionSwitchSensorDataTransfer(SensorNodeAdd sensorNodeAdd, boolean flag) {
                // Only the sensor whose node address matches reacts; any other sensor instance
                // bound to the same channel ignores the message.
                if (isTargetSensor(sensorNodeAdd)) {
                    notifySwitchSensorDataTransfer(AbsSensor.this, flag);
                }
            }

            @Override
            public void consumeActionQueryFootPressureSensorData(SensorNodeAdd sensorNodeAdd, boolean overload, double[] value) {
                // Unlike the other handlers, this one skips isTargetSensor. It normalizes the
                // address through SensorNodeAdd.valueOf and handles only the two foot-pressure
                // addresses, so any FootPressureSensor instance reacts to both, with left() or
                // right() called on it first. Example: address 0x31 maps to FOOT_PRESSURE1, so
                // right() runs and the listener then receives overload and value. sensorNodeAdd
                // must be non-null because getAddress is called on it.
                if (SensorNodeAdd.valueOf(sensorNodeAdd.getAddress()) == SensorNodeAdd.FOOT_PRESSURE0) {
                    AbsSensor sensor = AbsSensor.this;
                    // Sensors of other types that are bound to this channel drop the message
                    // silently.
                    if (sensor instanceof FootPressureSensor) {
                        FootPressureSensor footPressureSensor = (FootPressureSensor) sensor;
                        footPressureSensor.left();
                        notifyQueryFootPressureSensorData(footPressureSensor, overload, value);
                    }
                } else if (SensorNodeAdd.valueOf(sensorNodeAdd.getAddress()) == SensorNodeAdd.FOOT_PRESSURE1) {
                    AbsSensor sensor = AbsSensor.this;
                    if (sensor instanceof FootPressureSensor) {
                        FootPressureSensor footPressureSensor = (FootPressureSensor) sensor;
                        footPressureSensor.right();
                        notifyQueryFootPressureSensorData(footPressureSensor, overload, value);
                    }
                }
            }

            @Override
            public void consumeActionQuerySwingArmSensorData(SensorNodeAdd sensorNodeAdd, int value) {
                if (isTargetSensor(sensorNodeAdd)) {
                    notifyQuerySwingArmSensorData(AbsSensor.this, value);
                }
            }

            @Override
            public void consumeActionQuerySwitchInfo(boolean allSwitch, boolean stopUpswingFlag, boolean stopUpDownFlag) {

            }

            @Override
            public void consumeActionQueryStateLanguage(int languageIndex) {

            }

            @Override
            public void consumeActionQueryStateBatteryCapacity(int temperature, int current, int voltage, int level) {

            }

            @Override
            public void consumeActionCalibFootPressureZeroPos(SensorNodeAdd sensorNodeAdd, boolean result) {
                // Uses the same address dispatch as the foot-pressure data handler: FOOT_PRESSURE0
                // calls left() and FOOT_PRESSURE1 calls right() before the zero-position result is
                // reported, and other addresses are ignored.
                if (SensorNodeAdd.valueOf(sensorNodeAdd.getAddress()) == SensorNodeAdd.FOOT_PRESSURE0) {
                    AbsSensor sensor = AbsSensor.this;
                    if (sensor instanceof FootPressureSensor) {
                        FootPressureSensor footPressureSensor = (FootPressureSensor) sensor;
                        footPressureSensor.left();
                        notifyCalibFootPressureZeroPos(footPressureSensor, result);
                    }
                } else if (SensorNodeAdd.valueOf(sensorNodeAdd.getAddress()) == SensorNodeAdd.FOOT_PRESSURE1) {
                    AbsSensor sensor = AbsSensor.this;
                    if (sensor instanceof FootPressureSensor) {
                        FootPressureSensor footPressureSensor = (FootPressureSensor) sensor;
                        footPressureSensor.right();
                        notifyCalibFootPressureZeroPos(footPressureSensor, result);
                    }
                }
            }

            @Override
            public void consumeActionCalibFakeFootplate(SensorNodeAdd sensorNodeAdd, boolean result) {
                if (isTargetSensor(sensorNodeAdd)) {
                    notifyCalibFakeFootplate(AbsSensor.this, result);
                }
            }

            @Override
            public void consumeActionQueryRideRecode(Integer[] params) {
            }

            @Override
            public void consumeActionOneRideRecode(String startTime, int rideIndex, int rideNum, int totalRideNum, String endTime, String mapInfo, String notesInfo, String otherInfo, int totalMileage, int maxSpeed, int avgSpeed, int maxAutoSpeed, int avgAutoSpeed,
                                                   int climbHeight, int calLoss, int maxHeartRate, int avgHeartRate) {

            }

            @Override
            public void remoteOpenTime(int year, int month, int day, int hour) {
            }


        };
        // The provider is a static field on the holder interface, so every sensor binds into the
        // same provider.
        DeviceModelProvider deviceModelProvider = IDeviceModelProviderHolder.deviceModelProvider;
        // Only these five channels are bound here, matching the five handlers above that have
        // bodies; the other overridden callbacks stay empty.
        deviceModelProvider.bindActionSwitchSensorDataTransferModelConsumer(deviceModelConsumer);
        deviceModelProvider.bindActionQueryFootPressureSensorDataModelConsumer(deviceModelConsumer);
        deviceModelProvider.bindActionQuerySwingArmSensorDataModelConsumer(deviceModelConsumer);
        deviceModelProvider.bindActionCalibFootPressureZeroPosModelConsumer(deviceModelConsumer);
        deviceModelProvider.bindActionCalibFakeFootplateModelConsumer(deviceModelConsumer);
    }

    @Override
    protected void unsubscribeModelProvider() {
        // Each unbind mirrors one bind in subscribeModelProvider and uses the same consumer
        // instance, so adding a channel means adding both a bind and an unbind.
        DeviceModelProvider deviceModelProvider = IDeviceModelProviderHolder.deviceModelProvider;
        deviceModelProvider.unbindActionSwitchSensorDataTransferModelConsumer(deviceModelConsumer);
        deviceModelProvider.unbindActionQueryFootPressureSensorDataModelConsumer(deviceModelConsumer);
        deviceModelProvider.unbindActionQuerySwingArmSensorDataModelConsumer(deviceModelConsumer);
        deviceModelProvider.unbindActionCalibFootPressureZeroPosModelConsumer(deviceModelConsumer);
        deviceModelProvider.unbindActionCalibFakeFootplateModelConsumer(deviceModelConsumer);
    }
}
