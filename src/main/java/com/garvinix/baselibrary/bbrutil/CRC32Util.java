package com.garvinix.baselibrary.bbrutil;

import java.util.zip.CRC32;

/**
 * Standard CRC-32 (java.util.zip.CRC32). The four bytes come low byte first, like the other
 * multi-byte fields of the V2 update frames (see MathUtil).
 */
public class CRC32Util {

    /**
     * CRC-32 of data[0..len).
     */
    public byte[] getCRC32(byte[] data, int len) {
        CRC32 crc32 = new CRC32();
        crc32.update(data, 0, len);
        return MathUtil.getBytesOfUInt32((int) crc32.getValue());
    }
}
