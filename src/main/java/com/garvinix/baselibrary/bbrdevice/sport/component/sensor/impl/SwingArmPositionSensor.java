/*
 * Provides one shared swing-arm sensor object that picks its node address from the device version.
 * It counts incoming swing-arm data before passing it on to AbsSensor.
 * notifyQuerySwingArmSensorData marks data as received and advances a counter, then hands the
 * value to the superclass. checkSensorDataReceivedOrNot asks the swing-arm sensor held by
 * SportDevice to switch data transfer, passing 1. A listener can be stored through
 * setOnSwingArmSensorDataListener.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.ISensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.ISwingArmSensorDataChecker;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.mode.SensorType;
import com.garvinix.baselibrary.manager.SingleInstances;

public class SwingArmPositionSensor extends AbsSensor implements BaseSingleInstance,
        ISensor, ISwingArmSensorDataChecker {

    private ISwingArmSensorDataChecker.OnSwingArmSensorDataListener onSwingArmSensorDataListener;

    public static SwingArmPositionSensor getInstance() {
        SingleInstances.getInstance()
                .addInstance(SwingArmPositionSensorHolder.instance);
        return SwingArmPositionSensorHolder.instance;
    }

    @Override
    public void destroy() {

    }

    @Override
    public int getSensorType() {
        return 2;
    }

    @Override
    public String getName() {
        return SensorType.sensorName.getNameOf(getSensorType());
    }

    @Override
    public SensorNodeAdd getSensorNodeAdd() {
        // If any of the three version checks is true, the combined address
        // SWING_ARM_POSITION_SENSOR_AND_MPU_4K is used; otherwise the plain address is used.
        if (DeviceVersionHelper.getInstance().isIntelligence_4K() ||
                DeviceVersionHelper.getInstance().isSportLite() ||
                DeviceVersionHelper.getInstance().isChildren()
        ) {
            return SensorNodeAdd.SWING_ARM_POSITION_SENSOR_AND_MPU_4K;
        } else {
            return SensorNodeAdd.SWING_ARM_POSITION_SENSOR;
        }
    }

    private boolean mIsRcvSwingArmSensorData = false;
    /**
     * Counts received swing-arm data notifications; the value only increases or resets to 0.
     */
    private int mSwingArmDataCheckFactor = 0;
    private int mPreSwingArmDataCheckFactor = 0;

    @Override
    public void notifyQuerySwingArmSensorData(final AbsSensor absSensor, final int value) {
        mIsRcvSwingArmSensorData = true;
        // The counter resets to 0 at Integer.MAX_VALUE instead of overflowing. After 2147483647
        // the next value is 0 rather than -2147483648, so the counter never goes negative.
        if (mSwingArmDataCheckFactor == Integer.MAX_VALUE) {
            mSwingArmDataCheckFactor = 0;
        } else {
            mSwingArmDataCheckFactor++;
        }

        super.notifyQuerySwingArmSensorData(absSensor, value);
    }

    @Override
    public boolean checkSensorDataReceivedOrNot() {
        SportDevice.getInstance().getSwingArmPositionSensor().switchSensorDataTransfer(1);
        return false;
    }

    /**
     * The assignment replaces any earlier listener, and passing null clears it.
     */
    public void setOnSwingArmSensorDataListener(OnSwingArmSensorDataListener onSwingArmSensorDataListener) {
        this.onSwingArmSensorDataListener = onSwingArmSensorDataListener;
    }

    private SwingArmPositionSensor() {

    }

    private static class SwingArmPositionSensorHolder {
        private static final SwingArmPositionSensor instance = new SwingArmPositionSensor();
    }
}
