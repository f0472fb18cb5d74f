/*
 * Carries one scanned BLE device with its signal strength and service UUID, and implements
 * Parcelable so it can be written to and rebuilt from a Parcel. Fields are written and read back
 * in the same order: device, RSSI, service UUID.
 */
package com.garvinix.baselibrary.bbrble;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class BleDevice implements Parcelable {

    private BluetoothDevice bluetoothDevice;
    private int rssi;
    private String serviceUuid;
    public BleDevice() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public int getRssi() {
        return rssi;
    }

    public String getServiceUuid() {
        return serviceUuid;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setServiceUuid(String serviceUuid) {
        this.serviceUuid = serviceUuid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor below; reading in any other order would
        // load values into the wrong fields or fail.
        dest.writeParcelable(this.bluetoothDevice, 0);
        dest.writeInt(this.rssi);
        dest.writeString(this.serviceUuid);
    }

    public BleDevice(Parcel in) {
        this.bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        this.rssi = in.readInt();
        this.serviceUuid = in.readString();
    }

    /**
     * Android rebuilds instances through this field, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel source) {
            return new BleDevice(source);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
