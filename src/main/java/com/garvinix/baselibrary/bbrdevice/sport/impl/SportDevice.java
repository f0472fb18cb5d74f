/*
 * Provides the single SportDevice object for the process and hands out the component objects that
 * make up the device. These are the battery, hub motor, LED, network, several IMotor and ISensor
 * parts, the auto-fold motor and the paired foot-pressure sensor. The instance is created lazily
 * by a nested holder class, and every call to getInstance registers it with SingleInstances. Each
 * getter delegates to that component's own static getInstance, so this class holds no references
 * to the components. destroy does nothing but call unsubscribe, inherited from AbsDevice.
 */
package com.garvinix.baselibrary.bbrdevice.sport.impl;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.sport.AbsDevice;
import com.garvinix.baselibrary.bbrdevice.sport.component.autofoldmotor.IAutoFoldMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.autofoldmotor.impl.AutoFoldMotorOfWheelChair;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.IBattery;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.impl.Battery;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.IHubMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.impl.HubMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.led.ILed;
import com.garvinix.baselibrary.bbrdevice.sport.component.led.impl.Led;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.IMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.BeltMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.FakeFootplateMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.FootplateMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.SeatMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.SwingArmMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl.UpperModuleMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.network.INetwork;
import com.garvinix.baselibrary.bbrdevice.sport.component.network.impl.Network;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.ISensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl.AutomaticChargingInfraredSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl.AutomaticFollowingSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl.FootPressureSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl.IPairedSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl.MagneticGuideSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl.SwingArmPositionSensor;
import com.garvinix.baselibrary.manager.SingleInstances;

public class SportDevice extends AbsDevice implements BaseSingleInstance {

    /**
     * Public mutable settings that start at 0. Because there is one instance, every caller reading
     * or writing them sees the same values, and nothing in this class touches them after
     * initialization.
     */
    public int countryCode = 0;
    public int strongModelLevel = 0;
    public int speedUnit = 0;

    /**
     * Private so that the holder below is the only place an instance is constructed.
     */
    private SportDevice() {

    }

    /**
     * Initialization-on-demand holder. The JVM runs this nested class's static initializer only on
     * its first use, inside getInstance. Class initialization is serialized, so concurrent first
     * calls still share one instance without explicit locking.
     */
    private static class SportDeviceHolder {
        private static final SportDevice instance = new SportDevice();
    }

    public static SportDevice getInstance() {
        // Registration runs on every call, not just the first. Whether repeated adds of the same
        // object collapse into one entry depends on SingleInstances.addInstance.
        SingleInstances.getInstance().addInstance(SportDeviceHolder.instance);
        return SportDeviceHolder.instance;
    }

    @Override
    public void destroy() {
        // Teardown hook from BaseSingleInstance. It releases subscriptions through AbsDevice but
        // leaves the final holder field untouched, so a later getInstance returns this same
        // object.
        unsubscribe();
    }

    @Override
    public IBattery getBattery() {
        // Each call goes back to Battery.getInstance instead of a cached field. Every getter below
        // follows the same delegation, so a replaced component singleton is picked up with no
        // change here.
        return Battery.getInstance();
    }

    @Override
    public IHubMotor getHubMotor() {
        return HubMotor.getInstance();
    }

    @Override
    public ILed getLed() {
        return Led.getInstance();
    }

    @Override
    public INetwork getNetwork() {
        return Network.getInstance();
    }

    @Override
    public IMotor getSwingArmMotor() {
        return SwingArmMotor.getInstance();
    }

    @Override
    public IMotor getFootplateMotor() {
        return FootplateMotor.getInstance();
    }

    @Override
    public IMotor getBeltMotor() {
        return BeltMotor.getInstance();
    }

    @Override
    public IMotor getFakeFootplateMotor() {
        // Returns an IMotor just as getFootplateMotor does, but from a different class, so callers
        // choose the real or the fake footplate motor only by which getter they call.
        return FakeFootplateMotor.getInstance();
    }

    @Override
    public IAutoFoldMotor getAutoFoldMotorOfWheelChair() {
        // The auto-fold motor is exposed through IAutoFoldMotor, not IMotor, so code that handles
        // IMotor generically does not reach it.
        return AutoFoldMotorOfWheelChair.getInstance();
    }

    @Override
    public IMotor getSeatMotor() {
        return SeatMotor.getInstance();
    }

    @Override
    public IMotor getUpperModuleMotor() {
        return UpperModuleMotor.getInstance();
    }

    @Override
    public IPairedSensor getFootPressureSensor() {
        // This is the only sensor getter typed as IPairedSensor; the other sensor getters return
        // ISensor.
        return FootPressureSensor.getInstance();
    }

    @Override
    public ISensor getSwingArmPositionSensor() {
        return SwingArmPositionSensor.getInstance();
    }

    @Override
    public ISensor getMagneticGuideSensor() {
        return MagneticGuideSensor.getInstance();
    }

    @Override
    public ISensor getAutomaticChargingInfraredSensor() {
        return AutomaticChargingInfraredSensor.getInstance();
    }

    @Override
    public ISensor getAutomaticFollowingSensor() {
        return AutomaticFollowingSensor.getInstance();
    }

}
