/*
 * Turns BLE scan data into BleAd values and derives a rough distance from signal strength. One
 * parser reads the platform's decoded ScanRecord, the other walks raw advertisement bytes itself.
 * isBleConnected reads the BleService held by ServiceUtil, so that service must be set first.
 */
package com.garvinix.baselibrary.bbrble;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Build;
import android.os.ParcelUuid;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public class BleHelper {
    /**
     * Copies length bytes from start; the only caller keeps start plus length inside the array,
     * otherwise arraycopy throws.
     */
    private static byte[] extractBytes(byte[] scanRecord, int start, int length) {
        byte[] result = new byte[length];
        System.arraycopy(scanRecord, start, result, 0, length);
        return result;
    }

    /**
     * Computes 10 to the power (|rssi| - 59) / 20, with 1f forcing float division. For rssi -79
     * the exponent is 1 and the result 10; for -59 the result is 1.
     */
    public static double getBleDistance(int rssi) {
        double d = 10;
        return Math.pow(d, (Math.abs(rssi) - 59) * 1f / (10 * 2));
    }

    /**
     * Throws NullPointerException if ServiceUtil.setBleService has not stored a service yet.
     */
    public static boolean isBleConnected() {
        return ServiceUtil.getBleService().isConnectedState();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static BleAd parseData(ScanResult scanResult) {
        try {
            ScanRecord scanRecord = scanResult.getScanRecord();
            BleAd bleAD = new BleAd();
            bleAD.flags = scanRecord.getAdvertiseFlags();
            bleAD.uuids = scanRecord.getServiceUuids();
            bleAD.localName = scanRecord.getDeviceName();
            if (scanRecord.getManufacturerSpecificData() != null
                    && scanRecord.getManufacturerSpecificData().size() > 0) {
                bleAD.manufacturerId = scanRecord.getManufacturerSpecificData().keyAt(0);
                bleAD.manufacturer = scanRecord.getManufacturerSpecificData().get(bleAD.manufacturerId);
            } else {
                // No manufacturer data: null, not the default array, so the scan ignores the device.
                bleAD.manufacturer = null;
            }
            return bleAD;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each AD structure is a length byte (counting the type byte plus the data), a type byte, then
     * data; unknown types are skipped by that length. The loop stops on a zero length or a length
     * past the end.
     */
    public static BleAd parseData(byte[] scanRecord) {
        BleAd bleAD = new BleAd();
        ByteBuffer buffer = ByteBuffer.wrap(scanRecord).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.remaining() > 2) {
            int length = buffer.get() & 0xFF;
            if (length == 0 || length > buffer.remaining()) break;
            byte type = buffer.get();
            length -= 1;
            switch (type) {
                // Example: bytes 02 01 06 give length 2, type 0x01 and one data byte, so flags
                // becomes 6 and length reaches 0.
                case 0x01: // Flags
                    if (length >= 1) {
                        bleAD.flags = buffer.get();
                        length--;
                    }
                    break;
                case 0x08: // Short local device name
                case 0x09: // Complete local device name
                    byte sb[] = new byte[length];
                    buffer.get(sb, 0, length);
                    length = 0;
                    bleAD.localName = new String(sb).trim();
                    break;
                case 0x02: // Partial list of 16-bit UUIDs
                case 0x03: // Complete list of 16-bit UUIDs
                case 0x14: // List of 16-bit Service Solicitation UUIDs
                    // Each little-endian 16-bit value becomes the first group of the home UUID
                    // template, padded to eight hex digits.
                    while (length >= 2) {
                        bleAD.uuids.add(ParcelUuid.fromString(String.format(
                                "%08x-b5a3-f393-e0a9-e50e24dcca9e", buffer.getShort())));
                        length -= 2;
                    }
                    break;
                case 0x04: // Partial list of 32 bit service UUIDs
                case 0x05: // Complete list of 32 bit service UUIDs
                    while (length >= 4) {
                        bleAD.uuids.add(ParcelUuid.fromString(String.format(
                                "%08x-b5a3-f393-e0a9-e50e24dcca9e", buffer.getInt())));
                        length -= 4;
                    }
                    break;
                case 0x06: // Partial list of 128-bit UUIDs
                case 0x07: // Complete list of 128-bit UUIDs
                case 0x15: // List of 128-bit Service Solicitation UUIDs
                    while (length >= 16) {
                        // The 16 bytes are little-endian, so the first eight read form the low
                        // half of the UUID.
                        long lsb = buffer.getLong();
                        long msb = buffer.getLong();
                        bleAD.uuids.add(new ParcelUuid(new UUID(msb, lsb)));
                        length -= 16;
                    }
                    break;
                case (byte) 0xFF: // Manufacturer specific data
                    if (length >= 2) {
                        bleAD.manufacturerId = buffer.getShort();
                        length -= 2;
                        // The bytes are copied out without moving the buffer, so length stays
                        // nonzero and the skip below steps past them.
                        bleAD.manufacturer = extractBytes(scanRecord, buffer.position(), length);
                    }
                    break;
            }
            if(length > 0){
                ((Buffer) buffer).position(buffer.position() + length);
            }
        }
        return bleAD;
    }
}
