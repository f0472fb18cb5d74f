/*
 * Stands in for the BLE training/mobility device in tests (test class path only; the real device
 * can't be had). Start: mvn -B test -Dtest=BleServiceDeviceTest
 *
 * One message the app wrote, as the stand-in decoded it.
 */
package com.garvinix.stubs.device;

import java.util.Arrays;

public final class Frame {
    /** First byte: 242 for a V2 frame; for Norlha the request's first byte (0x15, 0x26, 0x37, 0x53). */
    public final int head;
    /** V2 node address (0x01 head module, 0x08 master, 0x20/0x21 drives, 0x30.. sensors); 0 for Norlha. */
    public final int node;
    /** V2 command code as written; for Norlha the same as head. */
    public final int cmd;
    /** Parameter bytes, segments joined (Norlha: the bytes after the first, framing removed). */
    public final byte[] parm;
    /** BLE writes this message took (more than 1 when the app segmented it). */
    public final int writes;

    Frame(int head, int node, int cmd, byte[] parm, int writes) {
        this.head = head;
        this.node = node;
        this.cmd = cmd;
        this.parm = parm;
        this.writes = writes;
    }

    public int u8(int i) {
        return parm[i] & 0xFF;
    }

    @Override
    public String toString() {
        return String.format("Frame{head=0x%02X node=0x%02X cmd=0x%02X parm=%s writes=%d}",
                head, node, cmd, hex(parm), writes);
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02X", x & 0xFF));
        return s.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Frame)) return false;
        Frame f = (Frame) o;
        return head == f.head && node == f.node && cmd == f.cmd && Arrays.equals(parm, f.parm);
    }

    @Override
    public int hashCode() {
        return (head * 31 + node) * 31 + cmd * 31 + Arrays.hashCode(parm);
    }
}
