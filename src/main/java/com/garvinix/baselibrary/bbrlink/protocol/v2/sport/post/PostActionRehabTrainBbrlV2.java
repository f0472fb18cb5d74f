/*
 * Sends CMD_APPLICATION_REHAB_TRAIN to the HEAD node, either with a single state byte or with a
 * state byte followed by a training-type byte. The P0_ constants are state values and the P1_
 * constants are type values; for example, sendOut(P0_STATE_ENTER, P1_BALANCE_TRAIN) passes the
 * bytes 1, 2.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionRehabTrainBbrlV2 extends BasePostBbrlV2 {

    public final static int P1_SQUAT_TRAIN = 1;
    public final static int P1_BALANCE_TRAIN = 2;
    public final static int P1_ACHILLES_TENDON_TRAIN = 3;
    public final static int P0_STATE_ENTER = 1; // p0=01 enter mode
    public final static int P0_STATE_QUIT = 2; // p0=02 quit mode
    public static final Cmds CMD = Cmds.CMD_APPLICATION_REHAB_TRAIN;

    /**
     * This form carries no training type and passes only the state byte, such as P0_STATE_QUIT
     * (2).
     */
    public static void sendOut(int modeState) {
        byte[] bytes = BasePostBbrlV2.copyBytes((byte) modeState);
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, bytes);
    }

    public static void sendOut(int modeState, int rehabType) {
        byte[] bytes = BasePostBbrlV2.copyBytes((byte) modeState, (byte) rehabType);
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, bytes);
    }

}
