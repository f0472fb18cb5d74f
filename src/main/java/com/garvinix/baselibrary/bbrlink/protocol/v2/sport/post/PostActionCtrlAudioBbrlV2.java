/*
 * Sends an audio control command from the HEAD node with three caller-supplied bytes, each cast
 * from an int.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionCtrlAudioBbrlV2 extends BasePostBbrlV2
{
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CTRL_AUDIO;

    /**
     * Alarm and prompt switches share the same encoding, 0 for closed and 1 for open.
     */
    public static final int P0_AUDIO_ALARM_CLOSE = 0x00;
    public static final int P0_AUDIO_ALARM_OPEN = 0x01;

    public static final int P0_AUDIO_PROMPT_CLOSE = 0x00;
    public static final int P0_AUDIO_PROMPT_OPEN = 0x01;

    public static void sendOut(int valueP0, int valueP1, int valueP2)
    {
        NodeAdd src = NodeAdd.HEAD;
        Cmds cmd = CMD;

        // The three values keep their order in the payload, P0 first; each keeps only its low 8
        // bits.
        byte P0 = (byte) valueP0;
        byte P1 = (byte) valueP1;
        byte P2 = (byte) valueP2;
        byte[] P = copyBytes(P0, P1, P2);

        sendFrames(src.getAddress(), cmd, P);
    }
}
