/*
 * Fans device status broadcasts out to registered consumers: wake-up, person-in-position and
 * in-charging, each carrying one boolean. A lazily built single instance holds one consumer list
 * per event kind. onReceiveDevice reads the action code and flag from the intent and hands the
 * flag to every consumer in the matching list, in binding order. Consumers subscribe per kind
 * through the bind methods.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelprovider.devicestatus;

import android.content.Intent;

import com.garvinix.banghui.common.bbrbroadcast.DefaultModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.devicestatus.IDeviceStatusModelConsumer;
import com.garvinix.baselibrary.bbrbroadcast.common.ActionOpts;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.manager.SingleInstances;

import java.util.ArrayList;
import java.util.List;

public class DeviceStatusModelProvider extends DefaultModelProvider implements BaseSingleInstance {
    /**
     * Each list is independent and holds a consumer at most once, by equals, because the bind
     * methods check contains before adding.
     */
    private List<IDeviceStatusModelConsumer> deviceInChargingModelConsumers = new ArrayList<>();
    private List<IDeviceStatusModelConsumer> deviceWakeUpModelConsumers = new ArrayList<>();
    private List<IDeviceStatusModelConsumer> devicePersonInPositionModelConsumers = new ArrayList<>();

    /**
     * Registers the instance with SingleInstances on each call and returns the same object every
     * time.
     */
    public static DeviceStatusModelProvider getInstance() {
        SingleInstances.getInstance().addInstance(DeviceStatusModelProviderHolder.INSTANCE);
        return DeviceStatusModelProviderHolder.INSTANCE;
    }

    /**
     * Nested holder: the JVM builds INSTANCE once, the first time this class is touched.
     */
    private static class DeviceStatusModelProviderHolder {
        private static final DeviceStatusModelProvider INSTANCE = new DeviceStatusModelProvider();
    }

    private DeviceStatusModelProvider() {

    }

    /**
     * Because of the for-each loop, a consumer must not bind or unbind on this list from inside
     * its own callback, or the ArrayList iterator throws ConcurrentModificationException.
     */
    private void provideDeviceInCharging(boolean b) {
        for (IDeviceStatusModelConsumer item : deviceInChargingModelConsumers) {
            item.consumeDeviceInCharging(b);
        }
    }

    private void provideDevicePersonInPosition(boolean b) {
        for (IDeviceStatusModelConsumer item : devicePersonInPositionModelConsumers) {
            item.consumeDevicePersonInPosition(b);
        }
    }

    private void provideDeviceWakeUp(boolean b) {
        for (IDeviceStatusModelConsumer item : deviceWakeUpModelConsumers) {
            item.consumeDeviceWakeUp(b);
        }
    }

    /**
     * Binding twice keeps a single entry, and unbinding a consumer that is not bound does nothing.
     */
    public void bindDeviceInChargingModelConsumer(IDeviceStatusModelConsumer consumer) {
        if (!deviceInChargingModelConsumers.contains(consumer)) {
            deviceInChargingModelConsumers.add(consumer);
        }
    }

    public void unbindDeviceInChargingModelConsumer(IDeviceStatusModelConsumer consumer) {
        if (deviceInChargingModelConsumers.contains(consumer)) {
            deviceInChargingModelConsumers.remove(consumer);
        }
    }

    public void bindDeviceWakeUpModelConsumer(IDeviceStatusModelConsumer consumer) {
        if (!deviceWakeUpModelConsumers.contains(consumer)) {
            deviceWakeUpModelConsumers.add(consumer);
        }
    }

    public void unbindDeviceWakeUpModelConsumer(IDeviceStatusModelConsumer consumer) {
        if (deviceWakeUpModelConsumers.contains(consumer)) {
            deviceWakeUpModelConsumers.remove(consumer);
        }
    }

    public void bindDevicePersonInPositionModelConsumer(IDeviceStatusModelConsumer consumer) {
        if (!devicePersonInPositionModelConsumers.contains(consumer)) {
            devicePersonInPositionModelConsumers.add(consumer);
        }
    }

    public void unbindDevicePersonInPositionModelConsumer(IDeviceStatusModelConsumer consumer) {
        if (devicePersonInPositionModelConsumers.contains(consumer)) {
            devicePersonInPositionModelConsumers.remove(consumer);
        }
    }

    /**
     * Each handled code passes one boolean flag read from the intent; any code other than the
     * three device opts is dropped.
     */
    @Override
    public void onReceiveDevice(Intent intent) {
        // action codes: wake up, person in position, in charging
        int action = getActionOpt(intent);
        // Only the first matching code runs; a wake-up intent, for example, has getFlag read and
        // the result sent to deviceWakeUpModelConsumers alone.
        if (action == ActionOpts.ACTION_OPT_DEVICE_WAKE_UP) {
            provideDeviceWakeUp(getFlag(intent));
        }
        else if (action == ActionOpts.ACTION_OPT_DEVICE_USER_IN_POSITION) {
            provideDevicePersonInPosition(getFlag(intent));
        }
        else if (action == ActionOpts.ACTION_OPT_DEVICE_IN_CHARGING) {
            provideDeviceInCharging(getFlag(intent));
        }
    }

    /**
     * Empty, so bound consumers stay in all three lists after destroy.
     */
    @Override
    public void destroy() {

    }
}
