/*
 * Holds a scanned Bluetooth device with its signal strength and carries both across Parcel
 * boundaries. writeToParcel and the Parcel constructor must handle the fields in the same order:
 * device first, then rssi.
 */
package com.garvinix.banghui.common.bbrentity;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class BleDeviceItem extends BaseEntity {
    private BluetoothDevice bluetoothDevice;
    private int rssi;

    public BleDeviceItem() {
        type = 1;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public BluetoothDevice getBluetoothDevice() {
        return this.bluetoothDevice;
    }

    public int getRssi() {
        return this.rssi;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String toString() {
        return "BleDeviceItem{bluetoothDevice=" + this.bluetoothDevice + ", rssi=" + this.rssi + '}';
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Flag 0 writes the device with no special return-value handling. It is read back with
        // BluetoothDevice's class loader so the framework class resolves.
        parcel.writeParcelable(this.bluetoothDevice, 0);
        parcel.writeInt(this.rssi);
    }

    public static final Parcelable.Creator<BleDeviceItem> CREATOR = new Parcelable.Creator<BleDeviceItem>() {
        public BleDeviceItem createFromParcel(Parcel parcel) {
            return new BleDeviceItem(parcel);
        }

        public BleDeviceItem[] newArray(int i) {
            return new BleDeviceItem[i];
        }
    };

    public BleDeviceItem(Parcel parcel) {
        // Reads must mirror the write order exactly. Reading rssi before the device would
        // misinterpret the parcel bytes.
        this.bluetoothDevice = (BluetoothDevice) parcel.readParcelable(BluetoothDevice.class.getClassLoader());
        this.rssi = parcel.readInt();
    }
}
