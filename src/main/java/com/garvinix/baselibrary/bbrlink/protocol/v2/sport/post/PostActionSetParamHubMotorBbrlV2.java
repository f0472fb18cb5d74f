/*
 * Packs hub-motor parameters from a map into CMD_APPLICATION_SET_PARAM_HUB_MOTOR for the MASTER
 * node. Keys 1 to 6 always fill the first six bytes in key order. A seventh byte, from key 7, is
 * added only when DeviceVersionHelper reports a wheelchair device.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

import java.util.Map;

public class PostActionSetParamHubMotorBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_SET_PARAM_HUB_MOTOR;

    public static void sendOut(Map<Integer,Object> mPostFlags) {

        // Each key read must map to an Integer: a missing key gives null, which throws
        // NullPointerException when unboxed, and any other type throws ClassCastException.
        int P0 = (int) mPostFlags.get(1);
        int P1 = (int) mPostFlags.get(2);
        int P2 = (int) mPostFlags.get(3);
        int P3 = (int) mPostFlags.get(4);
        int P4 = (int) mPostFlags.get(5);
        int P5 = (int) mPostFlags.get(6);

        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {

            int P6 = (int) mPostFlags.get(7);

            byte[] bytes = BasePostBbrlV2.copyBytes((byte)P0, (byte)P1, (byte)P2, (byte)P3, (byte)P4, (byte)P5, (byte)P6);
            sendFrames(NodeAdd.MASTER.getAddress(), CMD, bytes);
        } else {

            byte[] bytes = BasePostBbrlV2.copyBytes((byte)P0, (byte)P1, (byte)P2, (byte)P3, (byte)P4, (byte)P5);
            sendFrames(NodeAdd.MASTER.getAddress(), CMD, bytes);
        }
    }

}
