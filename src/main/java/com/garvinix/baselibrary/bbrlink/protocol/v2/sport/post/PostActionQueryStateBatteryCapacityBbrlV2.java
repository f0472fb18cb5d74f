/*
 * Sends CMD_APPLICATION_QUERY_BATTERY_INFO with a two-byte argument pair: a leading selector byte
 * and then the caller's value. The four entry points differ only in that leading byte (7, 0 or 6)
 * and in the target node, which is HEAD, MASTER or chosen by a boolean. In every one, a value of
 * -1 replaces the pair with -1, 0 and returns early, so the normal branch never runs for it.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryStateBatteryCapacityBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_BATTERY_INFO;

    public static void sendOut(int value) {
        byte[] bytes;
        if (value == -1) {
            bytes = BasePostBbrlV2.copyBytes((byte) -1, (byte) 0);
            sendFrames(NodeAdd.HEAD.getAddress(), CMD, bytes);
            return;
        }
        // (byte) value keeps only the low 8 bits, so 300 is sent as 44, and values from 128 to 255
        // become negative Java bytes.
        bytes = BasePostBbrlV2.copyBytes((byte) 7, (byte) value);
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, bytes);
    }

    public static void sendOutLight(boolean head, int value) {
        byte[] bytes;
        if (value == -1) {
            bytes = BasePostBbrlV2.copyBytes((byte) -1, (byte) 0);
            // head true targets HEAD and false targets MASTER; the normal path below repeats the
            // same choice.
            sendFrames((head ? NodeAdd.HEAD : NodeAdd.MASTER).getAddress(), CMD, bytes);
            return;
        }
        bytes = BasePostBbrlV2.copyBytes((byte) 0, (byte) value);
        sendFrames((head ? NodeAdd.HEAD : NodeAdd.MASTER).getAddress(), CMD, bytes);
    }

    public static void sendOutSpeedComp(boolean head, int value) {
        byte[] bytes;
        if (value == -1) {
            bytes = BasePostBbrlV2.copyBytes((byte) -1, (byte) 0);
            sendFrames((head ? NodeAdd.HEAD : NodeAdd.MASTER).getAddress(), CMD, bytes);
            return;
        }
        // The selector byte here is 6, against 0 in sendOutLight; everything else matches.
        bytes = BasePostBbrlV2.copyBytes((byte) 6, (byte) value);
        sendFrames((head ? NodeAdd.HEAD : NodeAdd.MASTER).getAddress(), CMD, bytes);
    }

    /**
     * Builds the same bytes as sendOutLight(false, value); the only difference is that the target
     * is fixed to MASTER.
     */
    public static void sendOutXLight(int value) {
        byte[] bytes;
        if (value == -1) {
            bytes = BasePostBbrlV2.copyBytes((byte) -1, (byte) 0);
            sendFrames( NodeAdd.MASTER.getAddress(), CMD, bytes);
            return;
        }
        bytes = BasePostBbrlV2.copyBytes((byte) 0, (byte) value);
        sendFrames( NodeAdd.MASTER.getAddress(), CMD, bytes);
    }
}
