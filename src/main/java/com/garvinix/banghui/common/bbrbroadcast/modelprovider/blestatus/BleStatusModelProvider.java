/*
 * Fans Bluetooth LE status broadcasts out to registered consumers. A single instance, built lazily
 * through a holder class, keeps six separate consumer lists, one per event kind.
 * onReceiveBleStatus reads the action code from the incoming intent and picks the matching private
 * provide method. That method then calls the same callback on every consumer bound to that list,
 * in binding order. Consumers subscribe per event kind through the matching bind method, and
 * binding to one list does not subscribe them to the others.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus;

import android.content.Intent;

import com.garvinix.banghui.common.bbrbroadcast.DefaultModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.blestatus.IBleStatusModelConsumer;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrbroadcast.common.ActionOpts;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.manager.SingleInstances;

import java.util.ArrayList;
import java.util.List;

public class BleStatusModelProvider extends DefaultModelProvider implements BaseSingleInstance {
    /**
     * Each list serves one event kind only, and the bind methods keep a consumer in it at most
     * once, judged by equals.
     */
    private List<IBleStatusModelConsumer> getBleRcvCharacModelConsumers = new ArrayList<>();
    private List<IBleStatusModelConsumer> getBleSendCharacModelConsumers = new ArrayList<>();
    private List<IBleStatusModelConsumer> bleRssiModelConsumers = new ArrayList<>();
    private List<IBleStatusModelConsumer> bleFoundModelConsumers = new ArrayList<>();
    private List<IBleStatusModelConsumer> bleDisconnModelConsumers = new ArrayList<>();
    private List<IBleStatusModelConsumer> bleConnModelConsumers = new ArrayList<>();


    /**
     * Registers the instance with SingleInstances on every call, not just the first, then returns
     * it, so callers always get the same object.
     */
    public static BleStatusModelProvider getInstance() {
        SingleInstances.getInstance().addInstance(BleStatusModelProviderHolder.INSTANCE);
        return BleStatusModelProviderHolder.INSTANCE;
    }

    /**
     * The JVM initializes this nested class once, on first access to INSTANCE, so the provider is
     * built lazily without explicit locking.
     */
    private static class BleStatusModelProviderHolder {
        private static final BleStatusModelProvider INSTANCE = new BleStatusModelProvider();
    }

    /**
     * Private, so getInstance is the only way to obtain the provider.
     */
    private BleStatusModelProvider() {

    }

    /**
     * Like the other provide methods, this walks its list with a for-each loop, so a consumer must
     * not bind or unbind on this same list from inside its callback, or the ArrayList iterator
     * throws ConcurrentModificationException. With an empty list the event is simply dropped.
     */
    private void provideGetBleRcvCharac() {
        for (IBleStatusModelConsumer item : getBleRcvCharacModelConsumers) {
            item.consumeGetBleRcvCharac();
        }
    }

    private void provideGetBleSendCharac() {
        for (IBleStatusModelConsumer item : getBleSendCharacModelConsumers) {
            item.consumeGetBleSendCharac();
        }
    }

    private void provideBleRssi(int rssi) {
        for (IBleStatusModelConsumer item : bleRssiModelConsumers) {
            item.consumeBleRssi(rssi);
        }
    }

    private void provideBleFound(BleDevice bleDevice) {
        for (IBleStatusModelConsumer item : bleFoundModelConsumers) {
            item.consumeBleFound(bleDevice);
        }
    }

    private void provideBleDisconn(BleDevice bleDevice) {
        for (IBleStatusModelConsumer item : bleDisconnModelConsumers) {
            item.consumeBleDisconn(bleDevice);
        }
    }

    private void provideBleConn(BleDevice bleDevice) {
        for (IBleStatusModelConsumer item : bleConnModelConsumers) {
            item.consumeBleConn(bleDevice);
        }
    }

    /**
     * The contains check makes binding idempotent: binding the same consumer twice leaves one
     * entry, so it is called once per event.
     */
    public void bindGetBleRcvCharacModelConsumer(IBleStatusModelConsumer consumer) {
        if (!getBleRcvCharacModelConsumers.contains(consumer)) {
            getBleRcvCharacModelConsumers.add(consumer);
        }
    }

    /**
     * Unbinding a consumer that was never bound does nothing, because contains is checked before
     * remove.
     */
    public void unbindGetBleRcvCharacModelConsumer(IBleStatusModelConsumer consumer) {
        if (getBleRcvCharacModelConsumers.contains(consumer)) {
            getBleRcvCharacModelConsumers.remove(consumer);
        }
    }

    public void bindGetBleSendCharacModelConsumer(IBleStatusModelConsumer consumer) {
        if (!getBleSendCharacModelConsumers.contains(consumer)) {
            getBleSendCharacModelConsumers.add(consumer);
        }
    }

    public void unbindGetBleSendCharacModelConsumer(IBleStatusModelConsumer consumer) {
        if (getBleSendCharacModelConsumers.contains(consumer)) {
            getBleSendCharacModelConsumers.remove(consumer);
        }
    }

    public void bindBleRssiModelConsumer(IBleStatusModelConsumer consumer) {
        if (!bleRssiModelConsumers.contains(consumer)) {
            bleRssiModelConsumers.add(consumer);
        }
    }

    public void unbindBleRssiModelConsumer(IBleStatusModelConsumer consumer) {
        if (bleRssiModelConsumers.contains(consumer)) {
            bleRssiModelConsumers.remove(consumer);
        }
    }

    public void bindBleFoundModelConsumer(IBleStatusModelConsumer consumer) {
        if (!bleFoundModelConsumers.contains(consumer)) {
            bleFoundModelConsumers.add(consumer);
        }
    }

    public void unbindBleFoundModelConsumer(IBleStatusModelConsumer consumer) {
        if (bleFoundModelConsumers.contains(consumer)) {
            bleFoundModelConsumers.remove(consumer);
        }
    }

    public void bindBleDisconnModelConsumer(IBleStatusModelConsumer consumer) {
        if (!bleDisconnModelConsumers.contains(consumer)) {
            bleDisconnModelConsumers.add(consumer);
        }
    }

    public void unbindBleDisconnModelConsumer(IBleStatusModelConsumer consumer) {
        if (bleDisconnModelConsumers.contains(consumer)) {
            bleDisconnModelConsumers.remove(consumer);
        }
    }

    public void bindBleConnModelConsumer(IBleStatusModelConsumer consumer) {
        if (!bleConnModelConsumers.contains(consumer)) {
            bleConnModelConsumers.add(consumer);
        }
    }

    public void unbindBleConnModelConsumer(IBleStatusModelConsumer consumer) {
        if (bleConnModelConsumers.contains(consumer)) {
            bleConnModelConsumers.remove(consumer);
        }
    }

    /**
     * Unhandled codes are dropped without notice. Found, disconnected and connected pass
     * a BleDevice and rssi passes an int. The two characteristic events pass no payload.
     */
    @Override
    public void onReceiveBleStatus(Intent intent) {
        // action codes: found, rssi, disconnected, connected,
        // send characteristic obtained, receive characteristic obtained
        int action = getActionOpt(intent);
        // Codes are ints compared with ==, and only the first match runs. The payload is read
        // inside the branch, so an ACTION_OPT_BLE_READ_RSSI intent, for example, is read only with
        // getRssi, and that value goes to bleRssiModelConsumers.
        if (action == ActionOpts.ACTION_OPT_BLE_CONNECTED) {
            provideBleConn(getBleDevice(intent));
        }
        else if (action == ActionOpts.ACTION_OPT_BLE_DISCONNECTED) {
            provideBleDisconn(getBleDevice(intent));
        }
        else if (action == ActionOpts.ACTION_OPT_BLE_READ_RSSI) {
            provideBleRssi(getRssi(intent));
        }
        else if (action == ActionOpts.ACTION_OPT_BLE_FOUND) {
            provideBleFound(getBleDevice(intent));
        }
        else if (action == ActionOpts.ACTION_OPT_BLE_WRITE_CHARACTERISTIC) {
            // The write-characteristic code notifies the send list, while the read code below
            // notifies the receive list.
            provideGetBleSendCharac();
        }
        else if (action == ActionOpts.ACTION_OPT_BLE_READ_CHARACTERISTIC) {
            provideGetBleRcvCharac();
        }
    }

    /**
     * Does nothing, so all six lists keep their consumers after destroy.
     */
    @Override
    public void destroy() {

    }
}
