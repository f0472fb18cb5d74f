/*
 * Holds the fields parsed from one BLE advertisement; the constructor starts with an empty UUID
 * list and a zeroed six-byte manufacturer array.
 */
package com.garvinix.baselibrary.bbrble;

import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.List;

public class BleAd {
    public int flags;
    public String localName;
    public int manufacturerId;
    public byte[] manufacturer;
    public List<ParcelUuid> uuids;

    public BleAd() {
        this.uuids = new ArrayList<>();
        this.manufacturer = new byte[6];
    }
}
