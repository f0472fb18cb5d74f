/*
 * Stands in for the BLE training/mobility device in tests (test class path only; the real device
 * can't be had). Start: mvn -B test -Dtest=BleServiceDeviceTest
 *
 * The V2 (sport family) side of the stand-in: it decodes each message the app writes, answers with
 * the same command and the parameter layout the app's Rcv* class reads, and keeps every setting in
 * a map keyed by the query command that reports it, so a set is kept and the query returns it.
 * Command codes are the device's own table (V2 code, code above V2S1), chosen by the protocol the
 * device was built with, as a real controller's firmware would.
 */
package com.garvinix.stubs.device;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

final class SportResponder {

    /** Command table: code under plain V2, code above V2S1, parm length that selects it when codes collide (-1 any). */
    enum Cmd {
        SETUP(0x00, 0x00), DELETE_CONNECTION(0x01, 0x01), TURN_ON_OFF(0x02, 0x02), HEARTBEAT(0x03, 0x03),
        QUERY_VERSION(0x04, 0x04), ROLLBACK(0x0C, 0x0B), SET_UNIQUE_ID(0x05, 0x05), QUERY_UNIQUE_ID(0x0D, 0x0D),
        REQUEST_CTRL(0x06, 0x06), RELEASE_CTRL(0x07, 0x07), UPDATE_REQUEST(0x08, 0x08), UPDATE_PACKAGE(0x09, 0x09),
        UPDATE_MD5(0x0A, 0x0A), SET_RTC(0x0B, 0x0C),
        CTRL_MOTOR_A(0x20, 0x2B), CTRL_MOTOR_B(0x30, 0x2C), CALIB_MOTOR_A(0x21, 0x70), CALIB_MOTOR_B(0x31, 0x71),
        SET_PARAM_MOTOR_A(0x22, 0x65), SET_PARAM_MOTOR_B(0x32, 0x66, 9), QUERY_PARAM_MOTOR_A(0x23, 0xA5),
        QUERY_PARAM_MOTOR_B(0x33, 0xA6, 0), QUERY_INFO_MOTOR_A(0x24, 0xB5), QUERY_INFO_MOTOR_B(0x34, 0xB6),
        CALIB_FAKE_FOOTPLATE(0x77, 0x77), QUERY_CALIB_FAKE_FOOTPLATE(0xC4, 0xC4),
        CTRL_HUB(0x40, 0x28), SPEED_MODE_HUB(0x41, 0x29), RESET_FACTORY(0x41, 0x41), UNLOCK_HUB(0x42, 0x2A),
        SET_PARAM_HUB(0x43, 0x64), QUERY_PARAM_HUB(0x44, 0xA4), QUERY_INFO_HUB(0x45, 0xB4),
        SWITCH_LED(0x50, 0x30), CONFIG_LED(0x51, 0x69), QUERY_LED(0x52, 0xB9), CALIB_MPU(0x53, 0x74),
        QUERY_MPU(0x54, 0xBA), MPU_PROTECT_GEAR(0x73, 0x73), MPU_GEAR_DOWN(0x74, 0x74),
        SWITCH_CRUISE(0x67, 0x67), SWITCH_GOLDEN(0x68, 0x60, 4), SWITCH_GOLDEN_NEXT(0x69, 0x80),
        SELECT_BATTERY(0x55, 0x61), QUERY_INFO_BATTERY(0x56, 0xB1), REMOTE_OPEN_TIME(0x37, 0x37),
        REPORT_FAULT(0x3C, 0x3C), CTRL_AUDIO(0x57, 0x6A, 3), CTRL_LANGUAGE(0x57, 0x6B, 1),
        CTRL_STANDBY(0x59, 0x6C, 1), QUERY_STANDBY(0x59, 0xA7, 0), REHAB_TRAIN(0x59, 0x20),
        QUERY_AUDIO(0x58, 0xA2), QUERY_LANGUAGE(0x62, 0xAB), CTRL_LONG_SIT(0x68, 0x68),
        QUERY_LONG_SIT(0xA3, 0xA3), SQUAT_COUNT(0x5A, 0xBE), CALIB_SWING(0x5B, 0x75),
        SET_ACCESSORIES(0x80, 0x60), QUERY_INFO_DEVICE(0x81, 0xB0), QUERY_SWITCH_INFO(0x3A, 0x3A),
        BATTERY_CAPACITY(0x3B, 0x3B), QUERY_ACCESSORIES(0x83, 0xA0),
        DRIVE_MODE_1(0x8A, 0x8A), DRIVE_MODE_2(0x8C, 0x8C), DRIVE_MODE_3(0x8D, 0x8D), DRIVE_MODE_4(0x8E, 0x8E),
        DRIVE_MODE_5(0x8F, 0x8F), QUERY_SIM(0x82, 0xB2), ERASE_FLASH(0x84, 0x31),
        SWITCH_SENSOR(0x2D, 0x2D), QUERY_FOOT_PRESSURE(0xBF, 0xBF), QUERY_SWING_ARM(0xC0, 0xC0),
        CALIB_FOOT_PRESSURE(0x78, 0x78), QUERY_WHEELCHAIR_ERROR(0xC1, 0xC1), CTRL_AUTOFOLD(0x32, 0x32, 2),
        CTRL_BLE_LOCK(0x79, 0x79), CHILDREN_DRIVE(0x33, 0x33, 4), QUERY_VERSION_COUNTRY(0xC2, 0xC2),
        QUERY_E_VERSION_COUNTRY(0x01, 0xC2), QUERY_OTHER_DRIVE_1(0xCB, 0xCB), QUERY_OTHER_DRIVE_2(0xCE, 0xCE),
        QUERY_OTHER_DRIVE_3(0xCF, 0xCF), QUERY_OTHER_DRIVE_4(0xD0, 0xD0), QUERY_OTHER_DRIVE_5(0xD1, 0xD1),
        GLOBAL_EXCEPTION(0xFF, 0xFF);

        final int v2, s1, len;

        Cmd(int v2, int s1) {
            this(v2, s1, -1);
        }

        Cmd(int v2, int s1, int len) {
            this.v2 = v2;
            this.s1 = s1;
            this.len = len;
        }

        int code(BleDeviceStandIn.Protocol p) {
            return p == BleDeviceStandIn.Protocol.V2 ? v2 : s1;
        }

        boolean accepts(byte[] p) {
            if (this == SWITCH_GOLDEN) return p.length == 4 && p[0] == 34 && (p[1] & 0xFF) == 0x8C;
            if (this == CALIB_MPU) return p.length == 1 && (p[0] == 1 || p[0] == 2); // 3 and 4 on its code are MPU_GEAR_DOWN
            return len < 0 || p.length == len;
        }
    }

    private static final byte[] ACK = {1};
    private static final byte[] NAK = {2};

    private final BleDeviceStandIn dev;
    final BleDeviceStandIn.Kind kind;
    final BleDeviceStandIn.Protocol protocol;
    private final V2Frames.Decoder decoder = new V2Frames.Decoder();
    /** Settings and reported states, keyed by the query command's name (motor ones also by "@node"). */
    final Map<String, byte[]> state = new LinkedHashMap<>();
    /** Firmware per node: software main, sub, fix, hardware main, sub, area B (0/1). */
    final Map<Integer, int[]> firmware = new HashMap<>();
    final Map<Integer, int[]> previousFirmware = new HashMap<>();
    final Map<Integer, int[]> firmwareAfterUpdate = new HashMap<>();
    final Map<Integer, byte[]> rideRecords = new LinkedHashMap<>();
    int updateTargetAddress = 0x08008000;
    private int updateNode = -1, updateSize, updateNext;
    private ByteArrayOutputStream updateData;
    int swingArmPosition, footPressure1, footPressure2, squatCount;

    SportResponder(BleDeviceStandIn dev, BleDeviceStandIn.Kind kind, BleDeviceStandIn.Protocol protocol) {
        this.dev = dev;
        this.kind = kind;
        this.protocol = protocol;
        firmware.put(0x01, new int[]{2, 3, 0, 0x10, 1, 0});
        firmware.put(0x08, new int[]{2, 1, 0, 0x30, 1, 0});
    }

    void reset() {
        decoder.reset();
    }

    // ---------------------------------------------------------------- incoming

    void onWrite(byte[] w) {
        Frame f = decoder.accept(w, dev.errors);
        if (f == null) return;
        dev.record(f);
        Cmd c = resolve(f.cmd, f.parm);
        byte[] reply;
        if (c == null) {
            dev.errors.add(String.format("no command 0x%02X under %s: %s", f.cmd, protocol, f));
            reply = new byte[]{0, (byte) f.cmd};
            dev.send(f.node, Cmd.GLOBAL_EXCEPTION.code(protocol), reply);
            return;
        }
        reply = handle(c, f.node, f.parm);
        if (reply != null) dev.send(f.node, f.cmd, reply);
    }

    /** Codes that several commands share under one protocol are told apart by parm length (see Cmd.len). */
    Cmd resolve(int code, byte[] parm) {
        Cmd first = null;
        for (Cmd c : Cmd.values()) {
            if (c.code(protocol) != code || c == Cmd.GLOBAL_EXCEPTION) continue;
            if (first == null) first = c;
            if (c.accepts(parm)) return c;
        }
        return first;
    }

    private byte[] handle(Cmd c, int node, byte[] p) {
        int p0 = p.length > 0 ? p[0] & 0xFF : -1, p1 = p.length > 1 ? p[1] & 0xFF : -1;
        switch (c) {
            case SETUP:
                return new byte[]{(byte) kind.code, (byte) protocol.main, (byte) protocol.sub};
            case HEARTBEAT:
                return new byte[]{p.length > 0 ? p[0] : 0};
            case QUERY_VERSION:
                return version(node);
            case ROLLBACK: {
                int[] prev = previousFirmware.remove(node);
                if (prev == null) return NAK;
                firmware.put(node, prev);
                return ACK;
            }
            case UPDATE_REQUEST:
                return updateRequest(node, p);
            case UPDATE_PACKAGE:
                return updatePackage(node, p);
            case UPDATE_MD5:
                return updateMd5(node, p);
            case TURN_ON_OFF:
                bit(Cmd.QUERY_INFO_DEVICE, 0, 0x01, p0 == 1);
                return ACK;
            case SWITCH_LED:
                put(Cmd.QUERY_LED, 0, p);
                bit(Cmd.QUERY_INFO_DEVICE, 0, 0x08, p0 == 1);
                return ACK;
            case CONFIG_LED: // mode, red, green, blue -> state LED bytes 1..4
                put(Cmd.QUERY_LED, 1, p);
                return ACK;
            case CTRL_AUDIO: // prompt, alarm, volume
                put(Cmd.QUERY_AUDIO, 0, p);
                bit(Cmd.QUERY_INFO_DEVICE, 1, 0x04, p0 == 1);
                bit(Cmd.QUERY_INFO_DEVICE, 1, 0x08, p1 == 1);
                return ACK;
            case CTRL_LANGUAGE:
                return set(Cmd.QUERY_LANGUAGE, 0, p);
            case CTRL_STANDBY:
                return set(Cmd.QUERY_STANDBY, 0, p);
            case CTRL_LONG_SIT: // 1 open / 2 close, minutes, angle
                return set(Cmd.QUERY_LONG_SIT, 0, p);
            case SET_UNIQUE_ID:
                state.put(Cmd.QUERY_UNIQUE_ID.name(), p.clone());
                return ACK;
            case SET_ACCESSORIES:
                return set(Cmd.QUERY_ACCESSORIES, 0, p);
            case SET_PARAM_HUB:
                return set(Cmd.QUERY_PARAM_HUB, 0, p);
            case SET_PARAM_MOTOR_A:
            case SET_PARAM_MOTOR_B:
                put(motorKey(c, "QUERY_PARAM_", node), 0, p);
                return ACK;
            case SELECT_BATTERY:
                return set(Cmd.QUERY_INFO_BATTERY, 0, p);
            case MPU_PROTECT_GEAR: // gear, enable -> MPU info bytes 5, 6
                return set(Cmd.QUERY_MPU, 5, p);
            case MPU_GEAR_DOWN: // 3 shift down on slopes, 4 don't -> MPU warning bit 0x80, calib param byte 0 bit 7
                bit(Cmd.QUERY_MPU, 0, 0x80, p0 == 3);
                bit(Cmd.QUERY_CALIB_FAKE_FOOTPLATE, 0, 0x80, p0 == 3);
                return ACK;
            case SPEED_MODE_HUB:
                return set(Cmd.QUERY_INFO_HUB, 4, p);
            case UNLOCK_HUB:
                bit(Cmd.QUERY_INFO_HUB, 0, 0x01, p0 == 1);
                bit(Cmd.QUERY_INFO_DEVICE, 0, 0x02, p0 == 1);
                return ACK;
            case SWITCH_CRUISE: // read back from byte 1, bit 0x80 (RcvActionQueryInfoDeviceBbrlV2.isCruiseOpened)
                bit(Cmd.QUERY_INFO_DEVICE, 1, 0x80, p0 == 1);
                return ACK;
            case CTRL_BLE_LOCK:
                bit(Cmd.QUERY_INFO_DEVICE, 2, 0x80, p0 == 1);
                return ACK;
            case BATTERY_CAPACITY: // {item, value}, item 0xFF = query; reply: 8 pairs {item, value}
                if (p0 >= 0 && p0 < 8 && p1 >= 0) rec(Cmd.BATTERY_CAPACITY.name())[p0 * 2 + 1] = (byte) p1;
                return rec(c.name()).clone();
            case QUERY_SWITCH_INFO: // {index, on}, index 0xFF = query; reply: one byte of switch bits
                if (p0 >= 0 && p0 < 8 && p1 >= 0) bit(c, 0, 1 << p0, p1 == 1);
                return rec(c.name()).clone();
            case DRIVE_MODE_1:
            case DRIVE_MODE_2:
            case DRIVE_MODE_3:
            case DRIVE_MODE_4:
            case DRIVE_MODE_5:
                if (p.length > 0) state.put(c.name(), p.clone());
                return rec(c.name()).clone();
            case QUERY_OTHER_DRIVE_1:
            case QUERY_OTHER_DRIVE_2:
            case QUERY_OTHER_DRIVE_3:
            case QUERY_OTHER_DRIVE_4:
            case QUERY_OTHER_DRIVE_5:
                return rec("DRIVE_MODE_" + c.name().charAt(c.name().length() - 1)).clone();
            case CALIB_MOTOR_A:
            case CALIB_MOTOR_B:
                return calibMotor(c, node, p0);
            case CALIB_SWING: // 1 start, 2 vertical, 3 horizontal, 4 stop
                state.put(c.name(), p.clone());
                if (p0 == 4) bit(Cmd.QUERY_INFO_DEVICE, 0, 0x20, true);
                return ACK;
            case CTRL_MOTOR_A:
            case CTRL_MOTOR_B: // mode, pwm, position low, high; modes 4/5 move to the position
                if ((p0 == 4 || p0 == 5) && p.length >= 4) put(motorKey(c, "QUERY_INFO_", node), 0, Arrays.copyOfRange(p, 2, 4));
                return ACK;
            case SQUAT_COUNT:
                return u32(squatCount);
            case SWITCH_SENSOR: // sensor type, 1 open / 2 close
                dev.setStreaming(node, p0, p1 == 1);
                return ACK;
            case QUERY_SWING_ARM:
                return new byte[]{(byte) swingArmPosition, (byte) (swingArmPosition >> 8)};
            case QUERY_FOOT_PRESSURE:
                return footPressure();
            case REPORT_FAULT:
                return rideRecordReply(p);
            case CALIB_FAKE_FOOTPLATE: // 2 lowest, 4 highest: the footplate's position (master, port A) as low / high pos
                state.put(c.name(), p.clone());
                if (p0 == 2) put(Cmd.QUERY_CALIB_FAKE_FOOTPLATE, 2, Arrays.copyOf(rec("QUERY_INFO_MOTOR_A@8"), 2));
                else if (p0 == 4) put(Cmd.QUERY_CALIB_FAKE_FOOTPLATE, 0, Arrays.copyOf(rec("QUERY_INFO_MOTOR_A@8"), 2));
                return ACK;
            case ERASE_FLASH:
            case CALIB_MPU:
            case CALIB_FOOT_PRESSURE:
            case REHAB_TRAIN:
            case SET_RTC:
            case CHILDREN_DRIVE:
            case CTRL_AUTOFOLD:
            case SWITCH_GOLDEN:
            case SWITCH_GOLDEN_NEXT:
                state.put(c.name(), p.clone()); // kept so tests can read what was last asked for
                return ACK;
            case QUERY_E_VERSION_COUNTRY:
                return rec(Cmd.QUERY_VERSION_COUNTRY.name()).clone();
            case REMOTE_OPEN_TIME:
                return rec(c.name()).clone();
            case QUERY_INFO_MOTOR_A:
            case QUERY_INFO_MOTOR_B:
            case QUERY_PARAM_MOTOR_A:
            case QUERY_PARAM_MOTOR_B:
                return rec(c.name() + "@" + node).clone();
            default:
                // DELETE_CONNECTION, REQUEST/RELEASE_CTRL, CTRL_HUB, RESET_FACTORY: plain acknowledgement
                if (!c.name().startsWith("QUERY_")) return ACK;
                return rec(c.name()).clone();
        }
    }

    // ---------------------------------------------------------------- state

    private static String motorKey(Cmd c, String prefix, int node) {
        return prefix + (c.name().endsWith("_A") ? "MOTOR_A" : "MOTOR_B") + "@" + node;
    }

    byte[] rec(String key) {
        byte[] r = state.get(key);
        if (r == null) {
            r = defaults(key);
            state.put(key, r);
        }
        return r;
    }

    private byte[] defaults(String key) {
        if (key.startsWith("QUERY_PARAM_MOTOR")) {
            // position definition, current limit, drive mode, P, I, D, PWM slow start, max current,
            // slow start time, tightened pos (u16), alarm pos (u16), maximum extended pos (u16)
            return new byte[]{0, 20, 1, 10, 5, 1, 10, 30, 10, 0x64, 0, (byte) 0xB0, 0x04, (byte) 0xDC, 0x05};
        }
        if (key.startsWith("QUERY_INFO_MOTOR")) return new byte[]{0x64, 0, 0x10 | 0x02, 0}; // calibrated, tightened
        if (key.startsWith("DRIVE_MODE_")) {
            // the grouped drive parameters (8.8 fixed point, low byte first): 3, 3, 1, 4 and 3 values
            return new byte[2 * new int[]{3, 3, 1, 4, 3}[key.charAt(key.length() - 1) - '1']];
        }
        switch (key) {
            case "QUERY_LED": return new byte[]{1, 0, (byte) 255, (byte) 255, (byte) 255}; // open, mode, r, g, b
            case "QUERY_AUDIO": return new byte[]{1, 1, 5}; // prompt, alarm, volume
            case "QUERY_LANGUAGE": return new byte[]{0};
            case "QUERY_STANDBY": return new byte[]{1}; // ten minutes
            case "QUERY_LONG_SIT": return new byte[]{2, 30, 0};
            case "QUERY_UNIQUE_ID": return "SI0000000001".getBytes(StandardCharsets.US_ASCII);
            case "QUERY_ACCESSORIES": return u32(kind.accessories);
            case "QUERY_PARAM_HUB": return new byte[]{60, 3, 0, 5, 5, 30, 0}; // max speed, gear, comp, acc, dec, turn, comp mode
            case "QUERY_INFO_HUB": return new byte[]{0x04, 0, 0, 0, 2, 0}; // info low/high, error low/high, gear, speed
            case "QUERY_INFO_BATTERY": return new byte[]{1, 0, 80}; // type, state bits, SOC
            case "BATTERY_CAPACITY": return new byte[]{0, 1, 1, 0, 2, 0, 3, 0x0A, 4, 0, 5, 0, 6, (byte) 0xC2, 7, 1};
            case "QUERY_SWITCH_INFO": return new byte[]{0x02};
            case "QUERY_MPU": return new byte[]{0, 0, 0, 0, 0, 1, 1}; // warnings, pitch, yaw, roll, -, protect gear, enable
            case "QUERY_INFO_DEVICE": return new byte[]{0x01 | 0x20 | 0x08, 0x04 | 0x08, 0, 0};
            case "QUERY_SIM": return "89860000000000000000".getBytes(StandardCharsets.US_ASCII);
            case "QUERY_VERSION_COUNTRY": return new byte[5];
            case "QUERY_WHEELCHAIR_ERROR": return new byte[]{0};
            case "QUERY_CALIB_FAKE_FOOTPLATE": return new byte[]{(byte) 0xE8, 0x03, 0x64, 0x00}; // high pos, low pos (u16)
            case "REMOTE_OPEN_TIME": return new byte[6];
            default: return new byte[]{0};
        }
    }

    /** Writes p into the record at offset, growing it when needed. */
    private void put(Cmd query, int offset, byte[] p) {
        put(query.name(), offset, p);
    }

    private void put(String key, int offset, byte[] p) {
        byte[] r = rec(key);
        if (r.length < offset + p.length) {
            r = Arrays.copyOf(r, offset + p.length);
            state.put(key, r);
        }
        System.arraycopy(p, 0, r, offset, p.length);
    }

    private byte[] set(Cmd query, int offset, byte[] p) {
        put(query, offset, p);
        return ACK;
    }

    private void bit(Cmd query, int index, int mask, boolean on) {
        byte[] r = rec(query.name());
        r[index] = (byte) (on ? r[index] | mask : r[index] & ~mask);
    }

    private byte[] calibMotor(Cmd c, int node, int mode) {
        String param = motorKey(c, "QUERY_PARAM_", node), info = motorKey(c, "QUERY_INFO_", node);
        state.put(c.name() + "@" + node, new byte[]{(byte) mode});
        byte[] pos = Arrays.copyOf(rec(info), 2);
        if (mode == 2) put(param, 9, pos);          // tightened position
        else if (mode == 3) put(param, 11, pos);    // alarm position
        else if (mode == 4) put(param, 13, pos);    // maximum extended position
        else if (mode == 5) rec(info)[2] |= 0x10;   // calibrated
        return ACK;
    }

    private byte[] footPressure() {
        return new byte[]{(byte) footPressure1, (byte) (footPressure1 >> 8), (byte) (footPressure1 >> 16),
                (byte) footPressure2, (byte) (footPressure2 >> 8), (byte) (footPressure2 >> 16)};
    }

    // ---------------------------------------------------------------- firmware

    /** 'R', software main, sub<<1 | area B, hardware main, sub, protocol main, sub, fix. */
    private byte[] version(int node) {
        int[] v = firmware.get(node);
        if (v == null) firmware.put(node, v = new int[]{1, 0, 0, 0x10, 1, 0});
        return new byte[]{'R', (byte) v[0], (byte) (v[1] << 1 | v[5]), (byte) v[3], (byte) v[4],
                (byte) protocol.main, (byte) protocol.sub, (byte) v[2]};
    }

    private byte[] updateRequest(int node, byte[] p) {
        if (p.length < 4) return NAK;
        updateNode = node;
        updateSize = u32(p, 0);
        updateNext = 0;
        updateData = new ByteArrayOutputStream();
        byte[] a = u32(updateTargetAddress);
        return new byte[]{1, a[0], a[1], a[2], a[3]};
    }

    /** Package: index (u16), data, CRC-32 of index + data (4 bytes, low first). Reply: 1 ok / 2 bad, next index. */
    private byte[] updatePackage(int node, byte[] p) {
        boolean ok = updateData != null && node == updateNode && p.length > 6;
        if (ok) {
            CRC32 crc = new CRC32();
            crc.update(p, 0, p.length - 4);
            ok = (int) crc.getValue() == u32(p, p.length - 4) && ((p[0] & 0xFF) | (p[1] & 0xFF) << 8) == updateNext;
        }
        if (ok) {
            updateData.write(p, 2, p.length - 6);
            updateNext++;
        } else {
            dev.errors.add("update package refused: " + Frame.hex(p));
        }
        return new byte[]{(byte) (ok ? 1 : 2), (byte) updateNext, (byte) (updateNext >> 8)};
    }

    private byte[] updateMd5(int node, byte[] p) {
        if (updateData == null || node != updateNode) return NAK;
        byte[] data = updateData.toByteArray();
        updateData = null;
        boolean ok;
        try {
            ok = data.length == updateSize && Arrays.equals(MessageDigest.getInstance("MD5").digest(data), p);
        } catch (Exception e) {
            ok = false;
        }
        if (!ok) {
            dev.errors.add("update MD5 mismatch on node " + node + " (" + data.length + " of " + updateSize + " bytes)");
            return NAK;
        }
        int[] old = firmware.get(node);
        if (old == null) old = new int[]{1, 0, 0, 0x10, 1, 0};
        int[] next = firmwareAfterUpdate.remove(node);
        next = next != null ? new int[]{next[0], next[1], next[2], old[3], old[4], 1 - old[5]}
                : new int[]{old[0], old[1] + 1, old[2], old[3], old[4], 1 - old[5]};
        previousFirmware.put(node, old);
        firmware.put(node, next);
        return ACK;
    }

    // ---------------------------------------------------------------- fault and ride records

    /** {0, 18} lists the records (raw id 0x12); {0x13, 2, id u32} returns one record (raw id 0x16). */
    private byte[] rideRecordReply(byte[] p) {
        if (p.length >= 6 && (p[0] & 0xFF) == 0x13) {
            byte[] r = rideRecords.get(u32(p, 2));
            return r != null ? r.clone() : new byte[]{0x16, 0};
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x12);
        out.write(0);
        out.write(u32(rideRecords.size()), 0, 4); // the app drops this first value
        for (int id : rideRecords.keySet()) out.write(u32(id), 0, 4);
        return out.toByteArray();
    }

    /** Unsolicited fault report (raw id 0x11): code, head and master versions, 9-character device id. */
    byte[] faultReport(int code, String deviceId) {
        int[] up = version1(0x01), down = version1(0x08);
        byte[] r = new byte[19];
        r[0] = 0x11;
        r[1] = (byte) code;
        r[2] = (byte) up[0]; r[3] = (byte) (up[1] << 1 | up[5]); r[4] = (byte) up[2]; r[5] = (byte) up[3];
        r[6] = (byte) down[0]; r[7] = (byte) (down[1] << 1 | down[5]); r[8] = (byte) down[2]; r[9] = (byte) down[3];
        System.arraycopy(id9(deviceId), 0, r, 10, 9);
        return r;
    }

    /** One ride record (raw id 0x16) in the byte layout RcvActionReportFaultV2.getOne* reads. */
    void addRideRecord(int id, String deviceId, int startCount, int runtimeSec, int maxSpeed, int distance,
                       int startBattery, int endBattery, int faultCode) {
        int[] up = version1(0x01), down = version1(0x08);
        byte[] r = new byte[49];
        r[0] = 0x16;
        System.arraycopy(u32(id), 0, r, 1, 4);
        System.arraycopy(id9(deviceId), 0, r, 5, 9);
        System.arraycopy(u32(startCount), 0, r, 14, 4);
        System.arraycopy(u32(runtimeSec), 0, r, 18, 4);
        r[22] = 1;
        r[23] = (byte) up[0]; r[24] = (byte) (up[1] << 1 | up[5]); r[25] = (byte) up[2]; r[26] = (byte) up[3];
        r[27] = (byte) down[0]; r[28] = (byte) (down[1] << 1 | down[5]); r[29] = (byte) down[2]; r[30] = (byte) down[3];
        r[31] = (byte) startBattery;
        r[32] = (byte) endBattery;
        System.arraycopy(rec(Cmd.QUERY_ACCESSORIES.name()), 0, r, 33, 4);
        r[37] = (byte) maxSpeed;
        r[38] = (byte) distance;
        r[39] = (byte) (distance >> 8);
        System.arraycopy(u32(runtimeSec), 0, r, 40, 4);
        r[44] = (byte) faultCode;
        rideRecords.put(id, r);
    }

    private int[] version1(int node) {
        version(node);
        return firmware.get(node);
    }

    private static byte[] id9(String s) {
        return Arrays.copyOf((s + "         ").getBytes(StandardCharsets.US_ASCII), 9);
    }

    // ---------------------------------------------------------------- bytes

    static byte[] u32(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    static int u32(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 | (b[at + 2] & 0xFF) << 16 | (b[at + 3] & 0xFF) << 24;
    }

    List<String> keys() {
        return new ArrayList<>(state.keySet());
    }
}
