/*
 * Stands in for the BLE training/mobility device in tests (test class path only; the real device
 * can't be had). Start: mvn -B test -Dtest=BleServiceDeviceTest
 *
 * The device's own V2 frame codec, written from the frame layout and kept apart from the app's
 * FrameV2Body/FrameV2Handler so that a fault in the app's codec shows up as a decoding error here
 * (or as a reply the app cannot read) instead of cancelling out:
 *   head 0xF2 | node | cmd | parm length | segment code | parm (at most 13) | CRC low | CRC high
 * CRC-16/MODBUS over every byte before the CRC. A message over 13 parm bytes is cut into segments of
 * 13; every segment carries the whole message length; segment code 0x40|i first, 0x80|i middle,
 * 0xC0|i last (i = segment index, 6 bits), 0 for an unsegmented frame.
 */
package com.garvinix.stubs.device;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

final class V2Frames {
    static final int HEAD = 0xF2;
    static final int SEG_PARM = 13;

    private V2Frames() {
    }

    static int crc16(byte[] b, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= b[i] & 0xFF;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
        }
        return crc;
    }

    /** The BLE notifications (at most 20 bytes each) that carry one message. */
    static List<byte[]> encode(int node, int cmd, byte[] parm) {
        List<byte[]> out = new ArrayList<>();
        if (parm.length <= SEG_PARM) {
            out.add(frame(node, cmd, parm.length, 0, parm, 0, parm.length));
            return out;
        }
        int n = (parm.length + SEG_PARM - 1) / SEG_PARM;
        for (int i = 0; i < n; i++) {
            int seg = (i == 0 ? 0x40 : i == n - 1 ? 0xC0 : 0x80) | (i & 0x3F);
            int from = i * SEG_PARM;
            out.add(frame(node, cmd, parm.length, seg, parm, from, Math.min(SEG_PARM, parm.length - from)));
        }
        return out;
    }

    private static byte[] frame(int node, int cmd, int total, int seg, byte[] parm, int from, int len) {
        byte[] f = new byte[len + 7];
        f[0] = (byte) HEAD;
        f[1] = (byte) node;
        f[2] = (byte) cmd;
        f[3] = (byte) total;
        f[4] = (byte) seg;
        System.arraycopy(parm, from, f, 5, len);
        int crc = crc16(f, f.length - 2);
        f[f.length - 2] = (byte) crc;
        f[f.length - 1] = (byte) (crc >>> 8);
        return f;
    }

    /** Takes the app's writes one at a time (one frame per write) and joins segments. */
    static final class Decoder {
        private ByteArrayOutputStream pending;
        private int pendingNode, pendingCmd, pendingTotal, nextIndex, writes;

        void reset() {
            pending = null;
        }

        /** The finished message, or null while segments are missing or when the write is bad (see errors). */
        Frame accept(byte[] w, List<String> errors) {
            String hex = Frame.hex(w);
            if (w.length < 7) return fail(errors, "write shorter than a frame: " + hex);
            if ((w[0] & 0xFF) != HEAD) return fail(errors, "head is not 0xF2: " + hex);
            int crc = crc16(w, w.length - 2);
            if ((w[w.length - 2] & 0xFF) != (crc & 0xFF) || (w[w.length - 1] & 0xFF) != (crc >>> 8)) {
                return fail(errors, String.format("CRC %04X expected (low byte first): %s", crc, hex));
            }
            int node = w[1] & 0xFF, cmd = w[2] & 0xFF, total = w[3] & 0xFF, seg = w[4] & 0xFF;
            byte[] parm = new byte[w.length - 7];
            System.arraycopy(w, 5, parm, 0, parm.length);
            if (seg == 0) {
                if (pending != null) fail(errors, "unsegmented frame inside a segmented message: " + hex);
                if (total != parm.length) return fail(errors, "length byte " + total + " but " + parm.length + " parm bytes: " + hex);
                return new Frame(HEAD, node, cmd, parm, 1);
            }
            int type = seg >> 6, index = seg & 0x3F;
            if (type == 1) {
                if (pending != null) fail(errors, "new first segment before the last one: " + hex);
                if (index != 0 || parm.length != SEG_PARM) {
                    return fail(errors, "bad first segment: " + hex);
                }
                pending = new ByteArrayOutputStream();
                pendingNode = node;
                pendingCmd = cmd;
                pendingTotal = total;
                nextIndex = 1;
                writes = 1;
                pending.write(parm, 0, parm.length);
                return null;
            }
            if (pending == null) return fail(errors, "segment without a first segment: " + hex);
            if (node != pendingNode || cmd != pendingCmd || total != pendingTotal || index != (nextIndex & 0x3F)) {
                return fail(errors, "segment out of order (expected index " + nextIndex + "): " + hex);
            }
            writes++;
            nextIndex++;
            if (type == 2) {
                if (parm.length != SEG_PARM) return fail(errors, "middle segment not 13 bytes: " + hex);
                pending.write(parm, 0, parm.length);
                return null;
            }
            if (type != 3) return fail(errors, "unknown segment type: " + hex);
            pending.write(parm, 0, parm.length);
            byte[] all = pending.toByteArray();
            pending = null;
            // the length byte holds the message length in 8 bits
            if ((all.length & 0xFF) != total) {
                return fail(errors, "segments carry " + all.length + " bytes, length byte says " + total + ": " + hex);
            }
            return new Frame(HEAD, node, cmd, all, writes);
        }

        private Frame fail(List<String> errors, String why) {
            pending = null;
            errors.add(why);
            return null;
        }
    }
}
