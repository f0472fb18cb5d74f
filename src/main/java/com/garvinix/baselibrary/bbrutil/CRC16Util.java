package com.garvinix.baselibrary.bbrutil;

/**
 * CRC-16/MODBUS: polynomial 0x8005 reflected (0xA001), initial value 0xFFFF, no final XOR.
 * The frames carry the CRC low byte first (CRCL, then CRCH), which is the Modbus RTU order, and
 * the code names no other variant. getMSB and getLSB are 0..255 because the frame handlers
 * compare them with bytes read as frame[i] & 0xFF.
 */
public class CRC16Util {
    private int crc = 0xFFFF;

    /**
     * Computes the CRC of the whole array; the result replaces any earlier one.
     */
    public void crc16_checksum(byte[] data) {
        int value = 0xFFFF;
        for (byte b : data) {
            value ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                if ((value & 0x0001) != 0) {
                    value = (value >> 1) ^ 0xA001;
                } else {
                    value >>= 1;
                }
            }
        }
        crc = value;
    }

    public int getMSB() {
        return (crc >> 8) & 0xFF;
    }

    public int getLSB() {
        return crc & 0xFF;
    }
}
