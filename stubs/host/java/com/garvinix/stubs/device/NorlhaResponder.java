/*
 * Stands in for the BLE training/mobility device in tests (test class path only; the real device
 * can't be had). Start: mvn -B test -Dtest=BleServiceDeviceTest
 *
 * The Norlha side of the stand-in. Its requests are raw byte strings whose last byte sums the
 * others, except the hub-motor control, which is framed as 0x53, 5 parm bytes, additive checksum,
 * 0x46. Replies are the byte strings the app's Norlha Rcv* classes match:
 *   15 03 18             connect   -> 95 08 68 01 39 02 51 92
 *   26 03 29             get info  -> A6 19, 22 parameter bytes, checksum (25 bytes)
 *   37 19 (22 params) cs set param -> B7 04 01 BC   (the app then asks for the info again)
 *   53 p b s l r cs 46   hub motor -> 53 soc (FF - soc) 46
 */
package com.garvinix.stubs.device;

import java.util.Arrays;

final class NorlhaResponder {
    private static final byte[] CONNECT = {0x15, 0x03, 0x18};
    private static final byte[] GET_INFO = {0x26, 0x03, 0x29};

    private final BleDeviceStandIn dev;
    /** The 22 parameter bytes: [0] speed mode, [14] voice 1, [15] voice 2 (low 7 bits). */
    final byte[] params = {0, 32, 32, 40, 20, 10, 10, 10, 10, 10, 10, 10, 10, 10, 5, 5, 0, 0, 0, 0, 0, 0};
    /** Battery level 0 to 6 (one step is 20 %), as the hub-motor reply carries it. */
    int battery = 4;
    /** Last hub-motor control: power, buzzer, speed, left, right. */
    byte[] motor = {1, 0, 1, 50, 50};

    NorlhaResponder(BleDeviceStandIn dev) {
        this.dev = dev;
    }

    void onWrite(byte[] w) {
        if (w.length == 0) {
            dev.errors.add("empty write");
            return;
        }
        boolean framed = w.length == 8 && (w[0] & 0xFF) == 0x53 && (w[7] & 0xFF) == 0x46;
        byte[] parm = framed ? Arrays.copyOfRange(w, 1, 6) : Arrays.copyOfRange(w, 1, w.length);
        dev.record(new Frame(w[0] & 0xFF, 0, w[0] & 0xFF, parm, 1));
        if (Arrays.equals(w, CONNECT)) {
            dev.send(new byte[]{(byte) 0x95, 0x08, 0x68, 0x01, 0x39, 0x02, 0x51, (byte) 0x92});
        } else if (Arrays.equals(w, GET_INFO)) {
            dev.send(info());
        } else if (w.length == 25 && w[0] == 0x37 && w[1] == 0x19) {
            if (sum(w, 24) != (w[24] & 0xFF)) {
                dev.errors.add("set-param checksum: " + Frame.hex(w));
                return;
            }
            System.arraycopy(w, 2, params, 0, params.length);
            dev.send(new byte[]{(byte) 0xB7, 0x04, 0x01, (byte) 0xBC});
        } else if (framed) {
            if (sum(parm, 5) != (w[6] & 0xFF)) {
                dev.errors.add("hub-motor checksum: " + Frame.hex(w));
                return;
            }
            motor = parm;
            dev.send(batteryReply());
        } else {
            dev.errors.add("unknown Norlha request: " + Frame.hex(w));
        }
    }

    byte[] info() {
        byte[] r = new byte[25];
        r[0] = (byte) 0xA6;
        r[1] = 0x19;
        System.arraycopy(params, 0, r, 2, params.length);
        r[24] = (byte) sum(r, 24);
        return r;
    }

    byte[] batteryReply() {
        return new byte[]{0x53, (byte) battery, (byte) (0xFF - battery), 0x46};
    }

    private static int sum(byte[] b, int len) {
        int s = 0;
        for (int i = 0; i < len; i++) s += b[i] & 0xFF;
        return s & 0xFF;
    }
}
